/*
 * Shows a claim summary screen and collects an email address to forward the claim to, driven by an
 * activity-scoped AutoClaimViewModel. Clicks go to the view model, which answers through four
 * observed streams that reveal content, forward the typed email, or open a success or error
 * dialog. The view model is resolved lazily from the injected factory, so injection in onAttach
 * must come before any access. The binding set in onCreateView must exist before onViewCreated
 * wires the views. After each dialog the input is cleared and the confirm button disabled until
 * new characters are typed.
 */
package app.claim.photo

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.R
import app.claims.AutoClaimViewModel
import app.injection.ClaimPhotoFragment
import app.injection.Screen
import app.resources.ProviderInstallHost
import app.result2.EmailValidator
import app.time.showAlertDialog
import app.ui.binding.InsuranceDetailBaseBinding
import com.google.android.gms.security.ProviderInstaller
import com.cyrano.insurance.view.FnolActivity
import com.usabilla.sdk.ubform.Usabilla
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FnolFragment : ClaimPhotoFragment(), View.OnClickListener, ProviderInstallHost {

    /**
     * Assigned by injection in onAttach and read only by the view model lazy on first access.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewBinding: InsuranceDetailBaseBinding
    /**
     * Scoped to the activity's ViewModelStore, so fragments of the same activity that ask for
     * AutoClaimViewModel get one instance; the factory lambda is read only when that instance is
     * first needed.
     */
    private val viewModelDelegate by createViewModelLazy(AutoClaimViewModel::class, ActivityViewModelStore(this)) { factory }
    private val fnolViewModel: AutoClaimViewModel get() = viewModelDelegate

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach keeps factory set before anything can read the view
        // model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.confirmButton -> {
                // Empty text fails the first check and shows the error without calling the
                // validator; only text that also passes EmailValidator runs the view model action.
                if (viewBinding.inputField.getText().isNotEmpty() && EmailValidator.isValid(viewBinding.inputField.getText())) {
                    fnolViewModel.runSectionTwoAction()
                } else {
                    viewBinding.inputField.setErrorText(R.string.email_input_error)
                }
            }
            viewBinding.statusText -> {
                fnolViewModel.runSectionOneAction()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = InsuranceDetailBaseBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.inputField.addTextWatcher(ErrorResetWatcher(viewBinding.inputField))
        viewBinding.confirmButton.setOnClickListener(this)
        viewBinding.statusText.setOnClickListener(this)
        viewBinding.setViewModel(Screen.FNOL_CLAIM_SUBMITTED)
        viewBinding.subtitleText.text = getString(R.string.fnol_summary_subtitle, fnolViewModel.policyNumber)
        // Observers are bound to the view lifecycle, so they stop before the binding they touch is
        // replaced by a recreated view.
        fnolViewModel.sectionOneAction.observe(viewLifecycleOwner, ::onContentReady)
        // The email is forwarded from here, using whatever the field holds when the stream fires,
        // not what it held when confirm was tapped.
        fnolViewModel.sectionTwoAction.observe(viewLifecycleOwner) { onTextSubmitted(fnolViewModel, it) }
        fnolViewModel.sectionFourAction.observe(viewLifecycleOwner, ::onSubmitDialogRequested)
        fnolViewModel.sectionFiveAction.observe(viewLifecycleOwner, ::onErrorDialogRequested)
        fnolViewModel.reportErrorState()
        viewBinding.inputField.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only insertions enable confirm; deleting text leaves it enabled.
                if (count > 0) viewBinding.confirmButton.isEnabled = true
            }
        })
        viewBinding.closeButton.setOnClickListener(::closeFnolActivity)
        resetUsabillaCampaign()
        clearFnolImages()
    }

    fun trackAutoFnolEvent() {
        // Usabilla is only touched after the security provider install succeeds; on failure the
        // event is dropped.
        ProviderInstaller.installIfNeededAsync(requireContext(), object : ProviderInstaller.ProviderInstallListener {

            override fun onProviderInstalled() {
                Usabilla.apply {
                    updateFragmentManager(requireActivity().supportFragmentManager)
                    sendEvent(requireContext(), "autofnol")
                }
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
            }
        })
    }

    private fun onTextSubmitted(viewModel: AutoClaimViewModel, unit: Unit?) {
        viewModel.forwardClaimEmail(viewBinding.inputField.getText())
    }

    private fun onContentReady(unit: Unit?) {
        showContent()
    }

    private fun onSubmitDialogRequested(unit: Unit?) {
        // No dialog appears if the fragment is detached, but the inputs are still cleared.
        context?.let { it.showAlertDialog(
            R.string.fnol_success_alert_title to R.string.fnol_success_alert_body,
            R.string.fnol_success_alert_button to null,
            DialogInterface.OnClickListener(::dismissSubmitDialog))
        }
        clearInputs()
    }

    private fun onErrorDialogRequested(unit: Unit?) {
        context?.let { it.showAlertDialog(
            R.string.display_locked_pii_button to R.string.display_locked_pii_button_small,
            R.string.generic_alert_body to null,
            DialogInterface.OnClickListener(::dismissErrorDialog))
        }
        clearInputs()
    }

    private fun dismissSubmitDialog(di: DialogInterface, btn: Int) {
        di.dismiss()
    }

    private fun dismissErrorDialog(di: DialogInterface, btn: Int) {
        di.dismiss()
    }

    private fun showContent() {
        viewBinding.summaryCard.visibility = View.VISIBLE
        viewBinding.confirmButton.visibility = View.VISIBLE
    }

    /**
     * Leaves confirm disabled until the watcher sees new characters typed.
     */
    private fun clearInputs() {
        viewBinding.inputField.setText("")
        viewBinding.inputField.clearFocus()
        viewBinding.confirmButton.isEnabled = false
    }

    private fun resetUsabillaCampaign() {
        // Campaign data is reset only once the provider install reports success; failures are
        // ignored.
        ProviderInstaller.installIfNeededAsync(requireContext(), object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                Usabilla.resetCampaignData(requireActivity(), this@FnolFragment)
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
            }
        })
    }

    /**
     * Assumes the host activity is an FnolActivity; any other host fails the cast.
     */
    private fun closeFnolActivity(view: View) {
        (activity as FnolActivity).finish()
    }

    companion object {
        fun create(): FnolFragment {
            return FnolFragment()
        }
    }

    /**
     * Exposes the same activity-scoped view model to ClaimPhotoFragment.
     */
    override fun getClaimStateProvider(): AutoClaimViewModel = fnolViewModel

}
