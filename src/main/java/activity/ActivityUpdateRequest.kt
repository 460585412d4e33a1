package activity

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.logging2.Logs
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest

/**
 * Request for activity updates, or for activity transitions when any are added. Setters return
 * the request so calls can be chained before submit; results go either to an in-process listener
 * (listen) or to a manifest receiver (broadcastTo).
 */
class ActivityUpdateRequest internal constructor() {

    private var interval: Long = DEFAULT_INTERVAL
    private val transitions = mutableListOf<ActivityTransition>()
    private var successCallback: (() -> Unit)? = null
    private var failureCallback: ((Exception) -> Unit)? = null
    private var action: String? = null
    private var listener: ((ActivityResult) -> Unit)? = null
    private var receiverClass: Class<out BroadcastReceiver>? = null
    private var receiver: BroadcastReceiver? = null

    /**
     * Interval between activity updates in milliseconds; not used for transitions.
     */
    fun setInterval(intervalMillis: Long) = apply { interval = intervalMillis }

    fun onSuccess(callback: () -> Unit) = apply { successCallback = callback }

    fun onFailure(callback: (Exception) -> Unit) = apply { failureCallback = callback }

    /**
     * Adds the entering transition of the activity, or its exit when enter is false.
     */
    fun addTransition(type: DetectedActivityType, enter: Boolean) = apply {
        transitions.add(transition(type, if (enter) ActivityTransition.ACTIVITY_TRANSITION_ENTER else ActivityTransition.ACTIVITY_TRANSITION_EXIT))
    }

    /**
     * Adds the entering and/or the exit transition of the activity.
     */
    fun addTransitionWithFlags(type: DetectedActivityType, enter: Boolean, exit: Boolean) = apply {
        if (enter) transitions.add(transition(type, ActivityTransition.ACTIVITY_TRANSITION_ENTER))
        if (exit) transitions.add(transition(type, ActivityTransition.ACTIVITY_TRANSITION_EXIT))
    }

    /**
     * Delivers valid and invalid results alike to the listener, through a receiver registered for
     * the action while the request runs.
     */
    fun listen(action: String, listener: (ActivityResult) -> Unit) = apply {
        this.action = action
        this.listener = listener
        this.receiverClass = null
    }

    /**
     * Sends the results as broadcasts with the action to a receiver declared in the manifest.
     */
    fun broadcastTo(action: String, receiverClass: Class<out BroadcastReceiver>) = apply {
        this.action = action
        this.receiverClass = receiverClass
        this.listener = null
    }

    @SuppressLint("MissingPermission")
    fun submit(context: Context, name: String): ActivityUpdateRequest {
        registerListener(context)
        val client = ActivityRecognition.getClient(context)
        try {
            val task = if (transitions.isNotEmpty()) {
                client.requestActivityTransitionUpdates(ActivityTransitionRequest(transitions), pendingIntent(context))
            } else {
                client.requestActivityUpdates(interval, pendingIntent(context))
            }
            task.addOnSuccessListener {
                Logs.debug(TAG, "$name started")
                successCallback?.invoke()
            }.addOnFailureListener {
                Logs.errorWithThrowable(TAG, "$name not started", it)
                failureCallback?.invoke(it)
            }
        } catch (e: SecurityException) {
            Logs.errorWithThrowable(TAG, "$name not started", e)
            failureCallback?.invoke(e)
        }
        return this
    }

    @SuppressLint("MissingPermission")
    fun cancel(context: Context, name: String) {
        val client = ActivityRecognition.getClient(context)
        try {
            val task = if (transitions.isNotEmpty()) {
                client.removeActivityTransitionUpdates(pendingIntent(context))
            } else {
                client.removeActivityUpdates(pendingIntent(context))
            }
            task.addOnSuccessListener { Logs.debug(TAG, "$name stopped") }
                .addOnFailureListener { Logs.errorWithThrowable(TAG, "$name not stopped", it) }
        } catch (e: SecurityException) {
            Logs.errorWithThrowable(TAG, "$name not stopped", e)
        }
        receiver?.let {
            context.applicationContext.unregisterReceiver(it)
            receiver = null
        }
    }

    private fun registerListener(context: Context) {
        val onResult = listener ?: return
        if (receiver != null) return
        val newReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onResult(ActivityResult.fromIntent(intent))
            }
        }
        // Not exported: only this app's PendingIntent may deliver the action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.applicationContext.registerReceiver(newReceiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.applicationContext.registerReceiver(newReceiver, IntentFilter(action))
        }
        receiver = newReceiver
    }

    private fun pendingIntent(context: Context): PendingIntent {
        val target = receiverClass
        val intent = if (target != null) {
            Intent(action, null, context, target)
        } else {
            Intent(action).setPackage(context.packageName)
        }
        // Mutable so that Play services can attach the result extras.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    private fun transition(type: DetectedActivityType, transitionType: Int): ActivityTransition =
        ActivityTransition.Builder()
            .setActivityType(type.code)
            .setActivityTransition(transitionType)
            .build()

    companion object {
        private val TAG = ActivityUpdateRequest::class.java.simpleName
        private const val DEFAULT_INTERVAL = 3000L
    }
}
