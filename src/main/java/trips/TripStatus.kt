package trips

import app.clock.SystemTimeSource
import com.melriro.mobile.android.tripdetectionumbrella.Uploader
import com.melriro.mobile.android.welvelio.GtaManagerWrapper
import com.melriro.mobile.android.welvelio.Status

/**
 * Snapshot of trip detection handed to the trip status listeners: the trip state, when it was
 * reached and the result of the last operation.
 */
class TripStatus @JvmOverloads constructor(
    private val tripManager: GtaManagerWrapper?,
    private val uploader: Uploader,
    val state: TripState,
    val timeMillis: Long = SystemTimeSource.instance.currentTimeMillis(),
    val result: Status = Status.Success(),
) {
    enum class TripState {
        DISABLED,
        ENABLED,
        STARTED,
        STOPPED
    }

    /**
     * Whether trip detection is running; false before the trip manager exists.
     */
    val isRunning: Boolean
        get() = tripManager?.isEnabled ?: false

    override fun toString(): String = "TripStatus(state=$state, timeMillis=$timeMillis, result=$result)"
}
