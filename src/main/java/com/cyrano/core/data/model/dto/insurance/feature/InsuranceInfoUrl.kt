/*
 * Shared shape of an insurance link: display texts, destination and its kind.
 */
package com.cyrano.core.data.model.dto.insurance.feature

sealed interface InsuranceInfoUrl {
    val title: String
    val subtitle: String
    val targetUrl: String
    val urlType: InsuranceInfoUrlType
}
