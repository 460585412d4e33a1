/*
 * Tracks trip-detection state in a behavior subject and exposes it through two interfaces, whose
 * short-named methods delegate to the longer ones. updateState is the one entry for state changes.
 * Entering processing arms a 10-second timeout, entering detecting, in-progress or disabled
 * cancels it, and then the state is published. If the timeout is still running when it fires, it
 * returns the manager to detecting unless it is disabled or a trip is in progress. Starting marks
 * a trip start as pending only when activity recognition and location are both granted, and in
 * every case moves to detecting.
 */
package com.cyrano.sense.managers.tripsdetection

import analytics.AnalyticsEventsTracker
import android.content.Context
import com.melriro.mobile.android.common.Factory
import com.melriro.mobile.android.distracteddriving.DistractedDrivingRecordProvider
import com.melriro.mobile.android.welvelio.ExternalRecordProvider
import com.melriro.mobile.android.welvelio.SamplingRate
import com.melriro.mobile.android.welvelio.TelemetryEvent
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager
import com.cyrano.sense.model.WelveLioState
import detection.DeviceServiceFactory
import detection.TripDetectionController
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import logging.EventLogger
import app.permission.DataStore
import settings.PreferencesStore
import app.repository2.UserSettingsRepository
import timber.log.Timber
import app.listing.TripsRepository
import user.UserRepository
import java.util.concurrent.TimeUnit

class WelveLioManager(
    private val context: Context,
    private val settingsManager: PreferencesStore,
    private val deviceServiceFactory: DeviceServiceFactory,
    private val userRepository: UserRepository,
    private val userBackendManager: UserBackendManager,
    private val userSettingsRepository: UserSettingsRepository,
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val tripsRepository: TripsRepository,
    private val loggingManager: EventLogger,
    private val permissionChecker: DataStore
) : TripDetectionController,
    app.trip2.WelveLioManager,
    PreferencesStore.PreferenceListener
{
    companion object {
        private val DISTRACTED_DRIVING_FACTORY = Factory<ExternalRecordProvider> { DistractedDrivingRecordProvider() }
        private val RECORD_PROVIDER_FACTORIES = listOf(DISTRACTED_DRIVING_FACTORY)

        /**
         * Every motion sensor is requested at one hertz, while GPS and speed take no sampling
         * rate.
         */
        private val TELEMETRY_EVENTS: Set<TelemetryEvent> = hashSetOf(
            TelemetryEvent.GPS,
            TelemetryEvent.SPEED,
            TelemetryEvent.ACCELEROMETER(SamplingRate.ONE_HZ),
            TelemetryEvent.GYROSCOPE(SamplingRate.ONE_HZ),
            TelemetryEvent.GRAVITY(SamplingRate.ONE_HZ),
            TelemetryEvent.USER_ACCELERATION(SamplingRate.ONE_HZ),
            TelemetryEvent.MAGNETOMETER(SamplingRate.ONE_HZ)
        )
    }

    /**
     * Current state of the trip detection manager
     */
    private val stateSubject = BehaviorSubject.create<WelveLioState>()

    /**
     * Processing timeout timer, rescheduled whenever the processing-trip state is entered
     */
    private var detectionTimer: Disposable? = null
    // Set to true by startWelveLio only when both permissions are granted; isPaused reads it.
    private var tripStartPending: Boolean = false

    private val disposables = CompositeDisposable()

    fun isPermissionGranted(): Boolean =
        permissionChecker.isActivityRecognitionGranted() && permissionChecker.isLocationGranted()

    override fun updateState(state: WelveLioState) {
        when (state) {
            WelveLioState.DETECTING_TRIPS,
            WelveLioState.TRIP_IN_PROGRESS,
            WelveLioState.DISABLED -> {
                // Cancel the processing timeout timer.
                detectionTimer?.dispose()
            }
            WelveLioState.PROCESSING_TRIP -> {
                // Safety net so that we don't stay stuck in the processing state.
                scheduleProcessingTimeout()
            }
            else -> {}
        }

        // Published after the timer handling, so subscribers see the new state once the timeout is
        // already armed or cancelled.
        stateSubject.onNext(state)
    }

    override fun startWelveLio() {
        if (isPermissionGranted()) {
            tripStartPending = true
        }
        updateState(WelveLioState.DETECTING_TRIPS)
    }

    override fun isTripInProgress(): Boolean {
        // The subject holds null before the first update, so this is false until a state is set.
        return stateSubject.value == WelveLioState.TRIP_IN_PROGRESS
    }

    override fun onPreferenceChanged(key: Int) {
        // Skip if we're already disabled / not active
        if (!isWelveLioEnabled()) return

        // Running start again re-reads the permissions, so a newly granted permission can set the
        // pending flag.
        startWelveLio()
    }

    override fun observeState(): Observable<WelveLioState> {
        // A new subscriber first gets the latest state held by the subject, and delivery happens
        // on the main thread.
        return stateSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun isWelveLioEnabled(): Boolean {
        // False before any state has been set as well as when disabled; every other state,
        // processing included, counts as enabled.
        return stateSubject.value != null && stateSubject.value != WelveLioState.DISABLED
    }

    override fun stopWelveLio() {
    }

    override fun start() = startWelveLio()

    override fun stop() = stopWelveLio()

    override fun applyState(state: WelveLioState) = updateState(state)

    override fun isEnabled(): Boolean = isWelveLioEnabled()

    override fun isDetecting(): Boolean = stateSubject.value == WelveLioState.DETECTING_TRIPS

    /** Detection is on but waits: it was started without the permissions that trips need. */
    override fun isPaused(): Boolean = isWelveLioEnabled() && !tripStartPending

    override fun isProcessingTrip(): Boolean {
        return stateSubject.value == WelveLioState.PROCESSING_TRIP
    }

    private fun scheduleProcessingTimeout() {
        // The callback runs on the main thread once the 10 seconds pass, and errors are only
        // logged.
        detectionTimer = Single.timer(10, TimeUnit.SECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Checked when the timer fires, not when it was set, so a timer that fires after
                // disabling or a trip start leaves the state alone.
                if (isWelveLioEnabled() && !isTripInProgress()) {
                    updateState(WelveLioState.DETECTING_TRIPS)
                }
            }, Timber::e)
    }
}
