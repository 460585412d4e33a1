package app.permission;

import java.util.List;

public interface PermissionHelper {

    interface PermissionCallback {
        void onGranted(String permission);

        void onDenied(String permission);
    }

    interface MultiPermissionCallback {
        void onGranted(List<String> permission);

        void onDenied(List<String> permission);
    }

    /**
     * Implemented by the activity, which performs the actual system request. Results must come
     * back through onRequestPermissionsResult.
     */
    interface PermissionRequestor {
        void requestPermissions(String[] permissions);
    }

    boolean shouldShowRationale(String permission);

    void requestPermission(String permission, PermissionCallback permissionListener);

    /**
     * Only one request can be pending at a time. A second request while one is outstanding is
     * denied straight away.
     */
    void requestPermissions2(String[] permissions, MultiPermissionCallback permissionListener);

    void onRequestPermissionsResult(String[] permissions, int[] grantResults);

    boolean isPermissionGranted(String permission);
}
