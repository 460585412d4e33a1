/*
 * Adapts the repository's policy-documents flow into Result values holding a filtered document
 * list. Collecting the wrapper routes each upstream ApiResult through a DocumentsCollector, which
 * emits exactly one Result per item, in order.
 */
package app.insurance2

import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetPolicyDocumentsResponse
import com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the policy documents, keeping only the visible ones that are not digital.
 */
class PolicyDocumentsFlow(private val repository : InsuranceRepository) {
    suspend fun loadPolicyDocuments(insuranceId: String): Flow<Result<List<PolicyDocument>>> =
        DocumentsFlowWrapper(repository.getPolicyDocuments(insuranceId))

    private class DocumentsFlowWrapper(
        private val flow: Flow<ApiResult<GetPolicyDocumentsResponse>>
    ) : Flow<Result<List<PolicyDocument>>> {
        override suspend fun collect(collector: FlowCollector<Result<List<PolicyDocument>>>) {
            flow.collect(DocumentsCollector(collector))
        }

        private class DocumentsCollector(
            private val collector: FlowCollector<Result<List<PolicyDocument>>>
        ) : FlowCollector<ApiResult<GetPolicyDocumentsResponse>> {
            /**
             * A document survives only if it is visible and not digital: for documents A (visible,
             * not digital), B (visible, digital) and C (hidden), the list emitted is [A].
             */
            override suspend fun emit(value: ApiResult<GetPolicyDocumentsResponse>) {
                collector.emit(
                    when (value) {
                        is ApiResult.Success -> Result.success(
                            value.data.documents.filter { document -> document.isVisible && !document.isDigital }
                        )
                        // An Empty response counts as success with no documents, so callers see an
                        // empty list rather than an error.
                        ApiResult.Empty -> Result.success(emptyList())
                        is ApiResult.Failure -> Result.failure(value.exception)
                    }
                )
            }
        }
    }
}
