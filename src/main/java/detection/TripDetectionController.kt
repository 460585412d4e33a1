package detection

import com.cyrano.sense.model.WelveLioState
import io.reactivex.Observable

/**
 * Starts and stops trip detection and tells its state: detecting, a trip in progress, a trip being
 * processed, or disabled.
 */
interface TripDetectionController {
    fun updateState(state: WelveLioState)

    fun startWelveLio()

    fun stopWelveLio()

    fun isWelveLioEnabled(): Boolean

    fun isTripInProgress(): Boolean

    fun isProcessingTrip(): Boolean

    /** The current state first, then each change. */
    fun observeState(): Observable<WelveLioState>
}
