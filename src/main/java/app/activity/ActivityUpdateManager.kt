/*
 * Turns activity-recognition results that Play services delivers as broadcasts into a SharedFlow,
 * one per update interval, kept in flowCache so that repeated subscriptions with the same interval
 * share it. When the first collector arrives, the flow registers a receiver for the update action
 * and requests updates with a PendingIntent that fires that action. The receiver then pushes each
 * extracted result into the flow's channel. When the last collector leaves, awaitClose unregisters
 * the receiver and removes the updates using an equal PendingIntent.
 */
package app.activity

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.RequiresPermission
import app.logging2.Logs
import app.recognition.ActivityUpdateProvider
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class ActivityUpdateManager : ActivityUpdateProvider {

    companion object {
        private val TAG = ActivityUpdateManager::class.java.simpleName
        private const val ACTIVITY_UPDATE_ACTION = "com.norsatia.android.ACTION_ACTIVITY_UPDATE"
    }

    /**
     * Created on first use; it runs both the shared flows and the receiver's send coroutines.
     */
    private val scope = lazy { CoroutineScope(Dispatchers.IO) }

    // One shared flow per requested update interval.
    private val flowCache: MutableMap<Long, SharedFlow<ActivityRecognitionResult>> = mutableMapOf()

    /**
     * Called both to request and to remove updates; the same request code, intent and flags give a
     * matching PendingIntent, so removal cancels the original request. For an interval of 10000
     * ms, the Long hash and so the request code is 10000.
     */
    private fun buildPendingIntent(context: Context, updateInterval: Long): PendingIntent {
        // Each interval uses its own request code, so every subscription maps to its own
        // PendingIntent; FLAG_MUTABLE lets Play services attach the result extras.
        return PendingIntent.getBroadcast(
            context, updateInterval.hashCode(), Intent(ACTIVITY_UPDATE_ACTION).setPackage(context.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    @RequiresPermission(
        anyOf = [
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION",
            "android.permission.ACTIVITY_RECOGNITION"
        ]
    )
    override fun subscribe(context: Context, updateInterval: Long): SharedFlow<ActivityRecognitionResult> {
        Logs.debug(TAG, "Subscribing to Activity Updates")
        // Only the first call for an interval builds the flow. With WhileSubscribed, shareIn runs
        // the callbackFlow block when a collector appears and cancels it after the last one
        // leaves. With replay 0, late collectors get only later results.
        return flowCache.getOrPut(updateInterval) {
            callbackFlow {
                val receiver = UpdateReceiver(this)
                // From Android 13 an export flag can be passed; not exported keeps other apps from
                // broadcasting to this receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.applicationContext.registerReceiver(
                        receiver,
                        IntentFilter(ACTIVITY_UPDATE_ACTION),
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    context.applicationContext.registerReceiver(receiver, IntentFilter(ACTIVITY_UPDATE_ACTION))
                }

                // The request is asynchronous; a failure is only logged, and the flow then stays
                // open without emitting.
                ActivityRecognition.getClient(context)
                    .requestActivityUpdates(updateInterval, buildPendingIntent(context, updateInterval))
                    .addOnSuccessListener {
                        Logs.debug(TAG, "Activity update start request succeeded")
                    }
                    .addOnFailureListener {
                        Logs.errorWithThrowable(TAG, "Request activity updates", it)
                    }

                // Runs when the last collector cancels: the receiver is unregistered and this
                // interval's PendingIntent removed.
                awaitClose {
                    Logs.debug(TAG, "Closing activity update client")
                    // Must use the same application context that the receiver was registered with.
                    context.applicationContext.unregisterReceiver(receiver)
                    ActivityRecognition.getClient(context)
                        .removeActivityUpdates(buildPendingIntent(context, updateInterval))
                        .addOnSuccessListener {
                            Logs.debug(TAG, "Activity update start request succeeded")
                        }
                        .addOnFailureListener {
                            Logs.errorWithThrowable(TAG, "Request activity update stop", it)
                        }
                }
            }.shareIn(scope.value, SharingStarted.WhileSubscribed(), 0)
        }
    }

    private inner class UpdateReceiver(private val producer: ProducerScope<ActivityRecognitionResult>) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent, another action, or an intent without result extras is logged and
            // dropped.
            if (intent == null || intent.action != ACTIVITY_UPDATE_ACTION || !ActivityRecognitionResult.hasResult(intent)) {
                Logs.debug(TAG, "Received activity update but Intent is empty")
                return
            }

            val result = ActivityRecognitionResult.extractResult(intent)
            result?.let {
                // trySend does not suspend; it fails if the channel's buffer is full or the flow
                // has already closed, and the failure is logged.
                scope.value.launch {
                    Logs.debug(TAG, "Received activity update: $it")
                    producer.trySend(it).onFailure { throwable ->
                        Logs.error(TAG, "Failed to send data: $throwable")
                    }
                }
                return
            }

            // Reached only when the intent reported a result but extraction still returned null.
            Logs.error(TAG, "Could not extract result: $intent")
        }
    }

}
