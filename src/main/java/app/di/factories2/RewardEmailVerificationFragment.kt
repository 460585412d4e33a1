/*
 * Hosts an email-verification screen where the user enters an email, asks for a resend or submits
 * a code. Each action hides the keyboard and forwards to RewardEmailViewModel. The view model
 * answers through flows observed on the view lifecycle. UI state goes to stateDisplay, and
 * registration events put the verification view into loading. Retry events show a code-mismatch
 * dialog, verified events finish the activity, and email-mode events tell the view what to
 * display. Once the view exists, the fragment reports update mode and the previous email from its
 * arguments, or false and an empty email when they are absent.
 */
package app.di.factories2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.RewardEmailFragmentBinding
import app.time.observeFlow
import app.time.showDialogFromData
import app.viewstate.UiState
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.cyrano.sense.presentation.customview.RewardEmailVerificationView
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RewardEmailVerificationFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate reads viewModelFactory on first access, so viewModel must not be touched
     * before onAttach has injected it.
     */
    private val viewModel by viewModels<RewardEmailViewModel> { viewModelFactory }

    private lateinit var binding: RewardEmailFragmentBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before anything during
        // attach or state restore can reach viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the supplied inflater, and
        // without container, so the root is not attached here.
        binding = RewardEmailFragmentBinding.inflate(layoutInflater)
        binding.toolbar.setOnClickListener(::onBackClicked)
        binding.verificationView.apply {
            setEmailAction {
                hideKeyboard()
                viewModel.registerEmail(it)
            }
            setResendAction {
                hideKeyboard()
                viewModel.resendRegistration()
            }
            setCodeAction {
                hideKeyboard()
                viewModel.verifyCode(it)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All observers are bound to viewLifecycleOwner and are registered before notifyEmailMode
        // runs below.
        viewModel.viewStateHandler.state.observeFlow(viewLifecycleOwner, ::renderUiState)
        viewModel.registrationEvents.observeFlow(viewLifecycleOwner, ::resetVerificationView)
        viewModel.retryEvents.observeFlow(viewLifecycleOwner, ::onVerifyCodeError)
        viewModel.verifiedEvents.observeFlow(viewLifecycleOwner, ::onCloseRequested)
        viewModel.emailModeEvents.observeFlow(viewLifecycleOwner, ::showVerificationEmail)

        // Two fallbacks lead to the same call: a missing arguments bundle, and a bundle without
        // the "rewardemailupdate" parcelable. Both report non-update mode.
        arguments?.let {
            val args = it.getParcelable<NonBottomBarActivityDest.AddRewardEmail>("rewardemailupdate")
            args?.let {
                viewModel.notifyEmailMode(args.isInUpdateMode, args.previousEmail)
            } ?: viewModel.notifyEmailMode(false, "")
        } ?: viewModel.notifyEmailMode(false, "")
    }

    private fun renderUiState(uiState: UiState) {
        binding.stateDisplay.setUiState(uiState)
    }

    private fun onBackClicked(v: View) {
        activity?.finish()
    }

    private fun onCloseRequested(unit: Unit) {
        activity?.finish()
    }

    private fun resetVerificationView(unit: Unit) {
        binding.verificationView.showLoading()
    }

    private fun onVerifyCodeError(unit: Unit) {
        showVerifyCodeError()
    }

    private fun showVerificationEmail(mode: Pair<RewardEmailVerificationView.VerifyEmailMode, String>) {
        binding.verificationView.display(mode.first, mode.second)
    }

    /**
     * Does nothing if the fragment is detached and context is null.
     */
    private fun showVerifyCodeError() {
        context?.let {
            it.showDialogFromData(
                Triple(
                    R.string.reg_verify_code_error_title,
                    R.string.reg_verify_code_mismatch_message,
                    R.string.ok
                )
            )
        }
    }

    private fun hideKeyboard() {
        // Acts only when the activity has a focused view, whose window token is needed to dismiss
        // the soft keyboard.
        activity?.currentFocus?.let { view ->
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
