/*
 * Reads the Awareness fence's current state and fence key from an incoming Intent. Each call
 * extracts the FenceState from the Intent again.
 */
package com.melriro.mobile.android.welvelio

import android.content.Intent
import com.google.android.gms.awareness.fence.FenceState

open class FenceStateUtils {
    fun retrieveCurrentState(intent: Intent): Int = FenceState.extract(intent).currentState

    fun retrieveFenceKey(intent: Intent): String = FenceState.extract(intent).fenceKey
}
