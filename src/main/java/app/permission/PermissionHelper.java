/*
 * Declares an instance contract for requesting runtime permissions with callbacks, plus static
 * helpers that check or request fixed permission sets directly from a Context or Activity. check()
 * requests whatever granted() reports missing, and the answer comes back through the activity's
 * permission-result callback with the given request code. The location helpers also report whether
 * location services are on, open the app settings page, or open the system location settings.
 */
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
     * PermissionHelperImpl only issues requests when its activity implements this; the activity
     * performs the actual system request.
     */
    interface PermissionRequestor {
        void requestPermissions(String[] permissions);
    }

    boolean shouldShowRationale(String permission);

    void requestPermission(String permission, PermissionCallback permissionListener);

    /**
     * In PermissionHelperImpl only one such request may be pending, and a mixed outcome calls both
     * onGranted and onDenied.
     */
    void requestPermissions2(String[] permissions, MultiPermissionCallback permissionListener);

    /**
     * The owner must pass system results back here, with grantResults parallel to permissions.
     */
    void onRequestPermissionsResult(String[] permissions, int[] grantResults);

    boolean isPermissionGranted(String permission);

    // Static checks used by the claim photo and location screens. "check*" asks for what
    // is missing and returns false; "has*"/"is*" only look. Legacy = Android 10 and lower, where
    // photos also need the storage permissions.
    int REQUEST_CODE_PERMISSIONS = 100;
    String[] CAMERA = {android.Manifest.permission.CAMERA};
    String[] LEGACY_CAMERA = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Every listed permission must be granted; one missing returns false, and an empty list
     * returns true.
     */
    static boolean granted(android.content.Context context, String... permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Returns true without prompting when all are granted; otherwise requests the whole set,
     * including ones already granted, and returns false, so callers continue in the
     * permission-result callback.
     */
    static boolean check(android.app.Activity activity, int requestCode, String... permissions) {
        if (granted(activity, permissions)) return true;
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    /**
     * checkCameraAccess and checkPermissions request the same set with REQUEST_CODE_PERMISSIONS;
     * this variant lets the caller choose the request code.
     */
    static boolean checkCameraPermission(android.app.Activity activity, int requestCode) { return check(activity, requestCode, CAMERA); }
    static boolean checkCameraAccess(android.app.Activity activity) { return check(activity, REQUEST_CODE_PERMISSIONS, CAMERA); }
    static boolean checkPermissions(android.app.Activity activity) { return check(activity, REQUEST_CODE_PERMISSIONS, CAMERA); }
    static boolean checkStoragePermission(android.app.Activity activity) { return check(activity, REQUEST_CODE_PERMISSIONS, LEGACY_CAMERA); }
    static boolean checkLegacyPermissions(android.app.Activity activity) { return check(activity, REQUEST_CODE_PERMISSIONS, LEGACY_CAMERA); }
    static boolean hasPermission(android.content.Context context) { return granted(context, CAMERA); }
    static boolean hasStoragePermission(android.content.Context context) { return granted(context, CAMERA); }
    static boolean hasLegacyPermission(android.content.Context context) { return granted(context, LEGACY_CAMERA); }
    static boolean hasLegacyStoragePermission(android.content.Context context) { return granted(context, LEGACY_CAMERA); }
    /**
     * Coarse location alone does not satisfy this or isLocationGranted;
     * hasLegacyLocationPermission needs fine and coarse together.
     */
    static boolean hasLocationPermission(android.content.Context context) { return granted(context, android.Manifest.permission.ACCESS_FINE_LOCATION); }
    static boolean isLocationGranted(android.content.Context context) { return granted(context, android.Manifest.permission.ACCESS_FINE_LOCATION); }
    static boolean hasLegacyLocationPermission(android.content.Context context) { return granted(context, LOCATION); }
    static boolean isBackgroundLocationGranted(android.content.Context context) { return granted(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION); }

    static boolean isLocationEnabled(android.content.Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);
        // A missing LocationManager counts as location turned off.
        return manager != null && androidx.core.location.LocationManagerCompat.isLocationEnabled(manager);
    }

    /** Asks for location; without an activity to ask from, opens the app's settings page instead. */
    static void requestLocationPermission(android.content.Context context) {
        // Only an Activity can show the permission dialog, so other contexts open the app details
        // screen; FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
        // context.
        if (context instanceof android.app.Activity) {
            androidx.core.app.ActivityCompat.requestPermissions((android.app.Activity) context, LOCATION, REQUEST_CODE_PERMISSIONS);
            return;
        }
        context.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.getPackageName(), null)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static void enableLocationSettings(android.app.Activity activity, int requestCode) {
        // On return with requestCode, call isLocationEnabled to learn the new state.
        activity.startActivityForResult(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
