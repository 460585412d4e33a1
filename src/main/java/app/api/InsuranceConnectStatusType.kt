/*
 * Captures InsuranceConnectStatusResponse as a type token by subclassing TypeBase, which the
 * suppressions permit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import io.ktor.client.call.TypeBase

class InsuranceConnectStatusType: TypeBase<InsuranceConnectStatusResponse>()
