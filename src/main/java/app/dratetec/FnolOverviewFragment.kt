/*
 * Shows the claim-submitted screen and lets the user enter an email address to forward the claim
 * to, using an FnolViewModel shared through the activity's ViewModelStore. Clicks go to the view
 * model: a valid email on confirm calls openRoomPicker, and the status text opens the camera. The
 * view model answers through observed actions. roomAction reveals the form, and contentAction
 * sends the typed address to forwardClaimByEmail. updateAction and submitAction show the success
 * or failure dialog and reset the form, and policyAction shows the submit button. Injection in
 * onAttach must come before the first view model access, because the lazy view model reads the
 * injected factory.
 */
package app.dratetec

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
import app.claims.FnolViewModel
import com.services.onlia.sense.R.string as ResourceIds
import com.services.onlia.sense.R.id as ViewIds
import app.injection.ClaimPhotoFragment
import app.injection.Screen
import app.result2.EmailValidator
import app.resources.ProviderInstallHost
import app.time.showAlertDialog
import app.ui.binding.InsuranceDetailBaseBinding
import com.google.android.gms.security.ProviderInstaller
import com.cyrano.androidcore.customview.TextInputField
import com.cyrano.insurance.view.FnolActivity
import com.usabilla.sdk.ubform.Usabilla
import dagger.android.support.AndroidSupportInjection
import fnol.auto.viewstate.PropertyFnolViewState
import javax.inject.Inject

/**
 * Screen shown after an FNOL claim has been submitted.
 */
class FnolOverviewFragment : ClaimPhotoFragment(), View.OnClickListener, ProviderInstallHost {
    private lateinit var viewBinding: InsuranceDetailBaseBinding
    /**
     * Scoped to the activity's store, so every fragment of the same activity using this lazy gets
     * the same instance; the factory lambda is only evaluated on first access.
     */
    private val viewModelLazy = createViewModelLazy(FnolViewModel::class, {requireActivity().viewModelStore}, factoryProducer = {factory})

    val viewModel: FnolViewModel
    get() = requireViewModel()

