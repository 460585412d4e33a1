package app.mapper

import com.cyrano.androidcore.model.User
import com.cyrano.core.data.model.dto.profile.UserProfile
import org.joda.time.format.ISODateTimeFormat

/**
 * Builds the app user from a profile, parsing both timestamp strings as ISO 8601 date-times.
 */
class UserMapper {
    fun map(mapFrom: UserProfile): User {
        return User(
            enterpriseId = mapFrom.enterpriseId,
            avatarUrl = mapFrom.avatarUrl,
            firstName = mapFrom.firstName,
            lastName = mapFrom.lastName,
            email = mapFrom.email,
            phoneNumber = mapFrom.phoneNumber,
            registrationType = mapFrom.registrationType,
            lastModified = ISODateTimeFormat.dateTimeParser().parseDateTime(mapFrom.lastModified),
            status = mapFrom.status,
            registeredOn = ISODateTimeFormat.dateTimeParser().parseDateTime(mapFrom.registeredOn),
            rewardEmailNeeded = mapFrom.rewardEmailNeeded,
            rewardEmail = mapFrom.rewardEmail
        )
    }
}
