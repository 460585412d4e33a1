@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.profile.GetUserProfileResponse
import io.ktor.client.call.TypeBase

/**
 * Type token for receiving a [GetUserProfileResponse] body.
 */
internal class UserProfileType : TypeBase<GetUserProfileResponse>()
