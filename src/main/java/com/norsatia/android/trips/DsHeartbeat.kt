/*
 * Reports the app's permission state to the gateway as a heartbeat run by WorkManager.
 * HeartbeatWorker takes the current identity from the trip manager, builds a TripStatusReporter
 * around a HeartbeatSender and suspends until the sender's callback resumes it. TripStatusReporter
 * asks PermissionChecker which tracked permissions are granted and which are missing, packs both
 * lists into a JSON object and passes it, with the identity, to the sender.
 */
package com.norsatia.android.trips

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.logging2.Logs
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.gateway.HeartbeatSend
import com.melriro.mobile.android.gateway.HeartbeatSender
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Sends the current state of the app to the gateway as a heartbeat.
 */
object DsHeartbeat {
    private val TAG = DsHeartbeat::class.java.simpleName
    private val CLASS_NAME = DsHeartbeat::class.java.name
    /**
     * A getter, so the identity is read again from the trip manager on each access rather than
     * cached.
     */
    private val identity: Identity? get() = DsTripManager.getIdentity()

    class HeartbeatWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
        override suspend fun doWork(): ListenableWorker.Result {
            // With no identity (none before the trip manager's session starts) there is nothing to
            // report, so the run is reported as successful and is not retried.
            val id = identity ?: return ListenableWorker.Result.success()
            // The worker stays suspended until the sender calls execute on the callback, which
            // resumes the continuation with the worker's result.
            return suspendCoroutine<ListenableWorker.Result?> {
                continuation -> TripStatusReporter(applicationContext, heartbeatSender = HeartbeatSender())
                    .send(id, HeartbeatCallback(continuation))
            } ?: ListenableWorker.Result.success()
        }

        // Turns the sender's asynchronous result into a worker result, and must resume the
        // continuation exactly once, since a second resume throws IllegalStateException.
        private class HeartbeatCallback(private val continuation: Continuation<ListenableWorker.Result>) : ResultCallback<ByteArray> {
            override fun execute(result: com.melriro.mobile.android.common.Result<ByteArray>) {
                when (val throwable = result.throwable) {
                    null -> {
                        Logs.info(TAG, "Heartbeat sent")
                        continuation.resume(ListenableWorker.Result.success())
                    }
                    else -> {
                        Logs.errorWithThrowable(TAG, "Failed to send heartbeat", throwable)
                        // A failed send is reported as failure rather than retry, so WorkManager
                        // does not reschedule this run.
                        continuation.resume(ListenableWorker.Result.failure())
                    }
                }
            }
        }
    }

    class TripStatusReporter(
        private val context: Context,
        private val heartbeatSender: HeartbeatSend
    ) {
        /**
         * Builds an object with two arrays, permissionsAvailable and permissionsMissing; if
         * building either array throws JSONException it returns null, and send still goes ahead
         * with a null status.
         */
        private fun buildStatusJson(): String? {
            val tripStatus = JSONObject()
            try {
                tripStatus.put("permissionsAvailable", JSONArray(PermissionChecker.getGrantedPermissions(context)))
                tripStatus.put("permissionsMissing", JSONArray(PermissionChecker.getMissingPermissions(context)))
            } catch (e: JSONException) {
                Logs.errorWithThrowable(TAG, "Build JSON", e)
                return null
            }
            // Any newlines are replaced with spaces so the status string travels as a single line.
            return tripStatus.toString().replace("\n", " ")
        }

        private fun getExtraStatus(): String? {
            return null
        }

        fun send(identity: Identity, callback: ResultCallback<ByteArray>) {
            heartbeatSender.sendHeartbeat(
                identity,
                getExtraStatus(),
                buildStatusJson(),
                callback)
        }
    }

    /**
     * Lists which of the tracked permissions are granted or missing.
     */
    @Deprecated("Use the real DsPermissionManager")
    private object PermissionChecker {
        /**
         * Entries depend on the API level: below 29 the background location entry is null and gets
         * skipped, and activity recognition uses the Play services permission name. On API 28 four
         * permissions are checked; on 29 and above, five.
         */
        private val permissions = listOf(
            if (Build.VERSION.SDK_INT < 29) null else Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            if (Build.VERSION.SDK_INT < 29) "com.google.android.gms.permission.ACTIVITY_RECOGNITION" else Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            Manifest.permission.FOREGROUND_SERVICE)

        fun getGrantedPermissions(context: Context): List<String> {
            val result = ArrayList<String>()
            for (permission in permissions) {
                if (permission == null) {
                    continue
                }
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    result.add(permission)
                }
            }
            return result
        }

        /**
         * The mirror of getGrantedPermissions, so each non-null permission lands in exactly one of
         * the two lists for a given check.
         */
        fun getMissingPermissions(context: Context): List<String> {
            val result = ArrayList<String>()
            for (permission in permissions) {
                if (permission == null) {
                    continue
                }
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    result.add(permission)
                }
            }
            return result
        }
    }
}
