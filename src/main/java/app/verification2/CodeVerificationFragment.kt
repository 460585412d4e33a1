/*
 * Shows the phone verification code screen and turns events from two view models into UI actions.
 * onCreate builds both view models from the injected factory, subscribes to their LiveData and
 * hands each the phone number stored by newInstance. Events show a snackbar, move focus, hide the
 * keyboard, show a dialog, navigate or open an email app, and a progress event on the resend model
 * calls resendCode on the code model. onViewCreated then wires the binding to both models.
 */
package app.verification2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.cyrano.sense.verification.viewmodels.CodeVerificationFragmentViewModel
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import app.databinding.VerificationCodeFragmentBinding
import app.navigation3.FragmentNavigator2
import phone.verification.PhoneNumberVerifyResult
import app.verification.factory.PhoneVerificationViewModel
import support.SupportEmail
import app.glide.DialogUtils
import javax.inject.Inject

class CodeVerificationFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; onCreate needs it to build both view models.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var resendViewModel: PhoneVerificationViewModel

    private lateinit var viewModel: CodeVerificationFragmentViewModel

    private lateinit var binding: VerificationCodeFragmentBinding

    /**
     * The snackbar currently shown, kept so that a new snackbar or the view teardown can dismiss
     * it first.
     */
    private var snackbar: Snackbar? = null

    private fun focusView(@IdRes id: Int) {
        // Does nothing when the id is not found under the binding root.
        binding.root.findViewById<View>(id)?.requestFocus()
    }

    private fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    private fun hideKeyboard() {
        // Hiding needs a window token, so with no focused view in the activity there is nothing to
        // hide.
        val view: View = activity?.currentFocus ?: return
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun sendSupportEmail(supportEmail: SupportEmail?) {
        if (supportEmail != null) {
            // SENDTO with a bare mailto: URI limits the handlers to email apps; the recipient,
            // subject and body come from the extras.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail.email))
                putExtra(Intent.EXTRA_SUBJECT, supportEmail.subject)
                putExtra(Intent.EXTRA_TEXT, supportEmail.text)
            }
            // Launches only when some app can handle the intent, which avoids an
            // ActivityNotFoundException; on success the host activity is finished. A null
            // supportEmail does nothing.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    private fun showSnackbar(
        @StringRes stringRes: Int,
        listener: View.OnClickListener?
    ) {
        // Dismissing first keeps at most one snackbar tracked. The new one is indefinite, so it
        // stays until dismissed, and it has a try-again action whose listener may be null.
        dismissSnackbar()
        snackbar = DialogUtils.showSnackbar(
            binding.root,
            stringRes,
            Snackbar.LENGTH_INDEFINITE,
            R.string.try_again,
            listener
        )
        snackbar?.show()
    }

    private fun navigateToNext() {
        FragmentNavigator2.popAll(parentFragmentManager)
    }

    private fun showPhoneVerifiedDialog() {
        val fm = parentFragmentManager
        val fragmentPhoneVerifiedDialogFragment = PhoneVerifiedDialogFragment()
        fragmentPhoneVerifiedDialogFragment.show(fm, "fragment_phone_verified_tag")
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that factory is ready by the time onCreate
        // runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resendViewModel = ViewModelProvider(this, factory)
            .get(PhoneVerificationViewModel::class.java)
        viewModel = ViewModelProvider(this, factory)
            .get(CodeVerificationFragmentViewModel::class.java)

        // These observers use the fragment as owner rather than the view lifecycle owner, so they
        // are registered once per fragment instance, not once per view.
        viewModel.focusRequests.observe(this) {
            if (it != null) focusView(it)
        }
        viewModel.editCommand.observe(this) {
            navigateToNext()
        }
        viewModel.resendCommand.observe(this) {
            showPhoneVerifiedDialog()
        }
        viewModel.emailIntents.observe(this) {
            sendSupportEmail(it)
        }
        viewModel.progressCommand.observe(this) {
            hideKeyboard()
        }
        viewModel.snackbarEvents.observe(this) {
            if (it != null) showSnackbar(it.message, null)
        }
        viewModel.clearCommand.observe(this) {
            dismissSnackbar()
        }

        resendViewModel.snackbarEvents.observe(this) {
            if (it != null) showSnackbar(it.message, null)
        }
        resendViewModel.dialogController.observe(this) {
            dismissSnackbar()
        }
        resendViewModel.progressController.observe(this) {
            viewModel.resendCode()
        }

        // Both models read the same argument. A missing argument yields null, and the resend
        // result may also be null.
        viewModel.setPhoneNumber(arguments?.getString(ARG_PHONE_NUMBER))
        resendViewModel.onPhoneNumberSubmitted(
            phoneNumber = arguments?.getString(ARG_PHONE_NUMBER),
            result = arguments?.getSerializable(ARG_RESEND_DATA) as PhoneNumberVerifyResult?
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerificationCodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The snackbar is attached to this view, so it is dismissed before the view goes away.
        dismissSnackbar()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            // With this owner, binding expressions observe LiveData only while the view lifecycle
            // is alive.
            it.lifecycleOwner = viewLifecycleOwner
            lifecycle.addObserver(viewModel)
            it.setViewModel(viewModel)
            it.setState(resendViewModel)

            // open keyboard on this fragment
            it.codeInput1.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it.codeInput1, InputMethodManager.SHOW_IMPLICIT)

            // elevated toolbar
            it.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                binding.toolbar.isSelected = binding.scrollView.canScrollVertically(-1)
            }
        }
    }

    companion object {

        private const val ARG_PHONE_NUMBER = "arg_phone_number"

        private const val ARG_RESEND_DATA = "arg_resend_data"

        /**
         * The phone number and the optional verify result travel in the arguments bundle, so they
         * survive fragment recreation; onCreate reads them back.
         */
        fun newInstance(phoneNumber: String, exception: PhoneNumberVerifyResult?) =
            CodeVerificationFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(ARG_PHONE_NUMBER, phoneNumber)
                        putSerializable(ARG_RESEND_DATA, exception)
                    }
                }
    }
}
