/*
 * Collects activity updates on an IO coroutine and passes each non-empty update to the base
 * provider's listener as a record. start launches a single collecting job and refuses to start
 * again while that job exists. stop cancels the job and clears it so start can run again. Each
 * record joins the update's probable activities as "name:confidence" pairs and carries the
 * update's own time.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import activity.ActivityRecognitionHub
import app.recognition.ActivityUpdateProvider
import app.logging2.Logs
import com.google.android.gms.location.DetectedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivityUpdateRecordProvider : BaseProvider() {
	internal val LOG_TAG = ActivityUpdateRecordProvider::class.java.simpleName
	private val scope by lazy { CoroutineScope(Dispatchers.IO) }
	private var activityJob: Job? = null

	override fun start(context: Context) {
		Logs.debug(LOG_TAG, "Start activity record provider")
		// A non-null job means collection is already running, so a second subscription is not
		// launched.
		if (activityJob != null) {
			Logs.error(LOG_TAG, "ActivityFilteredProvider already started")
			return
		}
		super.start(context)
		Logs.debug(LOG_TAG, "Subscribe to activity updates")
		activityJob = scope.launch {
			val flow = ActivityUpdateProvider.updates(ActivityRecognitionHub.updateClient(), context)
			// If updates returns null, the job ends without sending anything.
			flow?.collect { update ->
				if (update.getProbableActivities()
						.isNotEmpty()
				) {
					// isNotEmpty checks the builder, so the comma goes in only before the second
					// and later entries: vehicle 80 and still 20 give
					// "automotive:80,stationary:20".
					val logEntry = buildString {
						for (activity in update.getProbableActivities()) {
							if (isNotEmpty()) {
								append(",")
							}
							append(formatForLog(activity))
						}
					}
					Logs.debug(LOG_TAG, "Activity update: $logEntry")
					mListener?.dataUpdated(StringRecord(10849, logEntry, update.getTime()))
				}
			}
		}
	}

	override fun stop() {
		Logs.debug(LOG_TAG, "Stop activity record provider")
		activityJob?.cancel()
		activityJob = null
		super.stop()
	}

	internal fun formatForLog(activity: DetectedActivity): String {
		return StringBuilder()
			.append(ActivityUtils.activityTypeFriendlyName(activity.type))
			.append(":")
			.append(activity.confidence)
			.toString()
	}
}
