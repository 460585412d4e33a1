/*
 * Pairs a status code with optional data; the companion names the codes, where 0 means success and
 * each failure has a distinct value.
 */
package com.melriro.mobile.android.welvelio

class WelveLioStatus(val code: Int, val data: Any?) {

    constructor(code: Int) : this(code, null)

    companion object {
        const val RESULT_OK: Int = 0
        const val GOOGLE_API_CONNECTION_FAILURE: Int = 1
        const val GEOFENCE_NOT_AVAILABLE: Int = 10
        const val ACTIVITY_RECOGNITION_NOT_AVAILABLE: Int = 100
        const val SENSORS_INITIALIZATION_FAILURE: Int = 10000
        const val PERMISSION_DENIED: Int = 1000
    }
}
