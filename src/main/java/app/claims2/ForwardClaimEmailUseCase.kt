/*
 * Converts each ApiResult emitted by the repository's forward-email call into a Kotlin Result, so
 * callers collect one Result per emission without handling ApiResult themselves.
 */
package app.claims2

import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailRequest
import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.ApiService
import app.result2.ApiResult

class ForwardClaimEmailUseCase(
    private val repository: ApiService
) {
    suspend fun forwardClaimEmail(
        request: ForwardClaimEmailRequest
    ): Flow<Result<ForwardClaimEmailResponse>> =
        repository.forwardClaimEmail(request = request)
            .map {
                // Failure passes its exception through unchanged, and Empty becomes a failure with
                // IllegalDataStateException, so a collector never sees a success without response
                // data.
                when (it) {
                    is ApiResult.Success -> Result.success(it.data)
                    is ApiResult.Failure -> Result.failure(it.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
            }
}
