/*
 * Keeps a single trip-detection session that connects a trip manager built from a
 * TripManagerBuilder to status listeners and a file uploader. initialize creates the manager and
 * re-enables it if the saved preference says so. It also configures the uploader and schedules or
 * cancels periodic WorkManager uploads. startSession is expected within a second afterwards to
 * record the start time and trigger an upload. Trip start, stop and status callbacks from the
 * manager all go through notifyTripState, which stores the new state and fans it out to every
 * listener. Recorded trip bytes are written to a file and then handed to the uploader.
 */
package com.norsatia.android.trips

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.clock.SystemTimeSource
import com.melriro.mobile.android.common.Callback
import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.DeviceIdentifier
import com.melriro.mobile.android.common.Directories
import com.melriro.mobile.android.common.Factory
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.common
import com.melriro.mobile.android.welvelio.ExternalMonitor
import com.melriro.mobile.android.welvelio.ExternalRecordProvider
import com.melriro.mobile.android.welvelio.Feature
import com.melriro.mobile.android.welvelio.GtaManagerWrapper
import com.melriro.mobile.android.welvelio.ImsPreferences
import com.melriro.mobile.android.welvelio.Status
import com.melriro.mobile.android.welvelio.TelemetryEvent
import com.melriro.mobile.android.welvelio.TripManager
import com.melriro.mobile.android.welvelio.TripNotificationFactory
import com.melriro.mobile.android.tripdetectionumbrella.FileUploader
import com.melriro.mobile.android.tripdetectionumbrella.TripFileWriter
import com.melriro.mobile.android.tripdetectionumbrella.Uploader
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging2.LogManager
import app.logging2.Logs
import app.logging2.NotInitializedException
import trips.TripStatus

@Suppress("UnusedPrivateProperty")
@SuppressLint("StaticFieldLeak")
object DsTripManager {
  private val TAG = DsTripManager::class.java.simpleName

  /**
   * Zero means startSession has not run yet; the delayed check in initialize and the duplicate
   * check in startSession both rely on this.
   */
  private var initTimeMillis: Long = 0
  /**
   * Stays null until initialize, and every use goes through ?. so enable or disable before that
   * only update the preference and notify listeners.
   */
  private var gtaManager: GtaManagerWrapper? = null
  private var uploader: Uploader = FileUploader
  private var statusListener: TripStatusListener? = null
  private val listeners = java.util.ArrayList<TripStatusListener>()
  /**
   * The state last passed to notifyTripState; enable only starts the manager while it is DISABLED.
   */
  private var tripState: TripStatus.TripState = TripStatus.TripState.DISABLED
  private var identityProvider: IdentityProvider? = null

  private fun createTripManager(builder: TripManagerBuilder) {
    gtaManager =
      TripManager(
        builder.telemetryEvents,
        builder.recordProviderFactories,
        builder.tripNotificationFactory,
        builder.features,
      ).apply {
        for (monitor in builder.monitors) {
          addMonitor(monitor)
        }
        // Status updates from the manager keep the current tripState and only change the reported
        // Status.
        tripStatusCallback = Callback { onStatusChanged(it) }
      }
  }

  /**
   * Directories and DeviceIdentifier are resolved from the container on every call, so the trip
   * file is written before the upload is requested.
   */
  private fun writeAndUploadTripData(bytes: ByteArray) {
    val directories: Directories = Container.common.inject()
    val deviceIdentifier: DeviceIdentifier = Container.common.inject()
    TripFileWriter.writeTripData(bytes, directories, deviceIdentifier)
    uploader.upload()
  }

  /**
   * The provider is stored before the duplicate check. A repeated call therefore replaces it, and
   * if the check does not throw, it also resets initTimeMillis and uploads again.
   */
  fun startSession(application: Application, callback: IdentityProvider) {
    identityProvider = callback
    if (initTimeMillis != 0L) throwDuplicateInit()

    initTimeMillis = SystemTimeSource.instance.currentTimeMillis()
    uploader.upload()
  }

  /**
   * Always logs, but throws only while LogManager.enabled is true; otherwise execution continues
   * past the call site.
   */
  private fun throwDuplicateInit() {
    val ex = NotInitializedException("Must only call initializeFileUploader once during SDK initialization")
    Logs.errorWithThrowable(TAG, "", ex)
    if (LogManager.enabled) throw ex
  }

