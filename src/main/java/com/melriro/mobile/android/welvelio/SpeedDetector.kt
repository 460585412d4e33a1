package com.melriro.mobile.android.welvelio

import android.content.Context
import android.location.Location
import androidx.annotation.IntDef
import app.clock.SystemTimeSource
import app.location.GeofenceProvider
import app.logging2.Logs
import kotlin.annotation.AnnotationRetention
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * using MINIMUM_SAMPLES speed updates determines if event is distinguished as driving or not driving
 */
class SpeedDetector(@State private var mInitialState: Int, timeToLive: Long) : Detector() {
    @IntDef(SPEED_MODE_NOT_DRIVING, SPEED_MODE_DRIVING)
    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    private val LOG_TAG = SpeedDetector::class.java.simpleName

    @State
    var state: Int = mInitialState
        private set
    /**
     * Overwritten in init by the constructor value; 10000 holds only until then.
     */
    private var timeToLive: Long = 10000

    @JvmField
    var mLastDrivingSpeedEventTime: Long = -1
    private var locationJob: Job? = null
    internal var scope: Lazy<CoroutineScope> = lazy { CoroutineScope(Dispatchers.IO) }

    @JvmField
    var mLastUpdatedTime: Long = 0
    private var speedTTL: Long = 120000

    // initial confidence depends on how long ago the last driving speed was seen
    private var confidence = getConfidenceForSpeedTimeStamp(mLastDrivingSpeedEventTime, speedTTL)

    /**
     * holds the last SPEED_QUEUE_MAX_SIZE speed values
     */
    @JvmField
    val mSpeeds = LimitedQueue<Float>(
        SPEED_QUEUE_MAX_SIZE
    )
    var previousLocation: Location? = null

    private fun startLocationProvider(context: Context) {
        stopLocationProvider()
        locationJob = scope.value.launch {
            GeofenceProvider.getLocationUpdates().subscribeToLocationUpdates(context)
                ?.collect { location ->
                    val loc = SpeedSpoofer.guessSpeedIfMissing(previousLocation, location)
                    mLastUpdatedTime = loc.time
                    mSpeeds.add(loc.speed)
                    handleSpeed(mSpeeds)
                    previousLocation = loc
                }
        }
    }

    private fun stopLocationProvider() {
        locationJob?.cancel()
        locationJob = null
    }


    /**
     * change of states also happens here
     *
     * @param speeds speed samples, ignored while fewer than MINIMUM_SAMPLES
     */
    fun handleSpeed(speeds: LimitedQueue<Float>) {
        startTimer(DELAY_MILLIS)
        // Each new sample pushes the silence timer back by DELAY_MILLIS, so the timeout fires only
        // after 160000 ms without a location update.
        if (speeds.size < MINIMUM_SAMPLES) {
            return
        }
        // Averages only the newest MINIMUM_SAMPLES entries; with a queue of 10 and MINIMUM_SAMPLES
        // 10 that is the whole queue, indices 0 until 10.
        if (isDrivingSpeed(
                speeds,
                max(0, speeds.size - MINIMUM_SAMPLES),
                speeds.size
            )
        ) {
            // Refreshed on every driving average, not just on the state change, so isDriving stays
            // true while driving speeds keep arriving.
            setLastDrivingSpeedEventTime(SystemTimeSource.instance.currentTimeMillis())
            if (state == SPEED_MODE_NOT_DRIVING) {
                state = SPEED_MODE_DRIVING
                Logs.debug(LOG_TAG, "Speed threshold passed, report DRIVING")
                // Events are reported only on a state transition; repeated driving averages do not
                // re-notify the listener.
                mEventListener?.onEventDetected(DriveManagerEvent.driving, 50)
            }
        } else if (state == SPEED_MODE_DRIVING) {
            state = SPEED_MODE_NOT_DRIVING
            Logs.debug(LOG_TAG, "Hasn't passed speed threshold, report NOT DRIVING")
            mEventListener?.onEventDetected(DriveManagerEvent.notDriving, 50)
        }
        mEventListener?.onDetectorUpdated()
    }

    /**
     * Driving only while in driving state and the last driving speed event is not older than timeToLive
     */
    override fun isDriving(): Boolean =
        (state == SPEED_MODE_DRIVING
                && mLastDrivingSpeedEventTime + timeToLive > SystemTimeSource.instance
            .currentTimeMillis())

