/*
 * Declares a contract to start, stop, apply and query WelveLioState, with state changes exposed as
 * an Observable.
 */
package app.trip2

import com.cyrano.sense.model.WelveLioState
import io.reactivex.Observable

interface WelveLioManager {
    fun observeState(): Observable<WelveLioState>
    fun start()
    fun stop()
    fun applyState(state: WelveLioState)
    fun isPaused(): Boolean
    fun isDetecting(): Boolean
    fun isEnabled(): Boolean
}
