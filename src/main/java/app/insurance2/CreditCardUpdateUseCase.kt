/*
 * Turns the repository's credit card update flow into a flow of Result<Payload> for callers.
 * updateCreditCard wraps the repository flow in a custom Flow whose collect hands the upstream a
 * mapping collector, so each ApiResult is mapped and forwarded in order as it arrives. A refused
 * update is reported as a successful NOT_ALLOWED payload rather than as a failure.
 */
package app.insurance2

import app.api.ApiService as InsuranceApiService
import app.payment.Payload
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.UpdateCreditCardRequest
import com.cyrano.core.data.model.dto.insurance.feature.UpdatePaymentResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import com.cyrano.core.data.model.exception.PaymentUpdateNotAllowedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreditCardUpdateUseCase(private val repository: InsuranceApiService) {
    suspend fun updateCreditCard(request: UpdateCreditCardRequest): Flow<Result<Payload>> =
        CreditCardResultFlow(repository.updateCreditCard(request))

    private class CreditCardResultFlow(
        private val flow: Flow<ApiResult<UpdatePaymentResponse>>
    ) : Flow<Result<Payload>> {
        override suspend fun collect(collector: FlowCollector<Result<Payload>>) {
            // The upstream flow is collected only here, so it runs again each time the returned
            // flow is collected.
            flow.collect(CreditCardResultCollector(collector))
        }
    }

    // Maps each repository result to the outcome of the payment update.
    private class CreditCardResultCollector(
        private val collector: FlowCollector<Result<Payload>>
    ) : FlowCollector<ApiResult<UpdatePaymentResponse>> {
        override suspend fun emit(value: ApiResult<UpdatePaymentResponse>) {
            val payload = when (value) {
                is ApiResult.Failure -> {
                    // PaymentUpdateNotAllowedException becomes Result.success(NOT_ALLOWED); every
                    // other exception is passed on unchanged as a failure.
                    when (value.exception) {
                        is PaymentUpdateNotAllowedException -> Result.success(Payload.NOT_ALLOWED)
                        else -> Result.failure(value.exception)
                    }
                }
                // An empty response has no succeeded flag to check, so it fails with
                // IllegalDataStateException.
                ApiResult.Empty -> Result.failure(IllegalDataStateException)
                is ApiResult.Success -> when (value.data.succeeded) {
                    true -> Result.success(Payload.SUCCESS)
                    // A response with succeeded false still yields Result.success, so callers must
                    // read the payload, not only isSuccess.
                    false -> Result.success(Payload.GENERIC_FAILURE)
                }
            }
            collector.emit(payload)
        }
    }
}
