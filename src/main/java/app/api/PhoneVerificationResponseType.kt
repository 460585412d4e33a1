/*
 * Type token for PhoneNumberVerificationResponse, built on Ktor's TypeBase with its visibility
 * checks suppressed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.phonenumberverification.PhoneNumberVerificationResponse
import io.ktor.client.call.TypeBase

class PhoneVerificationResponseType :
  TypeBase<PhoneNumberVerificationResponse>() {

}
