/*
 * Both take an Android context; only starting returns a Status.
 */
package com.melriro.mobile.android.welvelio.validators

import android.content.Context
import com.melriro.mobile.android.welvelio.Status

interface TripValidatorInterface {
    fun start(context: Context): Status
    fun stop(context: Context)
}
