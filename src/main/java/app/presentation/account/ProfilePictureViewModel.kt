/*
 * Backs a screen that previews a picked image and saves it as the user's profile picture.
 * Construction first checks read-storage permission: once it is granted the preview URI is set and
 * observers are notified, and if it is denied the screen goes back. uploadImage locks the view
 * and, when online, shows progress and hands saveUri to the view contract. As a Callback2, the
 * class gets the outcome through onSuccess or onError, and both unlock the view and hide progress.
 */
package app.presentation.account

import account.SessionManager
import account.SessionManager.Callback2
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dashboard.DashboardRepository
import app.glide.DialogUtils.DualCallback
import app.media.PickerCallback
import app.permission.PermissionHelper
import app.permission.PermissionHelper.PermissionCallback
import app.viewmodel.ObservableViewModel
import com.services.onlia.sense.R
import connectivity.ConnectivityMonitor
import uistate.UiStateModel

class ProfilePictureViewModel(
    private val accountManager: SessionManager,
    private val dashboardRepository: DashboardRepository,
    imageUri: Uri,
    private val saveUri: Uri,
    private val viewContract: PickerCallback,
    private val connectivityManager: ConnectivityMonitor,
    permissionManager: PermissionHelper,
    private val expiredSessionModel: UiStateModel
) : ObservableViewModel(), Callback2 {

    private var previewUri: Uri? = null

    /**
     * Worked out once at construction: a non-null avatar URL gives the "change" title and a null
     * one gives the "choose" title.
     */
    @StringRes
    val titleResId: Int = if (accountManager.user.getAvatarUrl() != null) R.string.change_profile_picture else R.string.choose_profile_picture

    /**
     * Starts as GONE. Only uploadImage makes it VISIBLE, and onSuccess and onError set it back to
     * GONE.
     */
    private val _progressVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)

    val progressVisibility: LiveData<Int>
        get() = _progressVisibility

    init {
        // Check reading external storage permissions first before we set the image
        if (!permissionManager.isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionManager.requestPermission (android.Manifest.permission.READ_EXTERNAL_STORAGE,
                object : PermissionCallback {
                    override fun onGranted(permission: String) {
                        // This runs only after the permission grant, so previewUri stays null
                        // until the user answers the request.
                        updatePreview(imageUri)
                    }
                    override fun onDenied(permission: String) {
                        viewContract.goBack()
                    }
                })
        } else {
            updatePreview(imageUri)
        }
    }

    private fun updatePreview(uri: Uri) {
        previewUri = uri
        // Raises a change notification for id 45 after previewUri is set, so bound views read the
        // state again.
        notifyPropertyChanged(45)
    }

    override fun onError(errorCode: Int) {
        // The view is unlocked before any dialog opens, so a failed upload never leaves the screen
        // disabled.
        viewContract.setEnabled(true)
        _progressVisibility.value = View.GONE

        when (errorCode) {
            // Code 7 ends the session and code 13 shows a dialog with an empty callback; any
            // other code offers a retry that calls uploadImage again.
            7 -> expiredSessionModel.endSession()
            13 -> viewContract.showDialog { }
            else -> viewContract.showRetryDialog(object : DualCallback {

                override fun onPositive() {
                    uploadImage()
                }

                // Declining the retry does nothing more, because the screen was already re-enabled
                // above.
                override fun onNegative() {}
            })
        }
    }

    fun uploadImage() {
        // Disabled before the connectivity check; each offline dialog button re-enables it, and
        // onPositive retries right away.
        viewContract.setEnabled(false)
        if (connectivityManager.isConnected()) {
            _progressVisibility.value = View.VISIBLE
            // Progress stays visible after this call until onSuccess or onError arrives.
            viewContract.setImageUri(saveUri)
        } else {
            viewContract.showNetworkError(object : DualCallback {

                override fun onPositive() {
                    viewContract.setEnabled(true)
                    uploadImage()
                }

                override fun onNegative() {
                    viewContract.setEnabled(true)
                }
            })
        }
    }

    override fun onSuccess() {
        viewContract.setEnabled(true)
        // Dashboard data is invalidated before navigating back, so stale profile data is not kept.
        dashboardRepository.invalidate()
        viewContract.goBack()
        _progressVisibility.value = View.GONE
    }

    fun dismissDialog() {
        viewContract.goBack()
    }
    
    /**
     * Always returns true, so the back press counts as handled after goBack.
     */
    fun onBackPressed(): Boolean {
        viewContract.goBack()
        return true
    }
}
