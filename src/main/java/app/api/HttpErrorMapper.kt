package app.api

import com.cyrano.core.data.model.exception.AlreadyExistsException
import com.cyrano.core.data.model.exception.InsuranceSessionExpiredException
import com.cyrano.core.data.model.exception.InvalidContentException
import com.cyrano.core.data.model.exception.InvalidInsuranceCredentialsException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NoActiveAutoPoliciesException
import com.cyrano.core.data.model.exception.NotFoundException
import com.cyrano.core.data.model.exception.PaymentUpdateNotAllowedException
import com.cyrano.core.data.model.exception.PhoneNumberVerificationError
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpError

/**
 * The errorMapper of [connectivity.NetworkDependencies]: turns the error of a backend response into
 * the exception the request flows throw. Codes are matched exactly; "LimitExceeded" is both a
 * resource and a verification code and means the SMS verification limit. An unknown code becomes a
 * ServerException carrying the backend's description.
 */
object HttpErrorMapper : (HttpError) -> Exception {

    override fun invoke(error: HttpError): Exception = when (error.code) {
        TokenErrorCode.INVALID_TOKEN.value -> InvalidTokenException
        TokenErrorCode.USED_BY_ANOTHER_DEVICE.value -> UsedByAnotherDeviceException
        ResourceErrorCode.NOT_FOUND.value -> NotFoundException
        ResourceErrorCode.ALREADY_EXISTS.value -> AlreadyExistsException
        ResourceErrorCode.INVALID_CONTENT.value -> InvalidContentException(error.description)
        VerificationErrorType.VERIFICATION_ATTEMPTS_EXCEEDED.value -> PhoneNumberVerificationError.VerificationLimitExceeded
        VerificationErrorType.NOT_A_CANADIAN_NUMBER.value -> PhoneNumberVerificationError.NotACanadianPhoneNumber
        VerificationErrorType.LANDLINE_NUMBER.value -> PhoneNumberVerificationError.LandlinePhone
        VerificationErrorType.VPN_NUMBER.value -> PhoneNumberVerificationError.VirtualPhoneNumber
        InsuranceErrorCode.WRONG_INSURANCE_CREDENTIALS.value -> InvalidInsuranceCredentialsException
        InsuranceErrorCode.NO_AUTO_POLICIES.value -> NoActiveAutoPoliciesException
        InsuranceErrorCode.INSURANCE_SESSION_EXPIRED.value -> InsuranceSessionExpiredException
        InsuranceErrorCode.PAYMENT_UPDATE_NOT_ALLOWED.value -> PaymentUpdateNotAllowedException
        else -> ServerException(error.description)
    }
}
