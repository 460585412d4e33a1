package app.requests

import app.permission.PermissionHelper

/**
 * A screen's request for runtime permissions, handed from a view model to its fragment: the
 * permissions to ask for, whether to ask in-app even when the system would show no rationale, and
 * the callback that gets the result.
 */
data class PermissionRequest(
    val permissions: List<String>,
    val isShowRequestRationale: Boolean,
    val callback: PermissionHelper.MultiPermissionCallback
) {
    val showRationale: Boolean
        get() = isShowRequestRationale
}