  private fun notifyTripState(
    newState: TripStatus.TripState,
    timeMillis: Long = 0L,
    status: Status = Status.Success(),
  ) {
    tripState = newState
    // Zero means "now". For example, onTripStarted passes the trip Date's epoch milliseconds,
    // while onStatusChanged passes nothing and gets the current clock.
    val nowMillis = timeMillis.takeUnless { it == 0L } ?: SystemTimeSource.instance.currentTimeMillis()
    // The single builder listener and every added listener each get a fresh
    // TripStatus built from the same state, time and status.
    statusListener?.onTripStateChanged(TripStatus(gtaManager, uploader, newState, nowMillis, status))

    listeners.forEach {
      it.onTripStateChanged(TripStatus(gtaManager, uploader, newState, nowMillis, status))
    }
  }

  /**
   * The preference is written first, so a later initialize will not re-enable detection even if no
   * manager exists yet.
   */
  fun disable(context: Context, deleteTripFiles: Boolean) {
    Logs.info(TAG, "Disable Trip Manager")
    ImsPreferences.putBoolean(context, "IS_TRIP_DETECTION_ENABLED", false)
    gtaManager?.disable(context.applicationContext)
    // With false, stored trip files and the uploader are left as they are; only detection stops.
    if (deleteTripFiles) {
      uploader.disable()
      uploader.delete()
    }

    notifyTripState(newState = TripStatus.TripState.DISABLED)
  }

  @SuppressLint("BinaryOperationInTimber")
  fun enable(context: Context) {
    Logs.info(TAG, "Enable Trip Manager")
    ImsPreferences.putBoolean(context, "IS_TRIP_DETECTION_ENABLED", true)
    // The manager is disabled before being re-enabled so that it starts fresh with the three
    // callbacks. ENABLED is reported in both branches, so a call during a trip changes tripState
    // from STARTED to ENABLED.
    if (tripState == TripStatus.TripState.DISABLED) {
      gtaManager?.disable(context)
      gtaManager?.enable(
        context.applicationContext,
        { tripStartDate -> onTripStarted(tripStartDate) },
        { tripEndDate -> onTripStopped(tripEndDate) },
        { writeAndUploadTripData(it) },
      )
    } else {
      Logs.error(TAG, "DsTripManager.enableTripManager called when trip manager is already enabled")
    }
    notifyTripState(newState = TripStatus.TripState.ENABLED)
  }

  fun initialize(application: Application, builder: TripManagerBuilder) {
    // The existing manager is the once-only guard, because createTripManager is what sets it.
    if (gtaManager != null) {
      val message = "DsTripManager must only be initialized once from Application.onCreate()"
      Logs.error(TAG, "Attempt to re-initialize DsTripManager, throwing exception")
      throw IllegalStateException(message)
    }

    // @formatter:off
    Logs.info(TAG, "Initialize trip manager: ${Build.MANUFACTURER} ${Build.MODEL}, " +
      "Android ${Build.VERSION.RELEASE} SDK ${Build.VERSION.SDK_INT}, " +
      "targetSdk=${application.applicationInfo.targetSdkVersion}" +
      "\ntripdetectionumbrella:1.15.0, welvelio:3.10.0, portal:1.15.0, gateway:1.15.0, common:1.15.0")
    // @formatter:on

    statusListener = builder.statusListener
    // Must run before the preference check so that enable has a manager to start.
    createTripManager(builder)
    if (ImsPreferences.getBoolean(
        application,
        "IS_TRIP_DETECTION_ENABLED",
        false,
      )
    ) {
      enable(application)
    }
    uploader.initialize(application, builder.uploadWiFiOnly)

    // Both branches use the unique work name "PeriodicLogUploader", so switching the builder flag
    // between launches adds or removes the same job.
    if (builder.periodicUploadEnabled) {
      schedulePeriodicUpload(application, builder.intervalHours)
    } else {
      cancelPeriodicUpload(application)
    }

    // Reports an error if startSession has not been called within a second
    CoroutineScope(Dispatchers.IO).launch {
      // If startSession has not set initTimeMillis after one second, the error is reported on the
      // IO dispatcher rather than on the caller's thread.
      @Suppress("MagicNumber") delay(1000)
      if (getInitTimeMillis() == 0L) throwDuplicateInit()
    }
  }

  @Suppress("MagicNumber")
  fun schedulePeriodicUpload(context: Context, intervalHours: UInt) {
    // The builder's interval is 24 hours unless set otherwise. WorkManager raises periods below
    // its 15-minute minimum to that minimum.
    val workRequest =
      PeriodicWorkRequestBuilder<UploadWorker>(intervalHours.toLong(), TimeUnit.HOURS)
        .build()
    // REPLACE swaps any already-enqueued job with the same name, so each initialize restarts the
    // schedule with the current interval.
    WorkManager.getInstance(context)
      .enqueueUniquePeriodicWork(
        "PeriodicLogUploader",
        ExistingPeriodicWorkPolicy.REPLACE,
        workRequest,
      )
    Logs.info(TAG, "Log files will be uploaded every $intervalHours hours.")
  }

