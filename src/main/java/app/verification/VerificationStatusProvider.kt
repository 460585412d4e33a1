/*
 * Turns the API's phone-verification stream into a Kotlin Result per emission. Success becomes a
 * PhoneNumberVerifyResult, an API failure keeps its exception, and an empty answer becomes
 * IllegalDataStateException.
 */
package app.verification

import app.api.ApiService
import com.cyrano.core.data.model.dto.phonenumberverification.PhoneNumberVerificationResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import app.api.VerificationErrorType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import phone.verification.PhoneNumberVerifyResult
import app.result2.ApiResult

class VerificationStatusProvider @Inject constructor(
        private val repository: ApiService) {

    /**
     * Each ApiResult emitted by verifyPhoneNumber is mapped on its own, so the flow emits as many
     * Results as the API flow does.
     */
    suspend fun requestVerification(phoneNumber: String): Flow<Result<PhoneNumberVerifyResult>> =
        repository.verifyPhoneNumber(phoneNumber).map { apiResult ->
            when (apiResult) {
                is ApiResult.Failure ->
                    Result.failure(apiResult.exception)

                is ApiResult.Success -> {
                    // The server sends the wait in seconds, and it is multiplied by 1000L as a
                    // Long, so 30 becomes 30000 milliseconds.
                    val data = apiResult.data as PhoneNumberVerificationResponse
                    Result.success(
                        PhoneNumberVerifyResult(
                            millisToNextVerificationRequest = data.secondsToNextRequest * 1_000L,
                            // only a denied request counts as a hard error
                            isRetryAllowed = data.error == null ||
                                data.error.code != VerificationErrorType.REQUEST_DENIED.value
                        )
                    )
                }

                // An Empty answer carries no data or error, so it is reported as a failure.
                ApiResult.Empty ->
                    Result.failure(IllegalDataStateException)
            }
        }
}
