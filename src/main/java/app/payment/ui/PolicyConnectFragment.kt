/*
 * Runs a one-screen flow for connecting an insurance policy. Its pages are children of one view
 * animator: login, policy list, re-authentication, and a success page that also shows an offer.
 * onCreateView binds the views of every page from the same inflated root, wires their clicks, and
 * uses the fragment arguments to pick the starting page. onViewCreated subscribes to
 * InsuranceLoginViewModel flows, which switch pages, fill the policy list, show error dialogs or
 * finish the activity, while the click handlers check the fields and call the view model. The
 * displayed page index is shared state, so whichever argument check or flow emission sets it last
 * decides what is shown.
 */
package app.payment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import app.claims.InsuranceLoginViewModel
import app.insurance.adapter.PolicyListAdapter
import app.result2.EmailValidator
import app.time.getVisibilityWithFallback
import app.time.hideKeyboard
import app.time.observeFlow
import app.time.openUrl
import app.time.showDialogFromData
import app.ui.binding.BundleAndSaveItemBinding
import app.ui.binding.DualInputBinding
import app.ui.binding.FormSectionBinding
import app.ui.binding.LoadingBinding
import app.ui.binding.RecyclerItemBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PolicyConnectFragment : Fragment() {

    /**
     * Feeds the viewModels delegate below; it is set by injection in onAttach, so nothing may read
     * it earlier.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * All five bindings wrap views of one root, the one inflated into this binding; the other four
     * are bound from that root, not inflated separately.
     */
    private lateinit var fragmentBinding: LoadingBinding
    /**
     * Assigned in onCreateView only when the insurance_user_id argument is present;
     * showReAuthMessage and the re-auth submit handler read it.
     */
    private lateinit var reAuthenticationBinding: FormSectionBinding
    private lateinit var loginBinding: DualInputBinding
    private lateinit var layoutPolicyConnectBinding: RecyclerItemBinding
    private lateinit var layoutBundleAndSaveBinding: BundleAndSaveItemBinding
    /**
     * Shared by the argument-driven list in onViewCreated and by showPolicies, which each replace
     * its items and its selection listener.
     */
    @Inject
    lateinit var policyListAdapter: PolicyListAdapter
    /**
     * Created lazily on first access, which comes in onViewCreated at the earliest, after
     * injection has set factory.
     */
    private val viewModel: InsuranceLoginViewModel by viewModels { factory }

    override fun onAttach(context: Context) {
        // Injection runs first so factory and policyListAdapter are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts on the login page; the re-auth page replaces it when a user id is passed, and
        // onViewCreated can override either choice.
        fragmentBinding = LoadingBinding.inflate(layoutInflater).apply {
            this.viewAnimator.displayedChild = LOGIN_PAGE
            if (arguments?.getString("insurance_user_id") != null) {
                viewAnimator.displayedChild = RE_AUTHENTICATION_PAGE
            }
        }

        // On the login page titleText calls openForgotPassword through onCancelClick, and
        // iconImage finishes the activity.
        loginBinding = DualInputBinding.bind(fragmentBinding.root).apply {
            primaryInput.setOnFocusChangeListener { v, hasFocus -> onEmailFocusChanged(this, v, hasFocus) }
            secondaryInput.setOnFocusChangeListener { v, hasFocus -> onPasswordFocusChanged(this, v, hasFocus) }
            confirmButton.setOnClickListener { onLoginClick(this, it) }
            titleText.setOnClickListener(::onCancelClick)
            iconImage.setOnClickListener(::onFinishClick)
        }

        // The passed user id is shown in secondText and reused as the username for the re-auth
        // login, so only a password is typed on that page.
        arguments?.getString("insurance_user_id")?.let { email ->
            fragmentBinding.viewAnimator.displayedChild = RE_AUTHENTICATION_PAGE
            reAuthenticationBinding = FormSectionBinding.bind(fragmentBinding.root)
                .apply {
                    this.secondText.text = email
                    button.setOnClickListener { onReAuthSubmitClick(this, email, it) }
                    firstText.setOnClickListener(::onReAuthRetryClick)
                    icon.setOnClickListener(::onBackClick)
                }
        }

        // On the policy page titleText reloads policies and imageView finishes the activity.
        layoutPolicyConnectBinding =
            RecyclerItemBinding.bind(fragmentBinding.root)
                .apply {
                    titleText.setOnClickListener(::onRetryClick)
                    imageView.setOnClickListener(::onCloseClick)
                }

        layoutBundleAndSaveBinding = BundleAndSaveItemBinding.bind(fragmentBinding.root)
            .apply {
                imageView.setOnClickListener(::onDoneClick)
                // The offer view opens the car insurance URL string resource through openUrl.
                bundleAndSaveView.setOnClickAction {
                    requireContext().openUrl(
                        getString(com.services.onlia.sense.R.string.url_car_insurance)
                    )
                }
            }

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These three flows are subscribed before the argument checks below, and any later
        // emission can switch the animator page again.
        viewModel.loadingState.observeFlow(viewLifecycleOwner, ::updateLoading)
        viewModel.navigationEvents.observeFlow(viewLifecycleOwner, ::showConnectError)
        viewModel.policies.observeFlow(viewLifecycleOwner, ::showPolicies)
        // A JSON list of policies in this argument skips login: it is decoded and shown at once,
        // with the close icon visible and the retry title hidden. Malformed JSON makes
        // decodeFromString throw a SerializationException, which is not caught here.
        arguments?.getString("insurance_connect")?.let {
            fragmentBinding.viewAnimator.displayedChild = POLICY_CONNECT_PAGE
            Json.decodeFromString<List<AutoInsurancePolicy>>(it).let {
                with(layoutPolicyConnectBinding) {
                    imageView.visibility = View.VISIBLE
                    with(recyclerView) {
                        policyListAdapter.setItems(it)
                        // Picking a row hands its policy id to linkPolicy on the view model.
                        policyListAdapter.setOnPolicySelectedListener { selectedPolicyId ->
                            viewModel.linkPolicy(selectedPolicyId)
                        }
                        adapter = policyListAdapter
                    }
                    titleText.visibility = View.GONE
                }
            }
        }

        // Both flags lead to the same success page with different texts. They are checked after
        // the policy list, so either one wins over insurance_connect, and if both are true the
        // texts of the second remain.
        if (arguments?.getBoolean("insurance_no_policy_available") == true) {
            fragmentBinding.viewAnimator.displayedChild = CONNECT_SUCCESS_PAGE
            layoutBundleAndSaveBinding.subtitleText.text =
                getString(com.services.onlia.sense.R.string.preauth_money_back_no_insurance_subtitle)
            layoutBundleAndSaveBinding.titleText.text =
                getString(com.services.onlia.sense.R.string.preauth_money_back_no_insurance_title)
        }

        if (arguments?.getBoolean("insurance_policies_connected_other_accounts") == true) {
            fragmentBinding.viewAnimator.displayedChild = CONNECT_SUCCESS_PAGE
            layoutBundleAndSaveBinding.subtitleText.text =
                getString(com.services.onlia.sense.R.string.preauth_money_back_no_policy_cta_subtitle)
            layoutBundleAndSaveBinding.titleText.text =
                getString(com.services.onlia.sense.R.string.preauth_money_back_no_policy_cta_title)
        }

        // Errors show a dialog, refreshEvents end the flow, linkResult strings are opened as URLs,
        // token strings go to the re-auth page, and message returns to login.
        viewModel.errors.observeFlow(viewLifecycleOwner, ::showError)
        viewModel.refreshEvents.observeFlow(viewLifecycleOwner, ::onConnectSucceeded)
        viewModel.linkResult.observeFlow(viewLifecycleOwner, ::showMessage)
        viewModel.token.observeFlow(viewLifecycleOwner, ::showReAuthMessage)
        viewModel.message.observeFlow(viewLifecycleOwner, ::showContent)
    }

    /**
     * Unlike the argument path in onViewCreated, this leaves the visibility of the close icon and
     * the retry title unchanged.
     */
    private fun showPolicies(policyList: List<AutoInsurancePolicy>) {
        fragmentBinding.viewAnimator.displayedChild = POLICY_CONNECT_PAGE
        with(layoutPolicyConnectBinding) {
            with(recyclerView) {
                policyListAdapter.setItems(policyList)
                policyListAdapter.setOnPolicySelectedListener { selectedPolicyId ->
                    viewModel.linkPolicy(selectedPolicyId)
                }
                adapter = policyListAdapter
            }
        }
    }

    /**
     * The throwable is not inspected; every error shows the same three fixed resource strings for
     * title, message and button.
     */
    private fun showError(e: Throwable) {
        requireContext().showDialogFromData(
            Triple(
                com.services.onlia.sense.R.string.policy_connect_error_title,
                com.services.onlia.sense.R.string.policy_connect_error_message,
                com.services.onlia.sense.R.string.error_dialog_button
            )
        )
    }

    /**
     * The local broadcast goes out only when the flow was started with from_cashback, and it is
     * sent before the activity closes.
     */
    private fun onConnectSucceeded(unit: Unit) {
        if (arguments?.getBoolean("from_cashback") == true) {
            LocalBroadcastManager
                .getInstance(requireContext())
                .sendBroadcast(Intent("connect_to_cashback"))
        }
        requireActivity().finish()
    }

    /**
     * Writes the token into secondText, the field onCreateView filled with the user id; this needs
     * reAuthenticationBinding to be assigned.
     */
    private fun showReAuthMessage(token: String) {
        fragmentBinding.viewAnimator.displayedChild = RE_AUTHENTICATION_PAGE
        reAuthenticationBinding.secondText.text = token
    }

    /**
     * The emitted string is treated as a URL and opened directly.
     */
    private fun showMessage(message: String) {
        requireContext().openUrl(message)
    }

    /**
     * The token value is ignored; only the page switches back to login.
     */
    private fun showContent(token: String) {
        fragmentBinding.viewAnimator.displayedChild = LOGIN_PAGE
    }

    /**
     * Fired by navigationEvents; like showError, it shows fixed strings and carries no detail from
     * the event.
     */
    private fun showConnectError(const: Unit) {
        requireContext().showDialogFromData(
            Triple(
                com.services.onlia.sense.R.string.connect_error_title,
                com.services.onlia.sense.R.string.connect_error_message,
                com.services.onlia.sense.R.string.error_dialog_button
            )
        )
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    private fun onDoneClick(view: View) {
        requireActivity().finish()
    }

    private fun onFinishClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Only asks the view model to reload; the list changes only when the policies flow emits into
     * showPolicies.
     */
    private fun onRetryClick(view: View) {
        viewModel.refreshPolicies()
    }

    private fun onCancelClick(view: View) {
        viewModel.openForgotPassword()
    }

    private fun onReAuthRetryClick(view: View) {
        viewModel.openForgotPassword()
    }

    /**
     * The username is the user id fixed when the page was bound, and only the password is read
     * from the form. The last argument to login is true here, where onLoginClick passes false.
     */
    private fun onReAuthSubmitClick(
        binding: FormSectionBinding,
        username: String,
        view: View
    ) {
        // Trimming means a password of only spaces, such as "   ", counts as empty and shows the
        // error instead of calling login.
        val password = binding.inputField.getText().trim().toString()
        if (password.isEmpty()) {
            binding.inputField.setErrorText(com.services.onlia.sense.R.string.insurance_email_validation)
        } else {
            requireContext().hideKeyboard(binding.inputField.applicationWindowToken)
            viewModel.login(
                username,
                password,
                true
            )
        }
    }

    /**
     * Gaining focus clears the error with an empty string, and losing it flags a value that is
     * empty or rejected by EmailValidator. The text checked here is not trimmed, unlike in
     * onLoginClick.
     */
    private fun onEmailFocusChanged(
        binding: DualInputBinding,
        v: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            binding.primaryInput.setErrorText("")
        } else if (binding.primaryInput.getText().isEmpty()
            || !EmailValidator.isValid(binding.primaryInput.getText())
        ) {
            binding.primaryInput.setErrorText(
                com.services.onlia.sense.R.string.insurance_password_error
            )
        }
    }

    /**
     * Follows the email field's pattern but checks only emptiness on the raw text, so a value of
     * spaces passes here yet fails in onLoginClick.
     */
    private fun onPasswordFocusChanged(
        binding: DualInputBinding,
        v: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            binding.secondaryInput.setErrorText("")
        } else if (binding.secondaryInput.getText().isEmpty()) {
            binding.secondaryInput.setErrorText(
                com.services.onlia.sense.R.string.insurance_email_validation
            )
        }
    }

    /**
     * Both fields are trimmed before the checks. For example, an email that EmailValidator accepts
     * with password "" fails the first branch, takes the second and marks only the password field.
     * An empty or rejected email takes the last branch, which marks only the email field and
     * leaves the password unchecked.
     */
    private fun onLoginClick(binding: DualInputBinding, view: View) {
        val username = binding.primaryInput.getText().trim().toString()
        val password = binding.secondaryInput.getText().trim().toString()
        if (username.isNotEmpty() && password.isNotEmpty() && EmailValidator.isValid(username)) {
            // The keyboard is hidden only when a login request is actually sent.
            requireContext().hideKeyboard(binding.primaryInput.applicationWindowToken)
            viewModel.login(
                username,
                password,
                false
            )
        } else if (username.isNotEmpty() && EmailValidator.isValid(username)) {
            if (password.isEmpty()) {
                binding.secondaryInput.setErrorText(
                    com.services.onlia.sense.R.string.insurance_email_validation
                )
            }
        } else {
            binding.primaryInput.setErrorText(
                com.services.onlia.sense.R.string.insurance_password_error
            )
        }
    }

    /**
     * Turns the loading flag into a visibility value through getVisibilityWithFallback.
     */
    private fun updateLoading(progress: Boolean) {
        fragmentBinding.progressBar.visibility = getVisibilityWithFallback(progress)
    }

    // Child indices of the fragment's view animator
    private companion object {
        const val LOGIN_PAGE = 0
        const val POLICY_CONNECT_PAGE = 1
        const val RE_AUTHENTICATION_PAGE = 2
        /**
         * Both no-policy argument cases in onViewCreated use this index and differ only in the
         * texts they set.
         */
        const val CONNECT_SUCCESS_PAGE = 3
    }
}
