/*
 * Subclasses Ktor's internal TypeBase so InsuranceUserHomePoliciesResponse is carried as a
 * captured type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserHomePoliciesResponse
import io.ktor.client.call.TypeBase

class InsuranceUserHomePoliciesType : TypeBase<InsuranceUserHomePoliciesResponse>()
