/*
 * Turns the public profile DTO into its database entity by copying the same four fields (license
 * type, issue year, gender and birth year) unchanged.
 */
package app.mapper

import com.cyrano.core.data.model.dto.profile.UserPublicProfile
import com.cyrano.sense.data.model.database.UserPublicProfileEntity

class UserPublicProfileEntityMapper {
    fun map(mapFrom: UserPublicProfile): UserPublicProfileEntity =
        UserPublicProfileEntity(
            licenseType = mapFrom.licenseType,
            licenseIssueYear = mapFrom.licenseIssueYear,
            gender = mapFrom.gender,
            birthYear = mapFrom.birthYear
        )
}