    override fun onTimeout(event: DriveManagerEvent) {
        // A timeout means no speed sample arrived for DELAY_MILLIS, so it forces not driving with
        // full confidence 100, unlike the 50 used for speed-based changes.
        state = SPEED_MODE_NOT_DRIVING
        mEventListener?.onEventDetected(DriveManagerEvent.notDriving, 100)
    }

    override fun getConfidence(): Int {
        return confidence
    }

    fun reset(@State state: Int) {
        this.state = state
        mLastDrivingSpeedEventTime = 0
        mLastUpdatedTime = 0
        mSpeeds.clear()
    }

    /**
     *
     * @param startIndex start index of speed array
     * @param endIndex end index of speed array
     * @return True if speed avg is driving speed
     */
    private fun isDrivingSpeed(speeds: LimitedQueue<Float>?, startIndex: Int, endIndex: Int): Boolean {
        var sum = 0f
        // Rejects empty or inverted ranges before any indexing.
        if (endIndex <= startIndex || startIndex < 0) {
            Logs.debug(LOG_TAG, "Wrong argument passed to isDrivingSpeed, ignoring")
            return false
        }
        if (endIndex - startIndex < MINIMUM_SAMPLES) {
            Logs.debug(LOG_TAG, "Not enough data to calculate speed, ignoring")
            return false
        }
        // endIndex is exclusive, so the queue must hold at least endIndex entries.
        if (speeds == null || speeds.size < endIndex) {
            return false
        }
        for (i in startIndex until endIndex) {
            sum += speeds[i]
        }
        // Example: ten samples summing to 70 m/s give avg 7.0, above MINIMUM_SPEED 6.0, so this
        // counts as driving.
        val avg = sum / (endIndex.toFloat() - startIndex)
        return avg > MINIMUM_SPEED
    }

    /**
     * Time at which [SpeedDetector] found that we are going above [MINIMUM_SPEED]
     */
    val lastDrivingSpeedEventTime: Long
        get() = mLastDrivingSpeedEventTime

    @Synchronized
    fun setLastDrivingSpeedEventTime(time: Long) {
        mLastDrivingSpeedEventTime = time
    }

    override fun start(context: Context, timestamp: Long, params: List<Any>) {
        Logs.debug(LOG_TAG, "Start speed detector")
        // Each start begins from the configured initial state, not whatever state the previous run
        // ended in.
        state = mInitialState
        startLocationProvider(context)
        mLastUpdatedTime = SystemTimeSource.instance.currentTimeMillis()
        startTimer(DELAY_MILLIS)
    }

    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop speed detector")
        stopLocationProvider()
        super.stopTimer()
    }

    override fun isTimedOut(referenceTime: Long): Boolean {
        // A nextTimeoutTime below 1 means no timer is armed and never counts as timed out.
        return nextTimeoutTime >= 1L && nextTimeoutTime < referenceTime
    }

    override fun setConfidence(confidence: Int) {
        this.confidence = confidence
    }

    fun setInitialState(@State initialState: Int) {
        mInitialState = initialState
    }

    companion object {
        // Number of sample we are using to decide if we are driving or not
        const val MINIMUM_SAMPLES = 10
        private const val TTL = true
        const val SPEED_MODE_DRIVING = 1
        const val SPEED_MODE_NOT_DRIVING = 0

        /**
         * Compared against Location.speed, which is in metres per second.
         */
        const val MINIMUM_SPEED = 6.0f
        protected const val SPEED_QUEUE_MAX_SIZE = 10
        protected const val DELAY_MILLIS: Long = 160000

        /**
         * 100 for a driving speed seen just now, falling linearly to 0 once it is ttl old; 0 when
         * none has been seen.
         */
        private fun getConfidenceForSpeedTimeStamp(timestamp: Long, ttl: Long): Int {
            if (timestamp <= 0 || ttl <= 0) return 0
            val age = (SystemTimeSource.instance.currentTimeMillis() - timestamp).coerceAtLeast(0)
            return if (age >= ttl) 0 else (100 * (ttl - age) / ttl).toInt()
        }
    }

    init {
        this.timeToLive = timeToLive
    }
}
