/*
 * Collects telemetry records into one Trip from three kinds of source: providers that push through
 * the ProviderListener callback, external record providers that deliver through a registered
 * callback, and record observers whose flows are collected in IO coroutines. Sources are added
 * before start(). start() sets the state to RECORDING and wires every source. stop() unwires them,
 * waits for the collecting jobs to end, runs PostProcessor on the trip and returns it. The same
 * Trip instance, created with its id at construction, is shared by every source and returned by
 * stop().
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import com.melriro.mobile.android.distracteddriving.DdrProvider.ProviderListener
import app.clock.SystemTimeSource
import app.logging2.Logs
import app.permissions.RecordObserver
import app.permissions.TelemetryRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale

class TripRecorder @JvmOverloads constructor(
    val context: Context,
    protected val mConfiguration: Configuration
) : ProviderListener {
    
    /**
     * Built once per recorder, so every start/stop cycle on this instance appends to the same Trip
     * and keeps the same id; generateTripId can read mConfiguration because the constructor has
     * already set it.
     */
    val recordingTrip = Trip().apply { tripId = generateTripId() }

    protected var mInternalTripCallbacks: InternalTripLifeCycleCallbacks? = null

    /**
     * Push-style providers; start() and stop() read its size once and index into it, so it should
     * be filled through addProvider before start().
     */
    val providers: ArrayList<Provider> = ArrayList()
    private val recordProviders: MutableList<RecordObserver> = mutableListOf()
    /**
     * One job per record observer launched in start(); stop() cancels and joins each one before
     * post-processing.
     */
    private val recordProviderJobs: MutableList<Job> = mutableListOf()
    /**
     * Created on first use, which happens only in start() when at least one record observer is
     * registered.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }

    //External providers
    private val mExternalProviders: List<ExternalRecordProvider> =
            mConfiguration.externalRecordProviders.map { provider -> provider.make() }
    
    /**
     * Read by the external-provider callback to drop records that arrive outside the
     * start()..stop() window.
     */
    private var state = State.NOT_RECORDING
    
    private enum class State {
        RECORDING,
        NOT_RECORDING
    }

    /**
     * Registers a callback on an external provider. Records it delivers while recording
     * are passed to [dataUpdated].
     */
    private fun listen(provider: ExternalRecordProvider) {
        provider.add(object : ExternalRecordCallback {
            override fun provide(record: ExternalRecord) {
                // The callback stays registered until ignore() runs, so this check discards
                // records delivered after stop() has set NOT_RECORDING.
                if (state != State.RECORDING) return
                dataUpdated(record)
            }
        })
        provider.enable()
    }

    /**
     * Undoes listen() in reverse order: it disables the provider first, then removes the callback.
     */
    private fun ignore(provider: ExternalRecordProvider) {
        provider.disable()
        provider.removeCallback()
    }

    /**
     * Shared sink for pushed provider records and external records; each record is appended to the
     * trip and logged, e.g. type 5 with payload x logs "Rec: 5 x".
     */
    override fun dataUpdated(record: TelemetryRecord) {
        recordingTrip.addRecord(record)
        val recordString = String.format(Locale.US, "Rec: %d %s", record.recordType, record.payload)
        Logs.debug(TAG, recordString)
    }

    /**
     * Joins the configuration uuid, the current time in ms and SDK_VERSION, so uuid "abc" at time
     * 1234 gives "abc_1234_3.csv".
     */
    fun generateTripId(): String {
        val ts = SystemTimeSource.instance.currentTimeMillis()
        val uuid = mConfiguration.uuid
        return String.format(Locale.US, "%s_%d_%s.csv", uuid, ts, SDK_VERSION)
    }
    
    /**
     * Forwards the trip start time to each external provider; it is separate from start() and does
     * not change state.
     */
    fun onTripStarted() {
        for (provider in mExternalProviders) {
            provider.onTripStarted(recordingTrip.tripStartTime)
        }
    }

    fun start(timestamp: Long) {
        // Set before any source is wired, so external records arriving during setup pass the state
        // check.
        state = State.RECORDING
        var i = 0
        val count = providers.size
        while (i < count) {
            providers[i].setProviderListener(this)
            providers[i].start(context)
            i++
        }
        // Start subscribing to the external providers
        for (provider in mExternalProviders) {
            listen(provider)
        }
        recordProviders.forEach { provider ->
            recordProviderJobs.add(scope.launch {
                // Each observer's flow is collected until its job is cancelled in stop(); its
                // records go straight to the trip, bypassing dataUpdated and its log line.
                provider.subscribeToRecords(context).collect { record ->
                    recordingTrip.addRecord(record)
                }
            })
        }
    }

    fun stop(timestamp: Long): Trip {
        // Cleared first, so external records arriving while providers are being shut down are
        // discarded.
        state = State.NOT_RECORDING
        var i = 0
        val count = providers.size
        while (i < count) {
            providers[i].stop()
            providers[i].setProviderListener(null)
            i++
        }
        // Blocks the calling thread until every collecting coroutine has finished, so the
        // observers are no longer adding records when post-processing runs.
        runBlocking { recordProviderJobs.forEach { job -> job.cancelAndJoin() } }
        // Stop all external providers
        for (provider in mExternalProviders) {
            ignore(provider)
        }
        val trip = recordingTrip
        // The trip handed to PostProcessor is the same instance that is returned.
        PostProcessor(mConfiguration, trip).postProcess()
        return trip
    }
    
    fun addProvider(provider: Provider) {
        providers.add(provider)
    }

    fun addRecordProvider(recordProvider: RecordObserver) {
        recordProviders.add(recordProvider)
    }

    fun getTripId(): String = recordingTrip.tripId

    /**
     * Sets the internal trip life cycle callbacks.
     *
     * @param callbacks conforms to internal trip life cycle callbacks
     */
    fun setInternalTripLifeCycleCallbacks(callbacks: InternalTripLifeCycleCallbacks) {
        mInternalTripCallbacks = callbacks
    }


    /**
     * Set the trip transport mode for the current trip
     *
     * @param transportMode is not allowed to null
     * @return is the update was executed
     */
    fun setTransportMode(transportMode: Trip.TransportMode): Boolean {
        // Overwrites the mode on the current trip; the result is always true.
        recordingTrip.transportMode = transportMode
        return true
    }
    
    companion object {
        private const val SDK_VERSION = "3"
        private const val TAG = "TripRecorder"
    }
}
