/*
 * Serializable property insurance policy that satisfies InsurancePolicy, carrying the address,
 * status and date fields, plus a one-line address formatter.
 */
package com.cyrano.core.data.model.dto.insurance

import app.cyrano.api.InsurancePolicy
import com.cyrano.core.data.model.common.CyranoDateTime
import com.cyrano.core.data.model.dto.insurance.connect.InsurancePolicyConnectionStatus
import com.cyrano.core.data.model.dto.insurance.status.PolicyStatus
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from serialized input.
 */
@Serializable
data class PropertyInsurancePolicy(
    val addressLine1: String,
    val addressLine2: String = "",
    val city: String,
    val postalCode: String,
    val province: String,
    val status: InsurancePolicyConnectionStatus? = null,
    override val startDate: CyranoDateTime,
    override val renewalDate: CyranoDateTime? = null,
    override val cancellationDate: CyranoDateTime? = null,
    override val cyranoPolicyId: String,
    val policyStatus: PolicyStatus? = null,
    val policyType: String = "",
) : InsurancePolicy {

    /**
     * Produces "line1, line2, city, province", leaving out the postal code; only the two address
     * lines are trimmed.
     */
    fun getPropertyInsuranceAddress(): String {
        // A blank second line is dropped with its comma, so "  " gives "12 Main St, Ottawa, ON".
        val line2 = if (addressLine2.isBlank()) "" else ", ${addressLine2.trim()}"
        return "${addressLine1.trim()}$line2, $city, $province"
    }
}
