/*
 * Implements PermissionHelper on one Activity, allowing a single outstanding request.
 * requestPermissions2 stores the callback and hands the permissions to the activity as a
 * PermissionRequestor; the activity must later feed the system result into
 * onRequestPermissionsResult, which splits it into granted and denied lists and clears the pending
 * callback. requestPermission adapts one permission onto the same path.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class PermissionHelperImpl implements PermissionHelper {

    /**
     * Non-null exactly while a request waits for its result; both methods that change it are
     * synchronized.
     */
    private volatile MultiPermissionCallback pendingCallback;

    private final Activity activity;

    public PermissionHelperImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void requestPermissions2(String[] permissions, MultiPermissionCallback permissionListener) {

        // Without PermissionRequestor the request is dropped and the listener is never called.
        if (!(activity instanceof PermissionRequestor)) {
            return;
        }

        // A second request while one is pending is answered at once with every permission denied.
        if (pendingCallback != null) {
            Timber.d("Request denied, because one already exists." +
                    "Use method requestPermissions() to check the multiple permission at single request");
            permissionListener.onDenied(Arrays.asList(permissions));
            return;
        }

        this.pendingCallback = permissionListener;

        ((PermissionRequestor) activity).requestPermissions(permissions);
    }

    @Override
    public synchronized void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // Results that arrive with no pending request are ignored.
        if (pendingCallback == null) return;

        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();

        // grantResults is read at each permissions index, so it must be at least as long; empty
        // arrays call neither callback method but still clear the pending request.
        for (int index = 0; index < permissions.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permissions[index]);
            } else {
                deniedList.add(permissions[index]);
            }
        }

        MultiPermissionCallback callback = pendingCallback;
        // Cleared before the callbacks run, so a callback may start the next request.
        pendingCallback = null;

        if (!grantedList.isEmpty()) {
            callback.onGranted(grantedList);
        }

        // A mixed result calls onGranted and then onDenied on the same callback.
        if (!deniedList.isEmpty()) {
            callback.onDenied(deniedList);
        }
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    @Override
    public void requestPermission(String permission, PermissionCallback callback) {
        requestPermissions2(new String[]{permission}, new PermissionHelper.MultiPermissionCallback() {
            @Override
            public void onGranted(List<String> strings) {
                // strings.get(0) is the single requested permission; a null callback is allowed
                // and simply gets nothing.
                if (callback != null) callback.onGranted(strings.get(0));
            }

            @Override
            public void onDenied(List<String> strings) {
                if (callback != null) callback.onDenied(strings.get(0));
            }
        });
    }

    @Override
    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
