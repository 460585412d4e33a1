/*
 * Captures InsuranceBillingDetailsResponse as TypeBase's type argument, so the generic type stays
 * readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.InsuranceBillingDetailsResponse
import io.ktor.client.call.TypeBase

class BillingDetailsTypeInfo : TypeBase<InsuranceBillingDetailsResponse>()
