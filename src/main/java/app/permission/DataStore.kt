package app.permission

/**
 * The permission states the app's settings screens read.
 */
interface DataStore {
    fun isActivityRecognitionGranted(): Boolean

    fun isLocationGranted(): Boolean

    fun isPostNotificationsGranted(): Boolean

    fun isPhoneStateGranted(): Boolean

    fun isBackgroundLocationRequired(): Boolean
}
