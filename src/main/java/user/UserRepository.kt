package user

import android.content.SharedPreferences
import androidx.core.content.edit
import app.time.TimeFormatter
import com.cyrano.androidcore.model.User
import org.joda.time.DateTime

/**
 * Keeps the signed-in user in the app's "user" preferences: the profile saved at sign-in,
 * registration and verification, its session token, and whether this device has been activated
 * for trip detection. Every instance reads the same preferences.
 */
class UserRepository(
    private val sharedPreferences: SharedPreferences,
    private val dateTimeHelper: TimeFormatter
) {

    /** The stored user; a user with every field empty when none is stored. */
    @get:JvmName("storedUser")
    val user: User
        get() = with(sharedPreferences) {
            User(
                getString(KEY_ID, null),
                getString(KEY_TITLE, null),
                getString(KEY_FIRST_NAME, null),
                getString(KEY_LAST_NAME, null),
                getString(KEY_EMAIL, null),
                getString(KEY_PHONE, null),
                getString(KEY_AVATAR_URL, null),
                readDate(KEY_BIRTH_DATE),
                getString(KEY_NICKNAME, null),
                readDate(KEY_CREATED_AT),
                getBoolean(KEY_ACTIVE, false),
                getString(KEY_TOKEN, null)
            )
        }

    /** The stored user's id, null when no user is stored. */
    val userId: String?
        get() = sharedPreferences.getString(KEY_ID, null)

    var isDeviceActivated: Boolean
        get() = sharedPreferences.getBoolean(KEY_DEVICE_ACTIVATED, false)
        set(value) = sharedPreferences.edit { putBoolean(KEY_DEVICE_ACTIVATED, value) }

    fun getUser(): User = user

    fun user(): User = user

    fun currentUser(): User = user

    fun getCurrentUser(): User = user

    /**
     * The stored user's session token.
     * @throws IllegalStateException when no token is stored.
     */
    fun getSessionToken(): String =
        sharedPreferences.getString(KEY_TOKEN, null) ?: throw IllegalStateException("No session token stored")

    /** Stores [user] in place of the one stored before. */
    fun saveUser(user: User) {
        sharedPreferences.edit {
            putString(KEY_ID, user.getId())
            putString(KEY_TITLE, user.getTitle())
            putString(KEY_FIRST_NAME, user.getFirstName())
            putString(KEY_LAST_NAME, user.getLastName())
            putString(KEY_EMAIL, user.getEmail())
            putString(KEY_PHONE, user.getPhone())
            putString(KEY_AVATAR_URL, user.getAvatarUrl())
            putString(KEY_BIRTH_DATE, user.getBirthDate()?.toString())
            putString(KEY_NICKNAME, user.getNickname())
            putString(KEY_CREATED_AT, user.getCreatedAt()?.toString())
            putBoolean(KEY_ACTIVE, user.isActive())
            putString(KEY_TOKEN, user.getToken())
        }
    }

    /** Forgets the stored user, its token and the device activation. */
    fun clear() {
        sharedPreferences.edit { clear() }
    }

    /** Dates are stored as ISO text; text that does not parse reads as no date. */
    private fun readDate(key: String): DateTime? =
        sharedPreferences.getString(key, null)?.let {
            try {
                dateTimeHelper.parseIsoDateTime(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

    private companion object {
        const val KEY_ID = "user_id"
        const val KEY_TITLE = "user_title"
        const val KEY_FIRST_NAME = "user_first_name"
        const val KEY_LAST_NAME = "user_last_name"
        const val KEY_EMAIL = "user_email"
        const val KEY_PHONE = "user_phone"
        const val KEY_AVATAR_URL = "user_avatar_url"
        const val KEY_BIRTH_DATE = "user_birth_date"
        const val KEY_NICKNAME = "user_nickname"
        const val KEY_CREATED_AT = "user_created_at"
        const val KEY_ACTIVE = "user_active"
        const val KEY_TOKEN = "user_token"
        const val KEY_DEVICE_ACTIVATED = "device_activated"
    }
}
