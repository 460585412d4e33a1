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

    /** The runtime permissions trip detection needs, each with whether it is granted. */
    val diagnostics: Map<String, Boolean>
        get() = mapOf(
            "activityRecognition" to isActivityRecognitionGranted(),
            "location" to isLocationGranted(),
            "phoneState" to isPhoneStateGranted()
        )

    /**
     * What lets detection keep running in the background: whether background location is needed
     * (Android 10 on) and, from Android 13 on, whether notifications may be posted.
     */
    val stayAwakeDiagnostics: Map<String, Boolean>
        get() = mapOf("backgroundLocationRequired" to isBackgroundLocationRequired()) +
            if (android.os.Build.VERSION.SDK_INT >= 33) mapOf("postNotifications" to isPostNotificationsGranted()) else emptyMap()
}
