package account.fragments

import analytics.BackPressedDispatcher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.DeleteAccountFragmentBinding
import app.glide.DialogUtils
import app.presentation.account.ReauthViewModel
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The last step of deleting an account signed in with a password: the user confirms with the
 * password, then the account is deleted, the user is told, and the app starts over signed out.
 */
class DeleteAccountFragment : BindingFragment<DeleteAccountFragmentBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var backPressedClient: BackPressedDispatcher

    /** Reads viewModelFactory on first use, so it must not be touched before onAttach. */
    private val viewModel: ReauthViewModel by viewModels { viewModelFactory }

    /** Set once the password is accepted; a retry then repeats the deletion, not the password check. */
    private var passwordAccepted = false

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the fields are set before any lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DeleteAccountFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { viewModel.goBack() }
        binding.deleteButton.setOnClickListener { submitPassword() }
        this.binding = binding
        // The view model handles the back press; removed again in onDestroyView.
        backPressedClient.addListener(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.progressVisibility.observe(viewLifecycleOwner) { visibility ->
            binding?.contentView?.getRoot()?.visibility = visibility
        }
        // An empty or rejected password is shown on the field.
        viewModel.emptyInputEvent.observeEvent(viewLifecycleOwner) {
            binding?.passwordInput?.setErrorText(R.string.invalid_password)
        }
        viewModel.completedEvent.observeEvent(viewLifecycleOwner) {
            passwordAccepted = true
            viewModel.reauthenticate()
        }
        viewModel.successEvent.observeEvent(viewLifecycleOwner) { showAccountDeleted() }
        viewModel.errorEvent.observeEvent(viewLifecycleOwner) {
            showRequestFailed(RetryCallback())
        }
        viewModel.offlineEvent.observeEvent(viewLifecycleOwner) {
            showNoConnection(RetryCallback())
        }
        viewModel.retryEvent.observeEvent(viewLifecycleOwner) {
            if (passwordAccepted) viewModel.reauthenticate() else submitPassword()
        }
        viewModel.backEvent.observeEvent(viewLifecycleOwner) { activity?.finish() }
    }

    override fun onDestroyView() {
        backPressedClient.removeListener(viewModel)
        super.onDestroyView()
    }

    private fun submitPassword() {
        val passwordInput = binding?.passwordInput ?: return
        clearFieldFocus()
        viewModel.submitPassword(passwordInput.getText())
    }

    private fun showAccountDeleted() {
        val activity = activity ?: return
        DialogUtils.showConfirmDialog(
            activity,
            R.string.account_deleted,
            R.string.account_delete_successful,
            R.string.ok,
            false
        ) { restartSignedOut() }
    }

    /** Starts the app again in a new task; with no account left it opens on the sign-in screen. */
    private fun restartSignedOut() {
        val activity = activity ?: return
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(it)
        }
        activity.finish()
    }

    /** The positive button of a failure dialog asks the view model to retry. */
    private inner class RetryCallback : DialogUtils.DualCallback {
        override fun onPositive() = viewModel.retry()

        override fun onNegative() = Unit
    }
}