    /**
     * Injected view model factory.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private fun requireViewModel(): FnolViewModel = viewModelLazy.value

    /**
     * The contractor list replaces this screen in fragmentContainer without a back stack entry, so
     * Back does not return here.
     */
    private fun openNextStep() {
        parentFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, ContractorListFragment.newInstance())
            .commit()
    }

    /**
     * Runs on updateAction; the dialog is skipped when the fragment has no context, but the form
     * is reset either way.
     */
    private fun showSuccessDialog(unit: Unit) {
        context?.let {
            it.showAlertDialog(
                Pair(ResourceIds.successDialogTitle, ResourceIds.successDialogMessage),
                Pair(ResourceIds.successDialogButton, null),  { dialog, it -> dismissSuccessDialog(dialog, it)}
            )
        }
        resetForm()
    }

    /**
     * Same flow as the success case, for submitAction.
     */
    private fun showFailureDialog(unit: Unit) {
        context?.let {
            it.showAlertDialog(Pair(ResourceIds.failureDialogTitle, ResourceIds.failureDialogMessage),
                Pair(ResourceIds.failureDialogButton, null)
                , { dialog, it -> dismissFailureDialog(dialog, it)}
            )
        }
        resetForm()
    }

    /**
     * The photo state is cleared before finishing; the cast requires the host to be FnolActivity
     * and throws otherwise.
     */
    private fun onFinishClicked(view: View) {
        requireViewModel().resetPhotoState()
        (activity as FnolActivity).finish()

    }

    /**
     * Leaves the confirm button disabled until the text watcher sees newly typed characters again.
     */
    private fun resetForm() {
        viewBinding.inputField.setText("")
        viewBinding.inputField.clearFocus()

        viewBinding.confirmButton.isEnabled = false
    }

    private fun showForm() {
        viewBinding.summaryCard.visibility = View.VISIBLE
        viewBinding.confirmButton.visibility = View.VISIBLE
    }

    /**
     * The Usabilla reset runs only once ProviderInstaller reports the security provider ready; on
     * failure nothing is reset.
     */
    private fun resetUsabillaCampaign() {
        ProviderInstaller.installIfNeededAsync(requireContext(), object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                Usabilla.resetCampaignData(requireActivity(),this@FnolOverviewFragment)
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {}
        })
    }

    /**
     * Once the provider is ready, the SDK is given the activity's current fragment manager, then
     * the "homefnol" event is sent.
     */
    fun sendHomeFnolEvent() {
        ProviderInstaller.installIfNeededAsync(requireContext(), object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                Usabilla.updateFragmentManager(requireActivity().supportFragmentManager)
                Usabilla.sendEvent(requireContext(),"homefnol")
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {}
        })
    }

    override fun getClaimStateProvider(): FnolViewModel = viewModel

    /**
     * Injecting before super.onAttach sets factory before any lifecycle step can touch the view
     * model.
     */
    override fun onAttach(context:Context){
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * An empty or invalid address only sets an error text, which ErrorClearWatcher clears on the
     * next edit; only a valid one reaches openRoomPicker.
     */
    override fun onClick(view: View) {
        if (view == viewBinding.confirmButton) {
            if (viewBinding.inputField.getText().isEmpty() || !EmailValidator.isValid(viewBinding.inputField.getText())){
                viewBinding.inputField.setErrorText(ResourceIds.invalidEmailError)
            } else {
                requireViewModel().openRoomPicker()
            }
        } else if (view == viewBinding.statusText) {
            requireViewModel().openCameraAction()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = InsuranceDetailBaseBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if uiState holds no PropertyFnolViewState; contractors are fetched for
        // every ownership type except "TENANT" in any case, e.g. "tenant" skips the fetch and
        // "OWNER" triggers it.
        requireViewModel().let {viewModel->
            if(!"TENANT".equals((viewModel.uiState.value as PropertyFnolViewState).ownershipType, ignoreCase = true)) {
                viewModel.fetchContractors()
            }

            viewBinding.inputField.addTextWatcher(ErrorClearWatcher(viewBinding.inputField))
            viewBinding.confirmButton.setOnClickListener(this)
            viewBinding.statusText.setOnClickListener(this)
            viewBinding.setViewModel(Screen.FNOL_CLAIM_SUBMITTED)
            viewBinding.subtitleText.text = getString(ResourceIds.claimSubmittedSubtitle, viewModel.draftNote)
            // Observers are tied to the view lifecycle, so they detach when the view is destroyed
            // and re-register on recreation.
            viewModel.roomAction.observe(viewLifecycleOwner, { onFormShown(it) })
            viewModel.contentAction.observe(viewLifecycleOwner, { updateDescriptionInViewModel(viewModel, it) })
            viewModel.updateAction.observe(viewLifecycleOwner, { showSuccessDialog(it) })
            viewModel.submitAction.observe(viewLifecycleOwner, { showFailureDialog(it) })
            viewModel.policyAction.observe(viewLifecycleOwner, { showAttachments(it) })

            // Called only after all observers above are registered.
            viewModel.markDoneAction()

            viewBinding.inputField.setTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // i2 is the number of inserted characters, so typing enables the button but
                    // deleting never disables it; an emptied field is caught by the check in
                    // onClick.
                    if (i2 > 0) {
                        viewBinding.confirmButton.isEnabled = true
                    }
                }
                override fun afterTextChanged(editable: Editable?) {}
            })


            viewBinding.closeButton.setOnClickListener{
                onFinishClicked(it)
            }

            viewBinding.submitButton.setOnClickListener{
               onNextClicked(it)
            }
        }
        resetUsabillaCampaign()
        clearFnolImages()
    }

    /**
     * Click handler that opens the next step.
     * @param view the view
     */
    private fun onNextClicked(view: View) {
        openNextStep()
    }

    private fun onFormShown(unit: Unit) {
        showForm()
    }

    /**
     * The Unit payload is ignored; the current field text is read when the action fires.
     */
    private fun updateDescriptionInViewModel(viewModel:FnolViewModel, unit: Unit) {
        viewModel.forwardClaimByEmail(viewBinding.inputField.getText())
    }

    private fun dismissSuccessDialog(dialog: DialogInterface, it: Int) {
        dialog.dismiss()
    }

    private fun dismissFailureDialog(dialog: DialogInterface, it: Int) {
        dialog.dismiss()
    }

    private fun showAttachments(unit: Unit) {
        viewBinding.submitButton.visibility = View.VISIBLE
    }

    /**
     * Clears the field's error text when its text is about to change.
     */
    class ErrorClearWatcher(private val inputField: TextInputField) : TextWatcher {

        /**
         * Nothing is done after the change; the error is already cleared in beforeTextChanged.
         */
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        /**
         * Fires before every edit, so an invalid-email error disappears as soon as the user
         * changes the text.
         */
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            inputField.setErrorText("")
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the shared view model.
         */
        fun newInstance (): FnolOverviewFragment  {
            return FnolOverviewFragment()
        }
    }
}
