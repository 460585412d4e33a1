/*
 * Turns the repository's stream of auto-policy API results into a flow of
 * Result<InsuranceLinkedInfo>, with one emission for each upstream result. A successful response
 * is classified by its policy list. A failure keeps its exception, and an empty result becomes a
 * failure carrying IllegalDataStateException.
 */
package app.insurance2

import app.insurance.InsuranceLinkedInfo
import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserAutoPoliciesResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class AutoPolicyStatusFetcher(
    private val repository: InsuranceRepository
) {

    suspend fun fetchAutoPolicyStatus(
        forceFetchRemotely: Unit
    ): Flow<Result<InsuranceLinkedInfo>> = repository.getInsuranceUserAutoPolicies().transform {
        when (it) {
            is ApiResult.Success -> emit(
                Result.success<InsuranceUserAutoPoliciesResponse>(it.data).map { response ->
                    when {
                        // With zero policies, the result is NoPolicyAvailable before any policy is
                        // inspected.
                        response.autoPolicies.isEmpty() -> InsuranceLinkedInfo.NoPolicyAvailable

                        // This branch applies only when every policy reports
                        // isPolicyAlreadyLinked. For example, with three policies of which one is
                        // unlinked, the else branch returns AutoPoliciesAvailable carrying all
                        // three, the linked ones included.
                        response.autoPolicies.isNotEmpty() &&
                            response.autoPolicies.all { it.isPolicyAlreadyLinked() } ->
                            InsuranceLinkedInfo.PoliciesConnectedElsewhere

                        else -> InsuranceLinkedInfo.AutoPoliciesAvailable(response.autoPolicies)
                    }
                }
            )

            is ApiResult.Failure -> emit(Result.failure(it.exception))
            is ApiResult.Empty -> emit(Result.failure(IllegalDataStateException))
        }
    }
}
