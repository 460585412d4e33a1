/*
 * Decodes the insurance links response into two link objects, either replaced by its default when
 * its JSON key is absent.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key websiteForgotPasswordLink fills forgotPasswordLink, so the property name differs
 * from the wire name.
 */
@Serializable
data class InsuranceInfoLinksResponse(
    @SerialName("getAQuoteLink")
    val getAQuoteLink: InsuranceGetQuoteUrl = InsuranceGetQuoteUrl(targetUrl = ""),
    @SerialName("websiteForgotPasswordLink")
    val forgotPasswordLink: InsuranceForgotPasswordUrl = InsuranceForgotPasswordUrl(targetUrl = ""),
) : HttpBaseResponse()
