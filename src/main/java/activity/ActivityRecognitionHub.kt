package activity

import app.activity.ActivityUpdateManager
import app.recognition.ActivityUpdateProvider

/**
 * Entry point to activity recognition: requests for updates or transitions, and the shared flow
 * of activity updates.
 */
object ActivityRecognitionHub {

    private val activityClient = ActivityClient()

    private val updateProvider: ActivityUpdateProvider by lazy { ActivityUpdateManager() }

    @JvmStatic
    fun getActivityClient(): ActivityClient = activityClient

    @JvmStatic
    fun updateClient(): ActivityUpdateProvider = updateProvider
}
