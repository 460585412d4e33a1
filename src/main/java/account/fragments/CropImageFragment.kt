package account.fragments

import account.SessionManager
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import connectivity.ConnectivityMonitor
import dagger.android.support.AndroidSupportInjection
import app.dashboard.DashboardRepository
import app.databinding.FragmentUploadAvatarBinding
import app.glide.DialogUtils
import java.io.File
import javax.inject.Inject
import app.logout.LogoutViewModel
import app.media.PickerCallback
import app.navigation3.FragmentNavigator2
import app.permission.PermissionHelper
import app.presentation.account.ProfilePictureViewModel

class CropImageFragment : BindingFragment<FragmentUploadAvatarBinding>(), PickerCallback,
    BackPressedListener {

    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var dashboardRepository: DashboardRepository

    @Inject
    lateinit var connectivityManager: ConnectivityMonitor

    @Inject
    lateinit var backPressedClient: BackPressedDispatcher

    @Inject
    lateinit var permissionManager: PermissionHelper

    @Inject
    lateinit var expiredSessionModel: LogoutViewModel

    override fun setImageUri(saveUri: Uri) {
    }

    override fun setEnabled(enabled: Boolean) {
        binding?.uploadButton?.isClickable = enabled
        binding?.uploadButton?.isFocusableInTouchMode = enabled
    }

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach so the injected fields are set before any
        // fragment lifecycle code can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUploadAvatarBinding.inflate(inflater, container, false)
        val args = arguments
        val argsUri =
            if (args != null) args.getParcelable<Uri>("param_uri") else null
        // A missing "param_uri" argument falls back to Uri.EMPTY rather than null, so the view
        // model always gets a non-null source.
        val uri = argsUri ?: Uri.EMPTY
        val context = context
        // Without a context no view model is bound, and back presses then return false.
        if (context != null) {
            binding?.viewModel = ProfilePictureViewModel(
                accountManager,
                dashboardRepository,
                uri,
                Uri.fromFile(
                    File.createTempFile(
                        "cropped",
                        ".jpg",
                        context.cacheDir
                    )
                ),
                this,
                connectivityManager,
                permissionManager,
                expiredSessionModel
            )
        }
        // The listener added here is removed in onDestroyView, so registration follows the view
        // lifecycle, not the fragment's.
        backPressedClient.addListener(this)
        return binding?.root
    }

    override fun onDestroyView() {
        backPressedClient.removeListener(this)
        super.onDestroyView()
    }

    override fun goBack() {
        FragmentNavigator2.popAll(parentFragmentManager)
    }

    override fun clearErrors() = clearFieldFocus()

    override fun showFieldError(fieldId: Int) = focusField(fieldId)

    override fun showDialog(positiveCallback: DialogUtils.SimpleCallback) = showErrorMessage(positiveCallback)

    override fun showRetryDialog(callbacks: DialogUtils.DualCallback) = showRequestFailed(callbacks)

    override fun showNetworkError(callbacks: DialogUtils.DualCallback) = showNoConnection(callbacks)

    override fun showDiscardDialog(callbacks: DialogUtils.DualCallback) = showDiscardChanges(callbacks)

    override fun onBackPressed(): Boolean {
        // Returning false when there is no binding or view model leaves the back press to other
        // handlers.
        return binding?.viewModel?.onBackPressed() ?: false
    }

    companion object
}
