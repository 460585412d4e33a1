/*
 * Maps play-services DetectedActivity type codes to record names. ON_FOOT and WALKING share
 * "walking", and unrecognised codes or a null activity give "unknown".
 */
package com.melriro.mobile.android.welvelio

import com.google.android.gms.location.DetectedActivity

class ActivityUtils {
	companion object {
		fun activityTypeFriendlyName(activityType: Int) : String =
			when (activityType) {
				DetectedActivity.IN_VEHICLE -> "automotive"
				DetectedActivity.ON_BICYCLE -> "cycling"
				DetectedActivity.ON_FOOT, DetectedActivity.WALKING -> "walking"
				DetectedActivity.RUNNING -> "running"
				DetectedActivity.STILL -> "stationary"
				DetectedActivity.TILTING -> "Tiling"
				else -> "unknown"
			}

		fun activityTypeFriendlyName(probableActivity: DetectedActivity?): String =	probableActivity?.let { activityTypeFriendlyName(it.type) } ?: "unknown"
	}
}
