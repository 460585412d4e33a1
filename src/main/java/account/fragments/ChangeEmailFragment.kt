package account.fragments

import account.SessionManager
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ChangeEmailFragmentBinding
import app.glide.DialogUtils
import app.media.SignUpView
import app.presentation.account.SignUpFormViewModel
import com.services.onlia.sense.R
import connectivity.ConnectivityMonitor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import uistate.UiStateModel

/**
 * Changes the account's email: the new address and the password are sent through the session; on
 * success the user is told and the screen goes back to the personal details.
 */
class ChangeEmailFragment : BindingFragment<ChangeEmailFragmentBinding>(), SignUpView,
    BackPressedListener {

    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var connectivityManager: ConnectivityMonitor

    @Inject
    lateinit var expiredSessionModel: UiStateModel

    @Inject
    lateinit var backPressedClient: BackPressedDispatcher

    private lateinit var viewModel: SignUpFormViewModel

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the fields are set before any lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model reports back to this screen, so it lives as long as the fragment.
        viewModel = SignUpFormViewModel(accountManager, this, connectivityManager, expiredSessionModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ChangeEmailFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        this.binding = binding
        // Removed again in onDestroyView, so the registration follows the view.
        backPressedClient.addListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        backPressedClient.removeListener(this)
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // The view model decides whether to ask before leaving.
        viewModel.onBackPressed()
        return true
    }

    override fun showSuccess() {
        val activity = activity ?: return
        DialogUtils.showConfirmDialog(
            activity,
            R.string.email_changed_title,
            R.string.email_changed_message,
            R.string.ok,
            false
        ) { goBack() }
    }

    override fun clearErrors() = clearFieldFocus()

    override fun showFieldError(fieldId: Int) = focusField(fieldId)

    override fun goBack() {
        parentFragmentManager.popBackStack()
    }

    override fun showDialog(positiveCallback: DialogUtils.SimpleCallback) = showErrorMessage(positiveCallback)

    override fun showRetryDialog(callbacks: DialogUtils.DualCallback) = showRequestFailed(callbacks)

    override fun showNetworkError(callbacks: DialogUtils.DualCallback) = showNoConnection(callbacks)

    override fun showDiscardDialog(callbacks: DialogUtils.DualCallback) = showDiscardChanges(callbacks)
}
