/*
 * Reports to data binding whether notifications are on, counting them off if the system switch is
 * off or the "Cyrano Notifications" channel is muted, and offers a dialog for opening settings.
 * onResume forces bindings to re-read, so changes made in system settings show up on return.
 */
package com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings

import androidx.core.app.NotificationManagerCompat
import androidx.databinding.Bindable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.DialogController
import javax.inject.Inject
import app.viewmodel.ObservableViewModel

class PushNotificationSettingsFragmentViewModel @Inject constructor(
    private val notificationManager: NotificationManagerCompat
) : ObservableViewModel(), LifecycleObserver {

    /**
     * Seeded from the system switch only; the channel check first applies on the first
     * isNotificationsEnabled call.
     */
    private var notificationsEnabled: Boolean = notificationManager.areNotificationsEnabled()

    private val settingsHelper: Lazy<DialogController> = lazy {
        DialogController()
    }

    fun getSettingsHelper() = settingsHelper.value

    @Bindable
    fun isNotificationsEnabled(): Boolean {
        val isEnabled = notificationManager.areNotificationsEnabled() && isChannelEnabled(notificationManager)
        // Notifies only on a real change, so the getter can run on every binding read without
        // notifying again each time.
        if (notificationsEnabled != isEnabled) {
            notificationsEnabled = isEnabled
            notifyPropertyChanged(2)
        }
        return notificationsEnabled
    }

    private fun isChannelEnabled(notificationManager: NotificationManagerCompat): Boolean {
        // A missing channel gives null importance and counts as enabled.
        return when(notificationManager.getNotificationChannel("Cyrano Notifications")?.importance) {
            NotificationManagerCompat.IMPORTANCE_NONE -> false
            else -> true
        }
    }

    fun openAppNotificationSettings() {
        settingsHelper.value.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        notifyPropertyChanged(2)
    }

}
