/*
 * Type token whose superclass type argument captures InsuranceInfoLinksResponse as a reflectable
 * generic type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoLinksResponse
import io.ktor.client.call.TypeBase

internal abstract class InsuranceInfoLinksTypeToken : TypeBase<InsuranceInfoLinksResponse>()
