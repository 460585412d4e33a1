/*
 * Rebuilds the public profile DTO from its database entity, copying license type, license issue
 * year, gender and birth year unchanged; UserPublicProfileEntityMapper does the reverse.
 */
package app.mapper

import com.cyrano.core.data.model.dto.profile.UserPublicProfile
import com.cyrano.sense.data.model.database.UserPublicProfileEntity

class UserPublicProfileDtoMapper {
    fun map(mapFrom: UserPublicProfileEntity): UserPublicProfile =
        UserPublicProfile(
            licenseType = mapFrom.licenseType,
            licenseIssueYear = mapFrom.licenseIssueYear,
            gender = mapFrom.gender,
            birthYear = mapFrom.birthYear
        )
}
