package com.melriro.mobile.android.welvelio

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.logging2.Logs

/**
 * Base class for detectors that report `DriveManagerEvents` to their listener.
 */
abstract class Detector : Timeout, DataAnalyzer, EventListener {

    @JvmField
    var mActivityDetector: Detector? = null
    @JvmField
    var mSpeedDetector: SpeedDetector? = null
    /**
     * The confidence of the driving state
     */
    private var confidence: Int = 0

    open fun getConfidence(): Int = confidence

    open fun setConfidence(confidence: Int) {
        this.confidence = confidence
    }

    private val ioDispatcher: CoroutineDispatcher

    /**
     * Creates a new default `Detector`.
     */
    @JvmOverloads
    constructor(ioDispatcher: CoroutineDispatcher = Dispatchers.IO) : super(ioDispatcher) {
        this.ioDispatcher = ioDispatcher
    }

    override fun onEventDetected(event: DriveManagerEvent, confidence: Int) {
        // Forwards the event with its confidence unchanged; nothing is sent when no listener is
        // set.
        this.mEventListener?.onEventDetected(event, confidence)
    }

    override fun onTimeout(event: DriveManagerEvent) {
        Logs.debug(LOG_TAG, javaClass.simpleName + " Timeout, reporting " + event)
        // A timeout is forwarded without a confidence value, so the listener's single-argument
        // overload handles it.
        this.mEventListener?.onEventDetected(event)
    }

    /**
     * Allow to set the detector listener.
     *
     * @param listener
     * the listener to set
     */
    fun setDetectorListener(listener: EventListener?) {
        // setEventListener is called first, so the check below looks at mEventListener after that
        // call, not at the earlier listener.
        this.setEventListener(listener)
        if (mEventListener != null && listener != null) {
            Logs.debug(LOG_TAG, "Listener $listener was set again without unregistering the previous one")
        }
        // Replaces any earlier listener; only one listener receives events at a time.
        mEventListener = listener
    }

    override fun onEventDetected(event: DriveManagerEvent) {
        this.mEventListener?.onEventDetected(event)
    }

    /**
     * Allow to know the driving state from a detector.
     *
     * @return the driving state
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun isDriving(): Boolean {
        // Subclasses that report driving must override this; the default logs an error and returns
        // false.
        Logs.error(LOG_TAG, "${javaClass.simpleName} Calling default isDriving() method, always false")
        // may be implemented in sub classes
        return false
    }

    override fun onDetectorUpdated() {
        this.mEventListener?.onDetectorUpdated()
    }

    companion object {
        /**
         * Low confidence value.
         */
        protected const val LOW = 0
        private val LOG_TAG = Detector::class.java.simpleName
    }
}
