/*
 * Registers for activity-transition events and turns each delivered transition into a string
 * record for the current listener. start builds a request through the hub's activity client, adds
 * enter-and-exit transitions for vehicle, bicycle and walking and single-flag transitions for
 * still and running, then submits it. stop cancels that request with the context given at
 * construction. The listener is set on its own through setProviderListener and is read at each
 * event, so events that arrive before it is set are dropped. The companion maps between
 * DetectedActivityType values and the names used in records.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import com.melriro.mobile.android.distracteddriving.DdrProvider.ProviderListener
import androidx.annotation.VisibleForTesting
import activity.ActivityRecognitionHub
import activity.ActivityResult
import activity.ActivityUpdateRequest
import activity.DetectedActivityType
import app.clock.SystemTimeSource
import app.logging2.Logs

class ActivityTransitionRecordProvider(private val stopContext: Context, private val gtaCallbacks: GTACallbacks?) : BaseProvider() {
	private var activityRequest: ActivityUpdateRequest? = null
	private var providerListener: ProviderListener? = null

	/**
	 * Reports true whether or not start has run or stop has cancelled the request.
	 */
	override val isStarted: Boolean
		get() = true

	override fun start(context: Context) {
		Logs.debug(LOG_TAG, "Start activity transition provider")
		activityRequest = ActivityRecognitionHub.getActivityClient()
			.newRequest()
			.onSuccess { gtaCallbacks?.onSuccess() }
			.onFailure { gtaCallbacks?.onFailure(WelveLioStatus(100)) }

			// Add the available activity transitions
			.addTransitionWithFlags(DetectedActivityType.IN_VEHICLE, true, true)
			.addTransitionWithFlags(DetectedActivityType.ON_BICYCLE, true, true)
			.addTransitionWithFlags(DetectedActivityType.WALKING, true, true)
			.addTransition(DetectedActivityType.STILL, true)
			.addTransition(DetectedActivityType.RUNNING, true)

			// Sets the activity transition receiver and action
			.listen(ACTION_ACTIVITY_TRANSITION) { activity: ActivityResult ->
				val systemTimeSource = SystemTimeSource.instance
				val nowMillis: Long = systemTimeSource.currentTimeMillis()
				// Transitions are walked in the reverse of the order the result returns them, and
				// every record from one delivery shares the same nowMillis stamp.
				for (event in activity.transitions().asReversed()) {
					// Plain difference between nowMillis and the event's timestamp, for example
					// 10000 - 7500 gives 2500.
					val elapsedTime = nowMillis - event.timestamp()
					// Payload is "10851,<name>,<0 on enter, 1 on exit>,<elapsed>", so entering
					// IN_VEHICLE 2500 earlier gives "10851,automotive,0,2500".
					val record = StringRecord(999,
						"10851,${tripRecordActivityName(event.activityType())},${if (event.isEnter()) 0 else 1},$elapsedTime",
						nowMillis)
					Logs.debug(LOG_TAG, "Activity transition " + event + " timediff=" + elapsedTime + " record=" + record)
					providerListener?.dataUpdated(record)
				}
			}
			.submit(context, "Activity transition provider")
	}

	override fun stop() {
		Logs.debug(LOG_TAG, "Stop activity transition provider")
		// With no pending request stop does nothing, and clearing the field makes a second stop
		// skip the cancel.
		activityRequest?.let {
			it.cancel(stopContext, "Activity transition provider")
			activityRequest = null
		}
	}

	override fun setProviderListener(listener: ProviderListener?) {
		providerListener = listener
	}

	companion object {
		private val LOG_TAG = ActivityTransitionRecordProvider::class.java.simpleName

		/**
		 * Reverses tripRecordActivityName for the six known names, and any other string, "unknown"
		 * included, gives UNKNOWN. ON_FOOT is written as "walking" and so comes back as WALKING.
		 */
		fun tripRecordActivityType(name: String): DetectedActivityType {
			return when (name) {
				"Tiling" -> DetectedActivityType.TILTING
				"stationary" -> DetectedActivityType.STILL
				"automotive" -> DetectedActivityType.IN_VEHICLE
				"walking" -> DetectedActivityType.WALKING
				"cycling" -> DetectedActivityType.ON_BICYCLE
				"running" -> DetectedActivityType.RUNNING
				else -> DetectedActivityType.UNKNOWN
			}
		}

		fun tripRecordActivityName(activityType: DetectedActivityType): String {
			return when (activityType) {
				DetectedActivityType.IN_VEHICLE -> "automotive"
				DetectedActivityType.ON_BICYCLE -> "cycling"
				DetectedActivityType.ON_FOOT, DetectedActivityType.WALKING -> "walking"
				DetectedActivityType.RUNNING -> "running"
				DetectedActivityType.STILL -> "stationary"
				DetectedActivityType.TILTING -> "Tiling"
				else -> "unknown"
			}
		}

		@VisibleForTesting
		internal const val ACTION_ACTIVITY_TRANSITION = "c.i.gta.ActivityProvider"
	}
}
