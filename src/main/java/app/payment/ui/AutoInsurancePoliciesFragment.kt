/*
 * Presents a login form whose submission loads a list of auto insurance policies, then lets the
 * user pick one to link. The save button validates the two inputs and calls the view model's
 * login; the view model replies through eventQueue with PoliciesState values, which the observer
 * set up in onViewCreated turns into animator switches, button enabling, adapter contents,
 * dialogs, a browser link or finishing the activity. Injection in onAttach has to happen before
 * the viewModel delegate is first read, because the delegate pulls its factory from an injected
 * field.
 */
package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.claims.LoginViewModel
import com.services.onlia.sense.R
import app.insurance.adapter.PolicyListAdapter
import app.result2.EmailValidator
import app.time.openUrl
import app.time.showDialogFromData
import app.ui.binding.BundleSaveBinding
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AutoInsurancePoliciesFragment : Fragment() {

    /**
     * Assigned in onCreateView; every listener and the observer read it, so they work only after
     * inflation.
     */
    private lateinit var binding : BundleSaveBinding
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var policyListAdapter: PolicyListAdapter

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the injected fields are set before any later lifecycle
        // step touches them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Lazy delegate: the factory is read on first access, which happens in click handlers or the
     * observer, after onAttach.
     */
    private val viewModel by viewModels<LoginViewModel> { viewModelFactory }

    /**
     * Values emitted by the view model's eventQueue and each handled by the when in onViewCreated;
     * only PoliciesPresent carries data.
     */
    sealed class PoliciesState {
        object Idle: PoliciesState()
        object Loading: PoliciesState()
        object ErrorShown: PoliciesState()
        object Empty: PoliciesState()
        object ErrorMessage: PoliciesState()
        data class PoliciesPresent(val policyList: List<AutoInsurancePolicy>) : PoliciesState()
        object Warning : PoliciesState()
        object Dismissed : PoliciesState()
        object Closed: PoliciesState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BundleSaveBinding.inflate(inflater)


        // Child 0 is the resting form; the observer switches to child 1 while loading.
        binding.firstAnimator.displayedChild = 0
        binding.closeButton.setOnClickListener { v ->
            activity?.finish()
        }

        // Errors clear while a field has focus and are checked again when it loses focus.
        binding.firstInput.setOnFocusChangeListener { v, isFocused ->
            if (isFocused) {
                binding.firstInput.setErrorText("")
            } else {
                val text = binding.firstInput.getText()
                // An empty value sets the error without consulting EmailValidator; a non-empty
                // value sets it only if the validator rejects it.
                if(text.isEmpty() || !EmailValidator.isValid(text)) {
                    binding.firstInput.setErrorText(R.string.insurance_password_error)
                }
            }
        }

        binding.secondInput.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                binding.secondInput.setErrorText("")
            } else {
                // This field is checked for emptiness only.
                if(binding.secondInput.getText().isEmpty()) {
                    binding.secondInput.setErrorText(R.string.insurance_email_validation)
                }
            }
        }

        binding.saveButton.setOnClickListener {
            // Trimming means input of only spaces counts as empty and blocks login.
            val emailText = binding.firstInput.getText().trim()
            val passwordText = binding.secondInput.getText().trim()

            // Format checking happens only in this branch; with both fields non-empty the trimmed
            // values go straight to login.
            if (emailText.isEmpty() || passwordText.isEmpty()) {
                // The email error takes precedence over the password error
                if(emailText.isEmpty() || !EmailValidator.isValid(emailText)) {
                    binding.firstInput.setErrorText(R.string.insurance_password_error)
                } else if (passwordText.isEmpty()) {
                    binding.secondInput.setErrorText(R.string.insurance_email_validation)
                }
                // Leaves the click lambda only, so no login call is made.
                return@setOnClickListener
            }

            viewModel.login(emailText, passwordText)
        }

        binding.bundleAndSaveView.setOnClickAction {
            viewModel.resetState()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // still valid whenever this runs.
        viewModel.eventQueue.observe(viewLifecycleOwner) { state ->
            when(state) {
                is AutoInsurancePoliciesFragment.PoliciesState.Loading -> {
                    // Disabling save keeps a second login from starting while one is in progress.
                    binding.firstAnimator.displayedChild = 1
                    binding.saveButton.isEnabled = false
                }
                is AutoInsurancePoliciesFragment.PoliciesState.PoliciesPresent -> {
                    // In secondAnimator, child 1 shows the list and child 2 the empty state.
                    binding.secondAnimator.displayedChild = 1
                    binding.firstAnimator.displayedChild = 0
                    binding.saveButton.isEnabled = true
                    binding.itemList.also {
                        // The same injected adapter is reused; each PoliciesPresent replaces its
                        // items and its selection listener.
                        val adapter = policyListAdapter
                        adapter.setItems(state.policyList)
                        // A selected policy's id is forwarded to the view model for linking.
                        adapter.setOnPolicySelectedListener { policyId ->
                            viewModel.linkPolicy(policyId)
                        }
                        it.adapter = adapter
                    }
                }
                is AutoInsurancePoliciesFragment.PoliciesState.Empty -> {
                    binding.secondAnimator.displayedChild = 2
                    binding.firstAnimator.displayedChild = 0
                    binding.saveButton.isEnabled = true
                }
                is AutoInsurancePoliciesFragment.PoliciesState.ErrorShown -> {
                    binding.firstAnimator.displayedChild = 0
                    binding.saveButton.isEnabled = true
                    // Without an attached context the dialog is skipped, though the form is still
                    // reset.
                    context?.let {
                        it.showDialogFromData(
                            Triple(R.string.insurance_login_error_title, R.string.insurance_login_error_message, R.string.dialog_button_ok)
                        )
                    }
                }
                is AutoInsurancePoliciesFragment.PoliciesState.ErrorMessage -> {
                    binding.firstAnimator.displayedChild = 0
                    binding.saveButton.isEnabled = true
                    context?.let {
                        it.showDialogFromData(
                            Triple(R.string.insurance_login_message_title, R.string.insurance_login_message_text, R.string.dialog_button_ok)
                        )
                    }
                }
                is AutoInsurancePoliciesFragment.PoliciesState.Idle -> {
                    // Idle opens the car insurance URL in place of changing the form.
                    context?.let {
                        it.openUrl(getString(R.string.url_car_insurance))
                    }
                }
                is AutoInsurancePoliciesFragment.PoliciesState.Closed -> {
                    // Same effect as the close button.
                    activity?.finish()
                }
                is AutoInsurancePoliciesFragment.PoliciesState.Dismissed -> {}
                is AutoInsurancePoliciesFragment.PoliciesState.Warning -> {
                    // Shows the same dialog as ErrorMessage but leaves the animator and save
                    // button unchanged.
                    context?.let {
                        it.showDialogFromData(
                            Triple(R.string.insurance_login_message_title, R.string.insurance_login_message_text, R.string.dialog_button_ok)
                        )
                    }
                }
            }
        }

    }
}
