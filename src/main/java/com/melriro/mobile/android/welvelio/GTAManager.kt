/*
 * Runs trip detection and recording on top of a DriveManager and hands finished trips to a client
 * listener. startDetectingTrips keeps the context, builds the monitors, validators and end
 * detectors that the configuration features and granted permissions allow, and starts the
 * DriveManager. The DriveManager then calls back through InternalTripLifeCycleCallbacks:
 * recordingStarted creates a TripRecorderManager and attaches providers, tripStarted and
 * tripUpdated pass the recording trip on, and tripStopped stops the recorder and delivers the
 * trip. mLock guards driveManager and mTripRecorder, which DriveManager callbacks and public calls
 * replace or clear.
 */
package com.melriro.mobile.android.welvelio

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.UiThread
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import app.clock.SystemTimeSource
import app.logging2.Logs
import com.melriro.mobile.android.welvelio.endDetectors.DeviceTripEndDetector
import com.melriro.mobile.android.welvelio.endDetectors.PhoneOnlyTripEndDetector
import com.melriro.mobile.android.welvelio.endDetectors.TripEndDetectionCallbackListener
import com.melriro.mobile.android.welvelio.endDetectors.TripEndDetectionManager
import com.melriro.mobile.android.welvelio.endDetectors.TripEndDetector
import com.melriro.mobile.android.welvelio.validators.DeviceTripValidator
import com.melriro.mobile.android.welvelio.validators.PhoneOnlyTripValidator
import com.melriro.mobile.android.welvelio.validators.TripValidationManager
import com.melriro.mobile.android.welvelio.validators.TripValidator
import com.melriro.mobile.android.welvelio.validators.TripValidatorCallbackListener
import raldalor.ProviderRegistry
import kotlin.jvm.JvmField

