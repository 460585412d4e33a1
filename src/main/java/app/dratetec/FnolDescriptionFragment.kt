/*
 * Collects a free-text incident description within a claim flow, using a view model shared with
 * the hosting activity. While the fragment is resumed, two collectors mirror the view model's
 * flows into the layout: one feeds the state display and one toggles the submit button. Each text
 * edit writes the description and the enabled flag back into the view model, and the submit button
 * passes the current text on to it. When emailAction emits, the fragment swaps itself for the
 * overview screen. Back navigation picks the previous damage screen from the ownership type held
 * in the view state.
 */
package app.dratetec

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.FnolViewModel
import app.dialog.FnolDialogs
import com.services.onlia.sense.R.string as ResourceIds
import com.services.onlia.sense.R.id as ViewIds
import app.injection.BaseFragment
import app.injection.Screen
import fnol.DamagePropertyFragment
import fnol.DamageToContentFragment
import app.ui.binding.AccountScreenBinding
import com.cyrano.insurance.view.FnolActivity
import dagger.android.support.AndroidSupportInjection
import fnol.auto.viewstate.PropertyFnolViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Registers itself as the focus listener of the input field, so the hint is hidden while typing
 * and restored on blur.
 */
class FnolDescriptionFragment : BaseFragment(), View.OnFocusChangeListener {

    /**
     * Filled by injection in onAttach, and it must be set before viewModel is first read, since
     * the lazy delegate pulls the factory on first access.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    // The view model is shared with the hosting activity
    private val viewModel: FnolViewModel by createViewModelLazy(
        FnolViewModel::class,
        ActivityViewModelStoreGetter(this)
    ) { factory }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewBinding: AccountScreenBinding

    override fun getClaimStateProvider(): FnolViewModel = viewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory exists before any base-class code
        // can reach the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring the supplied
        // inflater and container.
        viewBinding = AccountScreenBinding.inflate(layoutInflater)
        viewBinding.toolbar.setNavigationOnClickListener{onBackPressed()}
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.details = Screen.FNOL_INCIDENT_DESCRIPTION
        viewBinding.messageText.text = getString(ResourceIds.claimDescriptionSubTitle)

        // repeatOnLifecycle starts collecting on each resume and cancels on pause, and
        // collectLatest drops an unfinished update when a newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fnolStateFlow.collectLatest {
                    viewBinding.stateDisplay.setUiState(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                // The cast requires the ui state to be a PropertyFnolViewState; any other type
                // throws ClassCastException.
                viewModel.uiState.collectLatest{state->
                    state as PropertyFnolViewState
                    viewBinding.submitButton.isEnabled = state.isIncidentDescriptionNextEnabled
                }
            }
        }

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.emailAction.observe(viewLifecycleOwner) {
            navigateToSummary()
        }

        viewBinding.inputField.onFocusChangeListener = this

        viewBinding.inputField.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the raw length, whitespace included; "  ab " shows 5.
                val count = viewBinding.inputField.text.toString().length
                viewBinding.titleText.text = getString(ResourceIds.numberOfCharsDescription, count)

                val text = viewBinding.inputField.text.toString()
                val trimmedText = text.trim()
                // Enabling needs at least one non-blank character and an untrimmed length of 10 or
                // more; "a" followed by nine spaces is 10 characters and passes, while "abc" does
                // not.
                if (trimmedText.isNotEmpty() && viewBinding.inputField.text.toString().length >= 10) {
                    viewModel.updateState {
                        it.copy(
                            incidentDescription = viewBinding.inputField.text.toString(),
                            isIncidentDescriptionNextEnabled = true,
                        )
                    }
                } else {
                    viewModel.updateState(FnolViewStateTextUpdater(this@FnolDescriptionFragment))
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* Place holder methode */
            }

            override fun afterTextChanged(s: Editable?) {/* Place holder methode */
            }
        })

        // Called on every view creation, after the observers and listeners above are registered.
        viewModel.markDoneAction()

        viewBinding.submitButton.setOnClickListener {
            // Sends the untrimmed text, exactly as typed.
            viewModel.updateIncidentDescription(viewBinding.inputField.text.toString())
        }

        viewBinding.footer.setOnClickListener {
            resetDescriptionHint()
        }

        viewBinding.backButton.setOnClickListener {
            context?.let { context ->
                FnolDialogs.showExitDialog(context, activity as FnolActivity)
            }
        }

    }

    /**
     * Ignores focus events from any view other than the input field.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == viewBinding.inputField) {
            if (hasFocus) {
                viewBinding.inputField.hint = null
            } else {
                resetDescriptionHint()
            }
        }
    }

    private fun resetDescriptionHint() {
        // The hint and title are restored only when the field is empty, but focus is cleared in
        // every case.
        if (viewBinding.inputField.text.toString().isEmpty()) {
            viewBinding.inputField.hint = getString(ResourceIds.describe_what_happened)
            viewBinding.titleText.text = getString(ResourceIds.summary_title)
        }
        viewBinding.inputField.clearFocus()
    }


    /**
     * The replace is committed without addToBackStack, so this screen is not kept on the fragment
     * back stack.
     */
    private fun navigateToPropertyDamage() {
        parentFragmentManager
            .beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                DamagePropertyFragment.newInstance(Screen.FNOL_DAMAGE_TO_PROPERTY)
            )
            .commit()
    }

    private fun navigateToContentDamage() {
        parentFragmentManager
            .beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                DamageToContentFragment.newInstance(Screen.FNOL_DAMAGE_TO_CONTENT)
            )
            .commit()
    }

    private fun navigateToSummary() {
        parentFragmentManager
            .beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                FnolOverviewFragment.newInstance()
            )
            .commit()
    }

    override fun onBackPressed(): Boolean {
        val viewState = viewModel.uiState.value as PropertyFnolViewState
        // Ownership type is compared ignoring case, so "tenant" matches too; a null or unlisted
        // value falls through to the base behaviour.
        when {
            "LANDLORD".equals(viewState.ownershipType, true) -> navigateToPropertyDamage()
            "TENANT".equals(viewState.ownershipType, true)
                || "OWNER".equals(viewState.ownershipType, true)
                || "SEASONAL".equals(viewState.ownershipType, true) -> navigateToContentDamage()
            else -> return super.onBackPressed()
        }
        // Returning true reports that back was handled by replacing the screen.
        return true
    }

    companion object {
        /**
         * Takes no arguments, since all data comes from the shared view model.
         */
        fun newInstance():FnolDescriptionFragment = FnolDescriptionFragment()
    }

}
