/*
 * Registers a Google Awareness fence that turns TRUE when vehicle activity starts or headphones
 * are plugged in, and reports each TRUE broadcast as motion through the Monitor callbacks. start
 * creates a broadcast PendingIntent for one fixed action, registers an inner receiver for that
 * action, then sets the command to started under mLock and registers the fence. stop sets the
 * command to stopped and unregisters the receiver. The receiver reads the fence key and state
 * through fenceStateUtils, acts only on this class's key, and shares mMonitorCallbacks and mLock
 * with the superclass.
 */
package com.melriro.mobile.android.welvelio;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.DetectedActivityFence;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.awareness.fence.HeadphoneFence;
import com.melriro.mobile.android.common.Logger;

import java.util.List;

import app.logging2.LogManager;

class AwarenessMonitor extends Monitor {
    @VisibleForTesting
    protected Logger log = LogKt.getLog();

    protected static final int COMMAND_STOP = 0;
    protected static final int COMMAND_START = 1;

    private final String FENCE_RECEIVER_ACTION = "com.melriro.mobile.android.welvelio_FENCE_RECEIVER_ACTION";
    private final String FENCE_KEY = "fence_key";

    protected Context mContext;
    protected FenceReceiver mFenceReceiver;

    @VisibleForTesting
    protected FenceStateUtils fenceStateUtils = new FenceStateUtils();

    private PendingIntent mPendingIntent;
    protected int mCommand = COMMAND_STOP;

    /**
     * The field initializer has already set mCommand to COMMAND_STOP when this body runs, so
     * construction always takes the removeFences branch and clears any fence left under FENCE_KEY;
     * mPendingIntent is still null here, which removeFences does not need.
     */
    public AwarenessMonitor(Context context) {
        mContext = context;
        synchronized (mLock) {
            if (mCommand == COMMAND_START) {
                setupFences();
            } else {
                removeFences();
            }
        }
    }

    public class FenceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String fenceKey = fenceStateUtils.retrieveFenceKey(intent);
            int fenceState = fenceStateUtils.retrieveCurrentState(intent);
            log.i("Awareness receiver " + fenceKey);
            // Broadcasts for other fence keys are logged above and otherwise ignored.
            if (TextUtils.equals(fenceKey, FENCE_KEY)) {
                String fenceStateStr = "unknown value";
                // Only TRUE reaches the callbacks; FALSE is just logged, and any other state, such
                // as unknown, keeps the "unknown value" text.
                switch (fenceState) {
                    case FenceState.TRUE:
                        if (mMonitorCallbacks != null)
                            mMonitorCallbacks.onMotionDetected(AwarenessMonitor.this, 2);
                        else {
                            // With no callbacks set, a vehicle or headphone start is lost; it is
                            // always logged, and rethrown out of onReceive only when LogManager
                            // reports logging as enabled.
                            log.e(new TripStartMissedException().toString());
                            if (LogManager.INSTANCE.getEnabled()) {
                                throw new TripStartMissedException();
                            }
                        }
                        fenceStateStr = "true";
                        break;
                    case FenceState.FALSE:
                        fenceStateStr = "false";
                        break;
                }
                log.i("Fence state: " + fenceStateStr);
            }
        }
    }

    @Override
    public void start(@NonNull Context context, long telemetryThreadId, @NonNull List<?> storedEvents) {
        // From Android 12 on, a PendingIntent must state its mutability; it is mutable so the
        // Awareness service can add the fence state extras that the receiver reads.
        // FLAG_UPDATE_CURRENT reuses the same request code 0 and action across repeated starts.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        mPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(FENCE_RECEIVER_ACTION), flags);
        mFenceReceiver = new FenceReceiver();
        IntentFilter intentFilter = new IntentFilter(FENCE_RECEIVER_ACTION);
        context.registerReceiver(mFenceReceiver, intentFilter);
        // mPendingIntent is assigned before this block because setupFences attaches it to the
        // fence.
        synchronized (mLock) {
            mCommand = COMMAND_START;
            setupFences();
        }
    }

    @Override
    public void stop(Context context) {
        // The fence stays registered with Awareness here; only the command and receiver change.
        synchronized (mLock) {
            mCommand = COMMAND_STOP;
        }
        // The null check lets stop run before start or twice without calling unregisterReceiver
        // for a receiver that is not registered.
        if (mFenceReceiver != null) {
            context.unregisterReceiver(mFenceReceiver);
            mFenceReceiver = null;
        }
    }

    @Override
    public String[] getIntentFilterActions() {
        return new String[]{FENCE_RECEIVER_ACTION};
    }

    /**
     * Both activity fences are the same IN_VEHICLE start, so after the two OR steps the fence is
     * TRUE when vehicle activity begins or headphones are plugged in. Registration is asynchronous
     * and its outcome is only logged; it uses mContext rather than the context given to start.
     */
    private void setupFences() {
        final AwarenessFence headphoneFence = HeadphoneFence.pluggingIn();
        AwarenessFence startFence1 = DetectedActivityFence.starting(DetectedActivityFence.IN_VEHICLE);
        AwarenessFence startFence2 = DetectedActivityFence.starting(DetectedActivityFence.IN_VEHICLE);
        startFence1 = AwarenessFence.or(startFence1, startFence2);
        startFence1 = AwarenessFence.or(startFence1, headphoneFence);

        FenceUpdateRequest fenceUpdateRequest = new FenceUpdateRequest.Builder()
                .addFence(FENCE_KEY, startFence1, mPendingIntent)
                .build();

        Awareness.getFenceClient(mContext).updateFences(fenceUpdateRequest)
                .addOnSuccessListener(aVoid -> log.i("Fence was successfully registered."))
                .addOnFailureListener(e -> log.e("Fence could not be registered: " + e.getMessage()));
    }


    private void removeFences() {
        FenceUpdateRequest fenceUpdateRequest = new FenceUpdateRequest.Builder()
                .removeFence(FENCE_KEY)
                .build();

        Awareness.getFenceClient(mContext).updateFences(fenceUpdateRequest)
                .addOnSuccessListener(aVoid -> log.i("Fence " + FENCE_KEY + " successfully removed."))
                .addOnFailureListener(e -> log.i("Fence " + FENCE_KEY + " could NOT be removed."));
    }
}
