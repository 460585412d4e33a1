/*
 * Passes start, stop and reset on to each validator in the list and acts as their callback target.
 * A validated or discarded trip becomes a driving or notDriving event for the optional listener,
 * and then every validator is stopped.
 */
package com.melriro.mobile.android.welvelio.validators

import android.content.Context
import com.melriro.mobile.android.welvelio.DriveManagerEvent
import com.melriro.mobile.android.welvelio.EventListener

class TripValidationManager(private val context: Context,
                            private val listener: EventListener?,
                            private val list: List<TripValidator>) : TripValidatorCallbackListener, TripValidationManagerInterface {
    override fun start() {
        list.forEach {
            it.start(context)
        }
    }

    override fun stop() {
        list.forEach {
            it.stop(context)
        }
    }

    override fun reset() {
        list.forEach {
            it.reset()
        }
    }

    /**
     * With a null listener the event is dropped, but the validators are still stopped.
     */
    override fun onTripDiscarded(reason: String) {
        this.listener?.onEventDetected(DriveManagerEvent.notDriving)
        stop()
    }

    override fun onTripValidated() {
        this.listener?.onEventDetected(DriveManagerEvent.driving)
        stop()
    }
}
