/*
 * Base HTTP response plus secondsToNextRequest, read as 0 when the payload omits it.
 */
package com.cyrano.core.data.model.dto.phonenumberverification

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
class PhoneNumberVerificationResponse(
    var secondsToNextRequest: Int = 0
) : HttpBaseResponse()
