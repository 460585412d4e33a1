/*
 * Sends an email verification request through ApiService and turns each ApiResult the returned
 * flow emits into a Kotlin Result: Success becomes true, Empty a failure with
 * IllegalDataStateException, and Failure a failure with its exception.
 */
package app.reward2

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.reward.VerifyEmailRequest
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerifyEmailUseCase(private val repository : ApiService) {


    suspend fun verifyEmail(email: String) : Flow<Result<Boolean>> {
        return repository.verifyEmail(VerifyEmailRequest(email)).transformResult()
    }

    /**
     * A hand-built cold Flow: upstream is collected only when the result is collected, and each
     * value is converted and forwarded in the same order.
     */
    private fun Flow<ApiResult<Any>>.transformResult() : Flow<Result<Boolean>> = object :
        Flow<Result<Boolean>> {
        override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
            this@transformResult.collect(object : FlowCollector<ApiResult<Any>> {
                override suspend fun emit(value: ApiResult<Any>) {
                    val result = when (value) {
                        is ApiResult.Success -> Result.success(true)
                        is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                        is ApiResult.Failure -> Result.failure(value.exception)
                    }
                    collector.emit(result)
                }
            })
        }
    }
}
