/*
 * Rebuilds a UserProfile DTO from its database entity by copying each field across under the same
 * name.
 */
package app.mapper

import com.cyrano.core.data.model.dto.profile.UserProfile
import com.cyrano.sense.data.model.database.UserProfileEntity

class UserProfileDtoMapper {

    /**
     * appleAuthCode is always null here, so a profile saved through UserProfileEntityMapper and
     * read back through this mapper loses that value.
     */
    fun map(mapFrom: UserProfileEntity): UserProfile =
        UserProfile(
            authId = mapFrom.authId,
            avatarUrl = mapFrom.avatarUrl,
            email = mapFrom.email,
            phoneNumber = mapFrom.phoneNumber,
            enterpriseId = mapFrom.enterpriseId,
            firstName = mapFrom.firstName,
            appleAuthCode = null,
            lastModified = mapFrom.lastModified,
            lastName = mapFrom.lastName,
            registeredOn = mapFrom.registeredOn,
            registrationType = mapFrom.registrationType,
            status = mapFrom.status,
            rewardEmailNeeded = mapFrom.rewardEmailNeeded,
            rewardEmail = mapFrom.rewardEmail
        )
}
