package com.melriro.mobile.android.welvelio

import com.melriro.mobile.android.common.ResultCallback

/**
 * Interface for encrypting Trip objects.
 */
interface TripEncrypter {

    /**
     * Result is delivered through callback rather than returned.
     */
    fun encrypt(trip: Trip, callback: ResultCallback<ByteArray>)

}
