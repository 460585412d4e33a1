/*
 * Adapts a GTAManager trip detector to GtaManagerWrapper: enable stores the start, end and data
 * callbacks and starts detection, and disable clears them and stops detection if it is running.
 * The GTAManager is built lazily on first use, and at that point the given feature set is written
 * into the static Configuration.Feature flags. When a trip stops, TripCallbacks reports its end
 * time, encrypts the trip through TripEncrypter and hands the bytes to the data callback, while
 * GTAManager failures reach tripStatusCallback. The companion object resolves dependencies from
 * the container chain and optionally saves trip CSV files.
 */
package com.melriro.mobile.android.welvelio

import android.annotation.SuppressLint
import android.content.Context
import app.clock.SystemTimeSource
import app.logging2.Logs
import com.melriro.mobile.android.common.Callback
import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.DeviceIdentifier
import com.melriro.mobile.android.common.Factory
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.ResultCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class TripManager(
    private val telemetryEvents: Set<TelemetryEvent>,
    private val externalRecordProviders: List<Factory<ExternalRecordProvider>>,
    private val deviceIdentifier: DeviceIdentifier,
    private val tripEncrypter: TripEncrypter,
    private val notificationFactory: TripNotificationFactory? = null,
    private val features: Set<Feature>? = null,
    override var tripStatusCallback: Callback<Status>? = null
): GtaManagerWrapper {

    /**
     * Resolves deviceIdentifier and tripEncrypter through inject(), which throws
     * InjectionException.UNDEFINED when no container in the chain supplies them;
     * tripStatusCallback stays null.
     */
    constructor (
        telemetryEvents: Set<TelemetryEvent>,
        externalRecordProviders: List<Factory<ExternalRecordProvider>>,
        notificationFactory: TripNotificationFactory?,
        features: Set<Feature>?,
    ) : this (
        telemetryEvents,
        externalRecordProviders,
        inject(),
        inject(),
        notificationFactory,
        features,
    )

    /**
     * Set by enable and cleared by disable; the lifecycle callbacks read them when an event
     * arrives, so events after disable are dropped by the safe calls.
     */
    private var tripStartCallback: Callback<Date>? = null
    private var tripEndCallback: Callback<Date>? = null
    private var tripDataCallback: Callback<ByteArray>? = null

    /**
     * Lazy so deviceIdentifier.current is read only when gtaManager is first built, not when this
     * object is constructed.
     */
    private val configuration: Configuration by lazy {
        Configuration(deviceIdentifier.current, null, null, telemetryEvents, externalRecordProviders)
    }

    internal var gtaCallbacks: com.melriro.mobile.android.welvelio.GTACallbacks = GTACallbacks()
    internal val tripCallbacks: GTAManager.TripLifeCycleCallbacks = TripCallbacks()

    /**
     * These flags are static, so building this manager overwrites them for every user of
     * Configuration. For example, features = {FEATURE_ACTIVITY_MONITOR} turns on activity
     * monitoring, and the else-if branch also turns on phone-only validation because neither
     * validation feature is present. Null or empty features enable every flag except
     * DEVICE_VALIDATION.
     */
    private val gtaManager: GTAManager by lazy {
        val featureSet: Set<Feature> = features ?: setOf()
        Configuration.Feature.AWARENESS_API_MONITOR.isEnabled = featureSet.contains(
            Feature.FEATURE_AWARENESS_API_MONITOR)
        Configuration.Feature.ACTIVITY_MONITOR.isEnabled = featureSet.contains(
            Feature.FEATURE_ACTIVITY_MONITOR)
        Configuration.Feature.GEOFENCE_MONITOR.isEnabled = featureSet.contains(
            Feature.FEATURE_GEOFENCE_MONITOR)
        Configuration.Feature.PHONE_ONLY_VALIDATION.isEnabled = featureSet.contains(
            Feature.FEATURE_PHONE_VALIDATION)
        Configuration.Feature.DEVICE_VALIDATION.isEnabled = featureSet.contains(
            Feature.FEATURE_DEVICE_VALIDATION)

        if (features.isNullOrEmpty()) {
            Configuration.Feature.AWARENESS_API_MONITOR.isEnabled = true
            Configuration.Feature.ACTIVITY_MONITOR.isEnabled = true
            Configuration.Feature.GEOFENCE_MONITOR.isEnabled = true
            Configuration.Feature.PHONE_ONLY_VALIDATION.isEnabled = true
        } else if (!featureSet.contains(Feature.FEATURE_PHONE_VALIDATION) && !featureSet.contains(
                Feature.FEATURE_DEVICE_VALIDATION)) {
            Configuration.Feature.PHONE_ONLY_VALIDATION.isEnabled = true
        }

        // gtaCallbacks is read once here, so assigning the internal var after gtaManager has been
        // built does not reach the manager.
        GTAManager(configuration, gtaCallbacks, notificationFactory).also {
            it.setTripLifeCycleCallbacks(tripCallbacks)
        }
    }

    /**
     * Reading this forces the lazy GTAManager construction, including its feature-flag writes.
     */
    override val isEnabled: Boolean
        get() = gtaManager.isDetectingTrips

    override fun enable(
        context: Context,
        tripStartCallback: Callback<Date>,
        tripEndCallback: Callback<Date>,
        tripDataCallback: Callback<ByteArray>
    ) {
        this.tripStartCallback = tripStartCallback
        this.tripEndCallback = tripEndCallback
        this.tripDataCallback = tripDataCallback
        // The callbacks are stored before detection starts, so an early trip event already finds
        // them.
        gtaManager.startDetectingTrips(context)
    }

    override fun disable(context: Context) {
        tripStartCallback = null
        tripEndCallback = null
        tripDataCallback = null
        // The check keeps stopDetectingTrips from being called when detection is not running; it
        // still builds gtaManager if it has not been built yet.
        if (gtaManager.isDetectingTrips) {
            gtaManager.stopDetectingTrips(context)
        }
    }

    /**
     * Starts a trip if trip detection is enabled and no trip has been started yet.
     */
    override fun startTrip(context: Context, timestamp: Long, mode: String?) {
        if (isEnabled) {
            // A null driveManager falls back to false, so no trip starts; the call goes through
            // only when the drive manager reports that no trip has started.
            if (gtaManager.driveManager?.isTripStarted()?.not() ?: false) {
                // timestamp and mode are not passed on to GTAManager.
                gtaManager.startTrip()
            }
        }
    }

    /**
     * Unlike startTrip, this calls through without checking isEnabled or whether a trip is
     * running.
     */
    override fun stopTrip(context: Context, timestamp: Long, mode: String?) {
        // timestamp and mode are not passed on to GTAManager.
        gtaManager.stopTrip()
    }

    override fun addMonitor(externalMonitor: ExternalMonitor) =
        gtaManager.addMonitor(externalMonitor)

    private fun encrypt(trip: Trip, callback: ResultCallback<ByteArray>) {
        this.tripEncrypter.encrypt(trip, callback)
    }

    private inner class TripCallbacks: GTAManager.TripLifeCycleCallbacks {
        override fun tripStopped(trip: Trip) {
            log.i("trip received.")

            if (trip == null) {
                return
            }

            log.i("Sending trip end callback.")
            tripEndCallback?.execute(Date(trip.tripEndTime))

            log.i("Encrypting trip.")
            // The end callback has already fired, so consumers get the end time even if encryption
            // fails; on failure only an error is logged and tripDataCallback is not called.
            encrypt(trip) { result ->
                val value = result.value
                when (value) {
                    null -> {
                        log.e("Could not encrypt trip: ${result.throwable}")
                    }
                    else -> {
                        log.i("Trip has been encrypted.")
                        tripDataCallback?.execute(value)
                    }
                }
            }
        }

        /**
         * A null trip produces no start callback.
         */
        override fun tripStarted(trip: Trip?) {
            trip?.let {
                tripStartCallback?.execute(Date(it.tripStartTime))
            }
        }

        override fun tripUpdated(trip: Trip?) {
            // Do nothing
        }
    }

    private inner class GTACallbacks : com.melriro.mobile.android.welvelio.GTACallbacks {
        override fun onSuccess() {
            // Do nothing
        }

        /**
         * onSuccess does nothing, so only failures reach tripStatusCallback, after conversion by
         * Status.from.
         */
        override fun onFailure(tdStatus: WelveLioStatus) {
            tripStatusCallback?.execute(Status.from(tdStatus))
        }
    }

    companion object {

        private val LOG_TAG = TripManager::class.java.simpleName

        // Looks up T in the trip detection container and its parents.
        private inline fun <reified T: Any> inject(): T {
            val root = Container.welveLio
            val key = T::class.java.canonicalName ?: T::class.java.toString()
            var container: Container? = root
            while (container != null) {
                // Every lookup passes the root container, not the one where the key is found, so a
                // factory in a parent still resolves with the welveLio container; a value of
                // the wrong type is skipped like a missing one.
                val o = container.injections[key]?.invoke(root, listOf()) as? T
                if (o != null) {
                    return o
                }
                container = container.parent
            }
            // Reached when every container up to the root lacks the key or yields a null or
            // wrongly typed value.
            throw InjectionException.UNDEFINED
        }

        /**
         * Folder in which [copyLocalTripFile] saves trip CSV files; null disables saving.
         */
        @JvmStatic
        var localTripFileFolder: File? = null

        /**
         * Saves the CSV into a new file in [localTripFileFolder] and deletes files there
         * that are older than one week.
         */
        @SuppressLint("SimpleDateFormat")
        internal fun copyLocalTripFile(csv: String) {
            // When the folder is null, the whole call does nothing.
            localTripFileFolder?.apply {
                try {
                    // File names have minute resolution, so two saves within the same minute write
                    // the same file and the second replaces the first.
                    val file = File(this,
                        "${SimpleDateFormat("yyyyMMdd-HHmm").format(Date())}.csv").also {
                        // mkdirs runs before writeText so that the first save creates the folder.
                        this@apply.mkdirs()
                        Logs.debug(LOG_TAG, "Save local trip file ${it.path}")
                        it.writeText(csv)
                    }

                    // One week in milliseconds.
                    val olderThan = SystemTimeSource.instance.run {
                        currentTimeMillis() - 604800000L
                    }

                    // Cleanup runs after the write and deletes only plain files whose lastModified
                    // is earlier than now minus 604800000 ms (7 × 24 × 3600 × 1000);
                    // subdirectories are kept, and a null listFiles result skips cleanup.
                    this@apply.listFiles()?.filter { it.isFile }?.filter {
                        it.lastModified() < olderThan
                    }?.forEach(File::delete)
                } catch (e: Exception) {
                    // Any exception from the write or the cleanup is logged and swallowed, so a
                    // failed write also skips the cleanup.
                    Logs.errorWithThrowable(LOG_TAG, "Save local trip file", e)
                }
            }
        }
    }
}
