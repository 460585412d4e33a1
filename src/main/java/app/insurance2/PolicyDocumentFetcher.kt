/*
 * Maps each download result for one policy document into a Result that holds either the raw bytes
 * or the failure's exception, with one emission for each upstream item.
 */
package app.insurance2

import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class PolicyDocumentFetcher(
    private val repository: InsuranceRepository
) {

    suspend fun fetchDocument(
        policyId: String
    ): Flow<Result<ByteArray>> = repository.downloadPolicyDocument(policyId).transform {
        emit(
            when (it) {
                is ApiResult.Success -> Result.success(it.data)
                is ApiResult.Failure -> Result.failure(it.exception)
                // Empty carries no bytes, so it is reported as a failure rather than as an empty
                // array.
                ApiResult.Empty -> Result.failure(IllegalDataStateException)
            }
        )
    }
}
