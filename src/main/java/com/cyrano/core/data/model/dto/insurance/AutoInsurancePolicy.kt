/*
 * Holds one vehicle's insurance policy as a serializable InsurancePolicy, with vehicle details
 * beside policy dates and ids. Three checks read the optional connection status: null counts as
 * connected, and for every status exactly one check returns true.
 */
package com.cyrano.core.data.model.dto.insurance

import com.cyrano.core.data.model.common.CyranoDateTime
import com.cyrano.core.data.model.dto.insurance.connect.InsurancePolicyConnectionStatus
import kotlinx.serialization.Serializable
import app.cyrano.api.InsurancePolicy

@Serializable
data class AutoInsurancePolicy(
    val vin: String,
    val make: String,
    val model: String,
    val year: Int,
    val status: InsurancePolicyConnectionStatus? = null,
    val policyId: String,
    override val startDate: CyranoDateTime,
    override val renewalDate: CyranoDateTime? = null,
    override val cancellationDate: CyranoDateTime? = null,
    override val cyranoPolicyId: String,
): InsurancePolicy {
    companion object {}

    // A policy without a connection status counts as connected.
    @Suppress("unused")
    fun isPolicyConnectedToAccount(): Boolean {
        return status == null || this.status == InsurancePolicyConnectionStatus.Connected
    }

    @Suppress("unused")
    fun isPolicyAvailableToConnect(): Boolean {
        // Any status other than Connected or LinkedToAnotherAccount makes the policy available,
        // but a null status does not.
        return status != null && this.status != InsurancePolicyConnectionStatus.Connected
            && this.status != InsurancePolicyConnectionStatus.LinkedToAnotherAccount
    }

    @Suppress("unused")
    fun isPolicyAlreadyLinked(): Boolean {
        return status != null && this.status == InsurancePolicyConnectionStatus.LinkedToAnotherAccount
    }

    /**
     * Joins the fields with spaces, so year 2020, make "A" and model "B" give "2020 A B".
     */
    @Suppress("unused")
    val vehicle: String
        get() = "$year $make $model"
}