class GTAManager @Deprecated("") constructor(configuration: Configuration, callbacks: GTACallbacks) : InternalTripLifeCycleCallbacks,
    TripDebugger {
    /**
     * Null below SDK 29. isPermissionGranted treats null as granted, so on those versions the
     * geofence monitor is added without this permission.
     */
    private val BACKGROUND_LOCATION_PERMISSION =
        if (Build.VERSION.SDK_INT >= 29) Manifest.permission.ACCESS_BACKGROUND_LOCATION else null
    /**
     * Below SDK 29 the Play services activity permission string is checked instead of the platform
     * one.
     */
    private val ACTIVITY_RECOGNITION_PERMISSION =
        if (Build.VERSION.SDK_INT >= 29) Manifest.permission.ACTIVITY_RECOGNITION else "com.google.android.gms.permission.ACTIVITY_RECOGNITION"

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var driveManager: DriveManager? = null
    @VisibleForTesting
    @JvmField
    var mTripRecorder: TripRecorderManager? = null
    /**
     * Assigned only inside setupDriveManager.
     */
    private lateinit var mTripValidationManager: TripValidationManager
    private lateinit var mTripEndDetectionManager: TripEndDetectionManager
    private var mTripLifeCycleClient: TripLifeCycleCallbacks? = null
    /**
     * recordingStarted only builds a new recorder when this context is set, so startDetectingTrips
     * must run before the DriveManager reports a recording.
     */
    private var mContext: Context? = null
    /**
     * Read only during setupDriveManager, so monitors added after startDetectingTrips have no
     * effect until detection is set up again.
     */
    private val externalMonitors = ArrayList<ExternalMonitor>()
    protected var mCallbacks: GTACallbacks
    private val mLock = Any()
    private var mNotificationFactory: TripNotificationFactory? = null

    interface TripLifeCycleCallbacks {
        fun tripStarted(trip: Trip?)
        fun tripStopped(trip: Trip)
        fun tripUpdated(trip: Trip?)
    }

    var configuration: Configuration

    init {
        this.mCallbacks = callbacks
        this.configuration = configuration
    }

    constructor(
        configuration: Configuration,
        callbacks: GTACallbacks,
        factory: TripNotificationFactory?
    ) : this(configuration, callbacks) {
        mNotificationFactory = factory
    }

    /**
     * Returns true when any of the five motion-sensor telemetry events is configured. A GPS-only
     * or speed-only configuration returns false, and ProviderRegistry is then not initialized.
     */
    private fun initializeSensors(): Boolean {
        return configuration.telemetryEvents.contains(TelemetryEvent.ACCELEROMETER) ||
                configuration.telemetryEvents.contains(TelemetryEvent.GYROSCOPE) ||
                configuration.telemetryEvents.contains(TelemetryEvent.GRAVITY) ||
                configuration.telemetryEvents.contains(TelemetryEvent.USER_ACCELERATION) ||
                configuration.telemetryEvents.contains(TelemetryEvent.MAGNETOMETER)

    }

    /**
     * Passes the recording trip to the client only when a trip is started, a recorder with a
     * recording trip exists and a client is registered. In any other case nothing is sent.
     */
    private fun updateTripStatus() {
        synchronized(mLock) {
            if (driveManager != null) {
                if (driveManager!!.isTripStarted()) {
                    if (mTripRecorder != null) {
                        if (mTripRecorder!!.recordingTrip != null) {
                            if (mTripLifeCycleClient != null) {
                                mTripLifeCycleClient!!.tripUpdated(mTripRecorder!!.recordingTrip)
                            }
                        }
                    }
                }
            }
        }
    }

    fun isTripStartedAndConfirmed(): Boolean {
        return driveManager != null && driveManager!!.isTripStarted()
    }

    @VisibleForTesting
    fun setupDriveManager(context: Context, callbacks: GTACallbacks) {
        // Collects every missing permission so they can be reported together in one failure at the
        // end, instead of stopping at the first missing one.
        val permissions = ImsPermissions()
        val monitors = ArrayList<Monitor>()

        // Sensor telemetry was requested but the sensor providers could not be initialized
        if (initializeSensors()) {
            // A failure here is reported as status 10000, but setup continues and the DriveManager
            // is still built.
            if (!ProviderRegistry.initialize(context)) {
                callbacks.onFailure(WelveLioStatus(10000))
            }
        }

        // GPS permission is required
        if (!isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissions.addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // Phone permission required:
        if (!isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            permissions.addPermission(Manifest.permission.READ_PHONE_STATE)
        }

        if (Configuration.Feature.GEOFENCE_MONITOR.isEnabled) {
            if (isPermissionGranted(context, BACKGROUND_LOCATION_PERMISSION)) {
                // Give extra 150 meter geofence leniency when activity updates are enabled
                val geofenceIncrement = if (Configuration.Feature.ACTIVITY_MONITOR.isEnabled) 200f else 50f
                monitors.add(GeofenceMonitor(geofenceIncrement, callbacks))
            } else {
                // This branch only runs on SDK 29 and later, where the permission constant is
                // non-null, because a null constant counts as granted.
                permissions.addPermission(BACKGROUND_LOCATION_PERMISSION ?: "")
            }
        }

        // The awareness and activity monitors check the same permission. When both features are
        // enabled and it is missing, both branches pass it to permissions.
        if (Configuration.Feature.AWARENESS_API_MONITOR.isEnabled) {
            if (isPermissionGranted(context, ACTIVITY_RECOGNITION_PERMISSION)) {
                monitors.add(AwarenessMonitor(context))
            } else {
                permissions.addPermission(ACTIVITY_RECOGNITION_PERMISSION)
            }
        }

        if (Configuration.Feature.CONNECTIVITY_MONITOR.isEnabled) {
            monitors.add(ConnectivityMonitor())
        }

        if (Configuration.Feature.ACTIVITY_MONITOR.isEnabled) {
            if (isPermissionGranted(context, ACTIVITY_RECOGNITION_PERMISSION)) {
                monitors.add(ActivityMonitor(callbacks))
            } else {
                permissions.addPermission(ACTIVITY_RECOGNITION_PERMISSION)
            }
        }

        for (monitor in externalMonitors) {
            // Only monitors that return Success are passed to MotionManager. A failed monitor
            // contributes its permissions if it lists any, and otherwise is reported as failure -1
            // with its status data.
            when (val status = monitor.initialize(context)) {
                is Status.Success -> {
                    monitors.add(monitor)
                }
                else -> {
                    if (status.permissions != null) {
                        status.permissions?.forEach {
                            permissions.addPermission(it)
                        }
                    } else {
                        callbacks.onFailure(
                            WelveLioStatus(
                                -1,
                                status.data
                            )
                        )
                    }
                }
            }
        }

        // Missing permissions are reported as status 1000, but setup is not aborted, so the
        // DriveManager still runs with whatever monitors were granted.
        if (permissions.size() > 0) {
            Logs.error(LOG_TAG, "DriveManager not fully initialized, missing permission(s): $permissions")
            log.e("DriveManager not fully initialized, missing permission(s): $permissions")
            callbacks.onFailure(
                WelveLioStatus(
                    1000,
                    permissions
                )
            )
        }

        synchronized(mLock) {
            val tripValidators = ArrayList<TripValidator>()
            val tripEndDetectors = ArrayList<TripEndDetector>()
            // These callbacks read driveManager when they fire, not when they are built, so they
            // reach the DriveManager that is assigned further down in this block.
            val validatorCallbacks = object : TripValidatorCallbackListener {
                override fun onTripValidated() {
                    driveManager?.onEventDetected(DriveManagerEvent.driving)
                }

                override fun onTripDiscarded(reason: String) {
                    driveManager?.onEventDetected(DriveManagerEvent.notDriving)
                }
            }
            val endDetectionCallbacks = object : TripEndDetectionCallbackListener {
                override fun onTripEnded() {
                    driveManager?.onEventDetected(DriveManagerEvent.notDriving)
                }
            }

            // The phone-only validator and the phone-only end detector each get their own
            // SpeedDetector instance with the same arguments.
            if (Configuration.Feature.PHONE_ONLY_VALIDATION.isEnabled) {
                tripValidators.add(
                    PhoneOnlyTripValidator(
                        validatorCallbacks,
                        DistancePassedDetector(configuration.minimumDistanceBeforeAdvertisingTrips, 100f, DistancePassedDetector.MODE_DISTANCE),
                        StartActivityDetector(mCallbacks),
                        SpeedDetector(0, 90000L)
                    )
                )
                tripEndDetectors.add(
                    PhoneOnlyTripEndDetector(
                        StopActivityDetector(callbacks), SpeedDetector(
                            0,
                            90000L
                        ), endDetectionCallbacks
                    )
                )
            }
            if (Configuration.Feature.DEVICE_VALIDATION.isEnabled) {
                tripValidators.add(DeviceTripValidator(validatorCallbacks, context))
                tripEndDetectors.add(
                    DeviceTripEndDetector(
                        SpeedDetector(1, 120000L),
                        context, endDetectionCallbacks
                    )
                )
            }

            // Both managers are built before the DriveManager because its constructor takes them.
            mTripValidationManager = TripValidationManager(context, driveManager, tripValidators)
            mTripEndDetectionManager = TripEndDetectionManager(context, driveManager, tripEndDetectors)
            val motionManager = MotionManager(context, monitors)
            driveManager = DriveManager(context, motionManager, callbacks, configuration, mTripValidationManager, mTripEndDetectionManager)
            // Registers this object, so the DriveManager reports recordingStarted, tripStarted,
            // tripUpdated and tripStopped back here.
            driveManager!!.setInternalTripLifeCycleCallbacks(this)
        }
    }

    /**
     * Attaches providers to a fresh recorder. The DriveManager's state and trigger providers are
     * attached first if present, then the GPS-related providers, then one provider per configured
     * sensor event. The metadata provider is attached last.
     */
    @VisibleForTesting
    fun setupTripRecorder(context: Context?, tripRecorder: TripRecorderManager, timestamp: Long) {
        tripRecorder.setInternalTripLifeCycleCallbacks(this)
        driveManager?.stateChangedRecordProvider?.let {
            tripRecorder.addProvider(it)
        }
        driveManager?.tripTriggerRecordProvider?.let {
            tripRecorder.addProvider(it)
        }

        if (configuration.telemetryEvents.contains(TelemetryEvent.GPS)) {
            tripRecorder.addProvider(StopProvider(configuration.UUID, timestamp))
            tripRecorder.addProvider(ActivityUpdateRecordProvider())
            // Without a context the activity transition provider is skipped, and the other GPS
            // providers are still added.
            if (context != null) {
                tripRecorder.addProvider(ActivityTransitionRecordProvider(context, mCallbacks))
            }
            tripRecorder.addRecordProvider(LocationRecordProvider())
        }

        for (event in configuration.telemetryEvents) {
            when (event) {
                // GPS providers are already attached above, so this case adds nothing.
                TelemetryEvent.GPS -> {}
                TelemetryEvent.SPEED -> tripRecorder.addProvider(SpeedProvider())
                TelemetryEvent.ACCELEROMETER -> {
                    // Each sensor's frequency in ProviderRegistry is set from the event's sampling
                    // rate before its shared provider is attached.
                    ProviderRegistry.accelerometerFrequency = event.samplingRate.value
                    tripRecorder.addRecordProvider(ProviderRegistry.accelerometerProvider)
                }
                TelemetryEvent.GYROSCOPE -> {
                    ProviderRegistry.gyroscopeFrequency = event.samplingRate.value
                    tripRecorder.addRecordProvider(ProviderRegistry.gyroscopeProvider)
                }
                TelemetryEvent.GRAVITY -> {
                    ProviderRegistry.gravityFrequency = event.samplingRate.value
                    tripRecorder.addRecordProvider(ProviderRegistry.gravityProvider)
                }
                TelemetryEvent.USER_ACCELERATION -> {
                    ProviderRegistry.linearAccelerationFrequency = event.samplingRate.value
                    tripRecorder.addRecordProvider(ProviderRegistry.linearAccelerationProvider)
                }
                TelemetryEvent.MAGNETOMETER -> {
                    ProviderRegistry.magneticFieldFrequency = event.samplingRate.value
                    tripRecorder.addRecordProvider(ProviderRegistry.magneticFieldProvider)
                }
                else -> {}
            }
        }
        // Meta data stored along with the trip
        if (Configuration.Feature.DEBUG_MODE.isEnabled) {
            // Built after all other providers so that the providers list it receives includes
            // them.
            tripRecorder.addProvider(MetadataProvider(tripRecorder.providers))
        }
    }

    /**
     * Repeated calls while detection is active only replace mContext and log. The isDetectingTrips
     * check under mLock keeps a second DriveManager from being created.
     */
    fun startDetectingTrips(context: Context) {
        // When starting detecting trips, keep a reference to the context
        mContext = context
        Logs.info(
            LOG_TAG,
            "Start Detecting Trips\n" +
                    "\n" +
                    "" + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " SDK " + Build.VERSION.SDK_INT + ", targetSdk=" + context.applicationInfo.targetSdkVersion + "\n" +
                    "welvelio:3.10.0, provider-location:1.15.0, provider-activity:1.15.0, provider-sensors:1.15.0, common:1.15.0\n" +
                    this.configuration.toString() + "\n "
        )

        synchronized(mLock) {
            if (!isDetectingTrips) {
                isDetectingTrips = true

                // Setup a drive manager, and start it
                setupDriveManager(context, mCallbacks)
                driveManager?.start()
            }
        }
    }

    /**
     * Sends wakeUp and then driving, in that order, to force the DriveManager into a trip.
     */
    override fun startTrip() {
        driveManager?.onEventDetected(DriveManagerEvent.wakeUp)
        driveManager?.onEventDetected(DriveManagerEvent.driving)
    }

    var isDetectingTrips: Boolean = false
        private set

    /**
     * Unlike tripStopped, this stops the current recorder but returns its trip to no one, so a
     * trip in progress never reaches the client.
     */
    fun stopDetectingTrips(context: Context?) {
        mContext = context
        isDetectingTrips = false
        synchronized(mLock) {
            driveManager?.stop()
            driveManager = null
            // Close out the current trip
            mTripRecorder?.stop(SystemTimeSource.instance.currentTimeMillis())
            mTripRecorder = null
        }
    }

    override fun stopTrip() {
        driveManager?.onEventDetected(DriveManagerEvent.notDriving)
    }

    /**
     * Called by the DriveManager off the UI thread. When mContext is null no new recorder is
     * built, and whatever mTripRecorder already holds is set up and started with the current time.
     */
    @WorkerThread
    override fun recordingStarted() {
        val now = SystemTimeSource.instance.currentTimeMillis()
        log.i("TRIP| trip recording start with timestamp $now")
        synchronized(mLock) {
            if (mContext != null) {
                mTripRecorder = TripRecorderManager(mContext!!, configuration, mNotificationFactory)
            }
            mTripRecorder?.let {
                setupTripRecorder(mContext, it, now)
            }
            mTripRecorder?.start(now)
        }
    }

    /**
     * Notifies the recorder first, then refreshes status, then passes the recording trip to the
     * client. The trip may be null if no recorder exists.
     */
    override fun tripStarted() {
        log.i("TRIP| Trip confirmed and started")
        mTripRecorder?.onTripStarted()
        updateTripStatus()
        mTripLifeCycleClient?.tripStarted(mTripRecorder?.recordingTrip)
        if (mNotificationFactory != null) {
            synchronized(mLock) {
                // The started notification is only applied while both a client and a recorder
                // exist. A null recorder here means tripStopped or stopDetectingTrips already
                // cleared it.
                if (mTripLifeCycleClient != null && mTripRecorder != null) {
                    mTripRecorder?.setForegroundNotification(mNotificationFactory?.getTripStartedNotification())
                } else {
                    log.i("TripStarted called with mTripRecorder == null, *tripStopped must have been called before?*")
                }
            }
        }
    }

    /**
     * Takes and clears the recorder under the lock, then calls the client outside it. For example,
     * with DEBUG_MODE off and confirmedTrip false the trip is dropped, while with DEBUG_MODE on
     * even an unconfirmed trip is delivered.
     */
    override fun tripStopped(confirmedTrip: Boolean) {
        val now = SystemTimeSource.instance.currentTimeMillis()
        log.i("TRIP| Trip stopped with timestamp " + now)
        val trip: Trip?
        synchronized(mLock) {
            trip = mTripRecorder?.let {
                val t = it.stop(now)
                mTripRecorder = null
                t
            }
        }
        if (trip != null) {
            if (!Configuration.Feature.DEBUG_MODE.isEnabled && !confirmedTrip) {
                log.i("TRIP | Trip not confirmed, discarding")
            } else {
                log.i("TRIP | Trip stopped with timestamp " + now)
                val lifeClient = mTripLifeCycleClient
                if (lifeClient != null) {
                    // The parking geofence is set only when there is a listener to receive the
                    // trip.
                    mContext?.let { s -> LocationUtility.setParkingGeofence(s) }
                    log.i("Sending trip to client.")
                    lifeClient.tripStopped(trip)
                } else {
                    log.i("Trip stopped, but no listener to send the trip to")
                }

            }
        }
    }

    /**
     * Returns false when nothing is recording or mode is null. Otherwise it returns the recorder's
     * own result.
     */
    fun setTransportMode(mode: Trip.TransportMode?) : Boolean {
        synchronized(mLock) {
            return if (mTripRecorder == null || mode == null) {
                false
            } else {
                mTripRecorder!!.setTransportMode(mode)
            }
        }
    }

    override fun tripUpdated() {
        updateTripStatus()
    }

    fun wakeUp() {
        driveManager?.onEventDetected(DriveManagerEvent.wakeUp, 3)
    }

    /**
     * A null permission counts as granted, which is how permissions that do not exist on the
     * running SDK are skipped.
     */
    private fun isPermissionGranted(context: Context, manifestPermission: String?): Boolean {
        return (manifestPermission == null
                || ContextCompat.checkSelfPermission(context, manifestPermission) == PackageManager.PERMISSION_GRANTED)
    }

    fun addMonitor(monitor: ExternalMonitor) {
        this.externalMonitors.add(monitor)
    }

    /**
     * Used by later setups and by providers created afterward. Detectors and the DriveManager
     * already built keep the callbacks they were given.
     */
    @UiThread
    fun setGTACallbacks(callbacks: GTACallbacks) {
        mCallbacks = callbacks
    }

    @UiThread
    @Deprecated("")
    fun setForegroundNotification(notification: Notification?) {
        // Has no effect when no recording is active.
        mTripRecorder?.setForegroundNotification(notification)
    }

    @UiThread
    fun setTripLifeCycleCallbacks(callbacks: TripLifeCycleCallbacks?) {
        mTripLifeCycleClient = callbacks
    }

    /**
     * Read when a recorder is created and when tripStarted applies the started notification, so a
     * change affects the next recording onward.
     */
    fun setTripNotificationFactory(factory: TripNotificationFactory?) {
        mNotificationFactory = factory
    }

    companion object {
        private val LOG_TAG: String = GTAManager::class.java.getSimpleName()
    }
}
