/*
 * Type token that carries DeletePropertyDocumentsResponse as the generic argument of Ktor's
 * TypeBase.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.insurance.fnol.DeletePropertyDocumentsResponse
import io.ktor.client.call.TypeBase

class DeletePropertyDocumentsTypeToken : TypeBase<DeletePropertyDocumentsResponse>()
