/*
 * Callback that DrivingDetector runs after its driving state changes; it carries no data.
 */
package com.melriro.mobile.android.welvelio

interface DrivingListener {
    fun onDrivingStateChanged()
}
