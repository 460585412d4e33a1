package settings

/**
 * The user's app settings, kept on the device: theme, mobile data use, trip detection, and whether
 * the last session was cleared.
 */
interface PreferencesStore {

    /** The theme chosen in the settings, as an AppCompatDelegate night mode (MODE_NIGHT_...). */
    var themeIndex: Int

    /** The night mode to apply at start: the chosen theme. */
    val nightMode: Int

    /** Whether data may be sent over mobile data, not only over Wi-Fi. */
    var isUseCellData: Boolean

    /** Set when the user signs out, so the next start knows the stored session is gone. */
    var isSessionCleared: Boolean

    fun isWelveLioEnabled(): Boolean

    fun setWelveLioEnabled(enabled: Boolean)

    /** Whether trip files are uploaded only over Wi-Fi: mobile data is not to be used. */
    fun isUploadWiFiOnly(): Boolean

    /** Whether the system treats this device as low on memory (it then stops background work sooner). */
    fun getLowMemoryManagement(): Boolean

    /** Whether the app may draw over other apps. */
    fun getOverlayDiagnostics(): Boolean

    /** Tells the listener each time the setting under [key] changes (see [KEY_UPLOAD_WIFI_ONLY]). */
    fun registerListener(listener: PreferenceListener, key: Int)

    interface PreferenceListener {
        fun onPreferenceChanged(key: Int)
    }

    companion object {
        /** The listener key of the mobile-data setting (upload over Wi-Fi only). */
        const val KEY_UPLOAD_WIFI_ONLY = -9
    }
}
