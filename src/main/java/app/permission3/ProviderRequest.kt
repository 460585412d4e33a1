/*
 * Fluent base for permission-gated requests: callers chain the with* setters to choose an action,
 * listeners and maybe a manifest receiver, then call start and later stop. start checks the
 * permissions from getPermissions, registers a runtime receiver for the action when no receiver
 * class is set, then calls the subclass's doStart. stop calls doStop and unregisters that
 * receiver. Results come back as broadcasts through the PendingIntent from createPendingIntent.
 * When permissions are missing, the failure listener and the log get the error, and doStart or
 * doStop does not run.
 */
package app.permission3

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.CallSuper
import app.logging2.Logs
import app.permissions.DefaultPermissionChecker
import app.permissions.DsProviderPermission
import app.permissions.PermissionRequestHandler
import app.permissions.PermissionRequestHandler.FailureCallback
import app.permissions.PermissionRequestHandler.ResultConsumer
import app.permissions.PermissionRequestHandler.SuccessCallback

/**
 * R is the concrete subclass type, so every fluent method returns this cast to R and chained calls
 * keep the subclass's own methods.
 */
abstract class ProviderRequest<T : Any, R : PermissionRequestHandler<T>>
protected constructor() : PermissionRequestHandler<T> {
    private var updateListener: PermissionRequestHandler.ResultConsumer<T>? = null
    private var successListener: PermissionRequestHandler.SuccessCallback? = null
    private var failureListener: PermissionRequestHandler.FailureCallback? = null
    private var action: String? = null
    /**
     * When set, updates go to this manifest-declared class and start registers no runtime
     * receiver.
     */
    private var receiverClass: Class<out BroadcastReceiver>? = null
    /**
     * The runtime receiver that start creates when receiverClass is null, kept so stop can
     * unregister it.
     */
    private var receiver: BroadcastReceiver? = null

    /**
     * Adds an action for receiving the update or result.
     * @param onResultReceiver called when receiving result or sending updates
     */
    open fun withAction(
        action: String, onResultReceiver: ResultConsumer<T>?
    ): R {
        this.action = action
        updateListener = onResultReceiver
        return this as R
    }

    @CallSuper
    open fun stop(context: Context, logMessage: String?): R {
        if (hasPermissions(context)) {
            doStop(context, logMessage)
        } else {
            reportMissingPermissions(context, "$logMessage not stopped")
        }

        // Unregistering runs even when doStop was skipped for missing permissions, and uses the
        // application context because start registered the receiver there.
        receiver?.also {
            context.applicationContext.unregisterReceiver(it)
            // Cleared so a second stop does not unregister again, which Android rejects with an
            // IllegalArgumentException.
            receiver = null
        }
        return this as R
    }

    protected abstract fun doStop(
        context: Context, logMessage: String?
    )

    open fun createPendingIntent(context: Context): PendingIntent {
        val updateIntent = if (receiverClass != null) {
            Intent(action, null, context, receiverClass)
        } else {
            // Names the app, so only the receiver that start() registers gets it, and the mutable
            // PendingIntent wraps no implicit intent (which Android 14 refuses).
            Intent(action).setPackage(context.packageName).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        // From Android 12 a PendingIntent must state its mutability, and mutable lets the sender
        // add extras to it. Before Android 12, 0 keeps the default.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S
        ) {
            0
        } else {
            PendingIntent.FLAG_MUTABLE
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls for the same action and
        // target return the same PendingIntent with its extras replaced, not a second one.
        return PendingIntent.getBroadcast(context, 0, updateIntent, flags)
    }

    @CallSuper
    open fun start(context: Context, logMessage: String?): R {
        if (hasPermissions(context)) {
            if (receiverClass == null) {
                receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // parseResult turns each broadcast into a T for the update listener. With
                        // no listener set, the result is dropped.
                        updateListener?.accept(parseResult(intent))
                    }
                }.also {
                    // From Android 13 an export flag is required; not exported, other apps cannot
                    // send it forged updates, while the app's own PendingIntent still reaches it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.applicationContext.registerReceiver(
                            it, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED
                        )
                    } else {
                        context.applicationContext.registerReceiver(
                            it, IntentFilter(action)
                        )
                    }
                }
            }

            // Because the receiver is registered first, it is already listening when doStart
            // begins.
            doStart(context, logMessage)
        } else {
            // Without permissions, no receiver is registered and doStart is not called, but the
            // chain still returns this.
            reportMissingPermissions(context, "$logMessage not started")
        }
        return this as R
    }

    private fun reportMissingPermissions(context: Context, message: String) {
        val exception = Exception(
            "Missing permission(s): ${getMissingPermissions(context)}"
        )
        // The failure listener gets the exception listing the missing permissions before it is
        // logged. With no listener, the error is only logged.
        failureListener?.onFailure(exception)
        Logs.errorWithThrowable(TAG, message, exception)
    }

    protected abstract fun doStart(
        context: Context, logMessage: String?
    )

    /**
     * @param onFailureListener to receive errors
     */
    open fun withFailureListener(
        onFailureListener: FailureCallback
    ): R {
        failureListener = onFailureListener
        return this as R
    }

    /**
     * @param onSuccessListener to receive successful calls of start().
     */
    open fun withSuccessListener(onSuccessListener: SuccessCallback): R {
        successListener = onSuccessListener
        return this as R
    }

    /**
     * @param action uniquely identifies this receiver.
     *  For update broadcasts, see [withAction].
     * @param manifestReceiverClass will receive asynchronously the updates (as broadcast).
     */
    open fun withManifestReceiver(
        action: String, manifestReceiverClass: Class<out BroadcastReceiver>
    ): R
    {
        // This shares the action field with withAction, so whichever is called last sets the
        // action that start and createPendingIntent use.
        this.action = action
        this.receiverClass = manifestReceiverClass
        return this as R
    }

    protected fun getAction(): String? {
        return action
    }

    protected fun getFailureListener(): FailureCallback? {
        return failureListener
    }

    protected fun getReceiverClass(): Class<out BroadcastReceiver>? {
        return receiverClass
    }

    /**
     * @see DefaultPermissionChecker.getMissingPermissions
     */
    open fun getMissingPermissions(context: Context): List<DsProviderPermission> {
        return DefaultPermissionChecker.getMissingPermissions(context, getPermissions())
    }

    protected fun getSuccessListener(): SuccessCallback? {
        return successListener
    }

    protected fun getUpdateListener(): ResultConsumer<T>? {
        return updateListener
    }

    /**
     * @see DefaultPermissionChecker.isGranted
     * @see PermissionRequestHandler.getPermissions
     * @return true if all required permissions are granted.
     */
    open fun hasPermissions(context: Context): Boolean {
        // This checks the same list from getPermissions that getMissingPermissions reports on when
        // the result is false.
        return DefaultPermissionChecker.isGranted(context, getPermissions())
    }

    companion object {
        /**
         * The tag is the base class name for every subclass, since it uses ProviderRequest::class
         * rather than the runtime class.
         */
        private val TAG = ProviderRequest::class.java.simpleName
    }
}
