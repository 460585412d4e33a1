/*
 * Reports how an operation ended: success carries nothing, failure carries a WelveLioStatus.
 */
package com.melriro.mobile.android.welvelio

interface GTACallbacks {
    fun onSuccess()
    fun onFailure(result: WelveLioStatus)
}
