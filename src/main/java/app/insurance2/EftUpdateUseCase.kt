/*
 * Wraps the repository's EFT update flow so that, when collected, each ApiResult it emits is
 * mapped to a Result<Payload> and forwarded downstream in order. Every failure keeps its
 * exception, so no case produces NOT_ALLOWED here.
 */
package app.insurance2

import app.api.ApiService as InsuranceApiService
import app.payment.Payload
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.UpdateEftRequest
import com.cyrano.core.data.model.dto.insurance.feature.UpdatePaymentResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EftUpdateUseCase(private val repository: InsuranceApiService) {
    suspend fun updateEft(request: UpdateEftRequest): Flow<Result<Payload>> =
        EftResultFlow(repository.updateEft(request))

    private class EftResultFlow(
        private val flow: Flow<ApiResult<UpdatePaymentResponse>>
    ) : Flow<Result<Payload>> {
        override suspend fun collect(collector: FlowCollector<Result<Payload>>) {
            // The upstream flow is collected once per collection of this flow, through a new
            // mapping collector.
            flow.collect(EftResultCollector(collector))
        }
    }

    // Maps each repository result to the outcome of the payment update.
    private class EftResultCollector(
        private val collector: FlowCollector<Result<Payload>>
    ) : FlowCollector<ApiResult<UpdatePaymentResponse>> {
        override suspend fun emit(value: ApiResult<UpdatePaymentResponse>) {
            val payload = when (value) {
                is ApiResult.Failure -> {
                    // This when has only an else branch, so any exception becomes a failed Result.
                    when (value.exception) {
                        else -> Result.failure(value.exception)
                    }
                }
                // Empty carries no response to judge, so it fails with IllegalDataStateException.
                ApiResult.Empty -> Result.failure(IllegalDataStateException)
                is ApiResult.Success -> when (value.data.succeeded) {
                    true -> Result.success(Payload.SUCCESS)
                    // succeeded false is still a successful Result, carrying GENERIC_FAILURE.
                    false -> Result.success(Payload.GENERIC_FAILURE)
                }
            }
            collector.emit(payload)
        }
    }
}
