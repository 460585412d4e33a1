/*
 * Serializable forgot-password link; only targetUrl must be present when decoding, and the title
 * and subtitle fields default to empty.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import kotlinx.serialization.Serializable

@Serializable
class InsuranceGetQuoteUrl(
    override val subtitle: String = "",
    override val targetUrl: String,
    override val title: String = "",
) : InsuranceInfoUrl {
    /**
     * With no backing field, this fixed type is neither encoded nor decoded.
     */
    override val urlType: InsuranceInfoUrlType get() = InsuranceInfoUrlType.GET_QUOTE
}
