/*
 * Sets up the main screen's session once, at construction. It uploads the messaging registration
 * token, tags analytics, crash reporting, feedback and identity with the user's enterprise id,
 * fetches user settings and logs a start event. As a lifecycle observer, it registers for
 * connectivity changes on create. It checks the force-update flag on each resume and on each
 * reconnect, and shows the force-update dialog when the flag is true while connected. Token and
 * settings subscriptions share one composite, which onCleared clears before removing the
 * connectivity listener.
 */
package com.cyrano.sense.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.cyrano.sense.datarepository.remote.manager.NotificationBackendManager
import com.usabilla.sdk.ubform.Usabilla
import app.config.FeatureFlags
import connectivity.ConnectivityListener
import connectivity.ConnectivityMonitor
import app.ui.DialogController
import identity.identifyUser
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.EventLogger
import settings.UserSettingsRepository
import timber.log.Timber
import app.welvelio.WelveLioControl
import user.UserRepository
import app.viewmodel.ObservableViewModel

class MainActivityViewModel(
    private val newTripsDetectionManager: WelveLioControl,
    private val connectivityManager: ConnectivityMonitor,
    private val remoteConfigManager: FeatureFlags,
    notificationManager: NotificationBackendManager,
    firebaseInstanceId: FirebaseInstanceId,
    userRepository: UserRepository,
    userSettingsRepository: UserSettingsRepository,
    firebaseAnalytics: FirebaseAnalytics,
    firebaseCrashlytics: FirebaseCrashlytics,
    loggingManager: EventLogger,
) : ObservableViewModel(), LifecycleObserver, ConnectivityListener {

    /**
     * Holds the token upload and settings fetch subscriptions, so onCleared can cancel them
     * together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Kept apart from the composite so that each force-update check can replace the one before it.
     */
    private var updateDisposable: Disposable? = null

    val backPressHandler by lazy { DialogController() }

    val forceUpdateHandler by lazy { DialogController() }

    init {
        firebaseInstanceId.instanceId.addOnSuccessListener { instanceIdResult ->
            val deviceToken = instanceIdResult.token
            // An empty token is not uploaded, and the upload runs on the io scheduler.
            if (deviceToken.isNotEmpty()) {
                notificationManager.uploadRegistrationToken(deviceToken)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Timber.d("FCM token successfully uploaded")
                    }, Timber::e)
                    .run(disposables::add)
            }
        }

        // Runs only when the current user has an enterprise id; with null, none of the tagging
        // below happens.
        userRepository.currentUser().enterpriseId()?.let { enterpriseId ->
            firebaseAnalytics.setUserId(enterpriseId)
            firebaseCrashlytics.setUserId(enterpriseId)
            Usabilla.customVariables = mapOf(
                "enterprise_id" to enterpriseId
            )
            identifyUser(userRepository.currentUser().enterpriseId())
        }

        // A successful fetch is only logged, and errors go to Timber.
        userSettingsRepository
            .fetchFromApi()
            .subscribe(::logSettingsFetched, Timber::e)
            .run(disposables::add)

        loggingManager.logEvent("Application started", true)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        connectivityManager.removeListener(this)
    }

    private fun logSettingsFetched() = Timber.d("User settings initial fetch successful")

    private fun checkForceUpdate() {
        // Disposing the prior subscription first means repeated resumes and reconnects leave only
        // the latest check running.
        updateDisposable?.dispose()
        updateDisposable = remoteConfigManager.isForceUpdateRequired()
            .subscribe({ forceUpdate ->
                if (connectivityManager.isConnected() && forceUpdate) {
                    forceUpdateHandler.show()
                }
            }, Timber::d)
    }

    fun onBackPressed() {
        backPressHandler.show()
    }

    override fun onConnectivityChanged(connected: Boolean) {
        // Disconnects are ignored; only a reconnect starts a fresh check.
        if (connected) checkForceUpdate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        connectivityManager.addListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        checkForceUpdate()
    }
}
