package app.mapper

import com.cyrano.androidcore.model.User
import com.cyrano.core.data.model.dto.profile.UserProfile
import org.joda.time.format.ISODateTimeFormat

/**
 * Builds the app user from a profile: the enterprise id becomes the user id and the registration
 * timestamp, parsed as an ISO 8601 date-time, its creation date. The app user has no fields for
 * the registration type, the last change or the reward email, so those are not carried over.
 * The enterprise id is also the user's session token: the external reference id of the portal
 * identity (CyranoApp.createIdentity, TripRepositoryImpl), which the passenger update and the
 * device activation build from the user id.
 */
class UserMapper {
    fun map(mapFrom: UserProfile): User {
        return User(
            id = mapFrom.enterpriseId,
            title = null,
            firstName = mapFrom.firstName,
            lastName = mapFrom.lastName,
            email = mapFrom.email,
            phone = mapFrom.phoneNumber,
            avatarUrl = mapFrom.avatarUrl,
            birthDate = null,
            nickname = null,
            createdAt = ISODateTimeFormat.dateTimeParser().parseDateTime(mapFrom.registeredOn),
            active = mapFrom.status.equals("active", ignoreCase = true),
            token = mapFrom.enterpriseId
        )
    }
}
