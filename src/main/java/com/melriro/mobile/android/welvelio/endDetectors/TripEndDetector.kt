package com.melriro.mobile.android.welvelio.endDetectors

import com.melriro.mobile.android.welvelio.Timeout

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Base class for the detectors that report when a trip ends
 */
abstract class TripEndDetector(
    listener: TripEndDetectionCallbackListener,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): Timeout(ioDispatcher), TripEndDetectionInterface, TripEndDetectionCallbackListener {

    /**
     * This is kept as a var so subclasses can replace the callback that receives onTripEnded.
     */
    protected var listener: TripEndDetectionCallbackListener = listener
}