  fun cancelPeriodicUpload(context: Context) {
    WorkManager.getInstance(context).cancelUniqueWork("PeriodicLogUploader")
    Logs.info(
      TAG,
      "Scheduled uploader cancelled. Log files will be uploaded with trips only.",
    )
  }

  @JvmStatic
  fun getInitTimeMillis() = initTimeMillis

  @JvmStatic
  fun getUploader() = uploader

  @Suppress("unused")
  private fun onStatusChanged(status: Status?) {
    // A null status from the manager is reported as Success.
    notifyTripState(tripState, status = status ?: Status.Success())
  }

  @Suppress("unused")
  private fun onTripStarted(date: Date) {
    notifyTripState(TripStatus.TripState.STARTED, timeMillis = date.time)
  }

  @Suppress("unused")
  private fun onTripStopped(date: Date) {
    notifyTripState(TripStatus.TripState.STOPPED, timeMillis = date.time)
  }

  fun addTripStatusListener(tripStatusListener: TripStatusListener) {
    listeners.add(tripStatusListener)
  }

  fun getTripState() = tripState

  fun getIdentity(): Identity? = identityProvider?.getIdentity()

  fun getTripStatus() = TripStatus(gtaManager, uploader, tripState)

  fun setUploadWiFiOnly(uploadWiFiOnly: Boolean) {
    uploader.setUploadWiFiOnly(uploadWiFiOnly)
  }

  class UploadWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Reports success whatever the upload does, so WorkManager never retries this run.
     */
    override fun doWork(): Result {
      getUploader().upload()
      return Result.success()
    }
  }

  /**
   * Queried on every getIdentity call, which returns null until startSession has stored a
   * provider.
   */
  interface IdentityProvider {
    fun getIdentity(): Identity
  }

  /**
   * Collects configuration for initialize. Options without a public setter keep their defaults:
   * periodic upload on, every 24 hours.
   */
  class TripManagerBuilder {

    /**
     * Must be set through withTripNotificationFactory before initialize; otherwise reading it in
     * createTripManager throws UninitializedPropertyAccessException.
     */
    lateinit var tripNotificationFactory: TripNotificationFactory

    var statusListener: TripStatusListener? = null
      private set

    /**
     * Each monitor is added to the manager in list order.
     */
    val monitors: MutableList<ExternalMonitor> = ArrayList()
    val recordProviderFactories: MutableList<Factory<ExternalRecordProvider>> = ArrayList()

    /**
     * LinkedHashSet drops duplicate features while keeping insertion order.
     */
    val features: MutableSet<Feature> = LinkedHashSet()
    val telemetryEvents: MutableSet<TelemetryEvent> = LinkedHashSet()
    var uploadWiFiOnly: Boolean = false
      private set

    var periodicUploadEnabled: Boolean = true
      private set

    /**
     * Interval in hours between successive file uploads. The default value is 24 hours.
     */
    var intervalHours: UInt = 24u
      private set

    /**
     * Each provider is wrapped in a factory, so the manager receives factories that return these
     * already-built instances.
     */
    fun addRecordProviders(externalRecordProviders: Collection<ExternalRecordProvider>) =
      apply { this.recordProviderFactories.addAll(externalRecordProviders.map { RecordProviderFactory(it) }) }

    fun addRecordProviderArray(vararg externalRecordProviders: ExternalRecordProvider) =
      addRecordProviders(externalRecordProviders.toList())

    fun addFeatures(features: Collection<Feature>) = apply { this.features.addAll(features) }

    fun addFeatureArray(vararg features: Feature) = addFeatures(features.toList())

    fun withTripNotificationFactory(tripNotificationFactory: TripNotificationFactory) =
      apply { this.tripNotificationFactory = tripNotificationFactory }

    fun addTelemetryEvents(telemetry: Collection<TelemetryEvent>) =
      apply { this.telemetryEvents.addAll(telemetry) }

    fun withUploadWiFiOnly(isUploadWiFiOnly: Boolean) = apply { this.uploadWiFiOnly = isUploadWiFiOnly }

    private class RecordProviderFactory<T : ExternalRecordProvider>(
      private val recordProvider: T,
    ) : Factory<T> {
      /**
       * Returns the same wrapped instance on every call instead of creating a new one.
       */
      override fun make() = recordProvider
    }
  }

  /**
   * Receives a new TripStatus for each state or status change, including repeats of the same
   * state.
   */
  interface TripStatusListener {
    fun onTripStateChanged(tripStatus: TripStatus)
  }
}
