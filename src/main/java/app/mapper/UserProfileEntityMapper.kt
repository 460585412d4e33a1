/*
 * Turns a UserProfile DTO into its database entity, copying thirteen fields unchanged.
 */
package app.mapper

import com.cyrano.core.data.model.dto.profile.UserProfile
import com.cyrano.sense.data.model.database.UserProfileEntity

class UserProfileEntityMapper {
    /**
     * appleAuthCode is not passed on, which is why UserProfileDtoMapper restores it as null; every
     * other field maps to the field of the same name.
     */
    fun map(mapFrom: UserProfile): UserProfileEntity {
        return UserProfileEntity(
            authId = mapFrom.authId,
            avatarUrl = mapFrom.avatarUrl,
            email = mapFrom.email,
            phoneNumber = mapFrom.phoneNumber,
            enterpriseId = mapFrom.enterpriseId,
            firstName = mapFrom.firstName,
            lastModified = mapFrom.lastModified,
            lastName = mapFrom.lastName,
            registeredOn = mapFrom.registeredOn,
            registrationType = mapFrom.registrationType,
            status = mapFrom.status,
            rewardEmailNeeded = mapFrom.rewardEmailNeeded,
            rewardEmail = mapFrom.rewardEmail
        )
    }
}
