package com.cyrano.insurance.view.fragment.fnol.auto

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
import app.claim.photo.ActivityStoreProvider
import app.claim.photo.AdditionalPhotosFragment
import app.claim.photo.FnolFragment
import app.claims.AutoClaimViewModel
import app.dialog.FnolDialogs
import app.injection.BaseFragment
import app.injection.Screen
import app.ui.binding.AccountScreenBinding
import com.cyrano.insurance.view.FnolActivity
import com.services.onlia.sense.R.id as ViewIds
import com.services.onlia.sense.R.string as ResourceIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The auto claim's incident description, after the additional photos: a description of at least
 * ten characters is saved to the claim, which is then submitted (UpdateClaimCollector); once the
 * claim is submitted (sectionThreeAction) the claim-submitted screen follows.
 */
class IncidentDescriptionFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: AutoClaimViewModel by createViewModelLazy(AutoClaimViewModel::class, ActivityStoreProvider(this)) { factory }

    private lateinit var viewBinding: AccountScreenBinding

    override fun getClaimStateProvider(): AutoClaimViewModel = viewModel

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = AccountScreenBinding.inflate(layoutInflater)
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.details = Screen.FNOL_INCIDENT_DESCRIPTION
        viewBinding.messageText.text = getString(ResourceIds.claimDescriptionSubTitle)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { viewModel.formState.collect { viewBinding.stateDisplay.setUiState(it) } }
                viewModel.viewState.collect { viewBinding.submitButton.isEnabled = it.isIncidentDescriptionNextEnabled }
            }
        }
        viewModel.sectionThreeAction.observeEvent(viewLifecycleOwner) {
            parentFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, FnolFragment.create()).commit()
        }
        viewBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = viewBinding.inputField.text.toString()
                viewBinding.titleText.text = getString(ResourceIds.numberOfCharsDescription, text.length)
                // As in the property claim: a body that is not blank, and ten characters at least.
                val enabled = text.isNotBlank() && text.length >= 10
                viewModel.updateState { it.copy(incidentDescription = text.takeIf { enabled }, isIncidentDescriptionNextEnabled = enabled) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.submitButton.setOnClickListener { viewModel.updateIncidentDescription(viewBinding.inputField.text.toString()) }
        viewBinding.backButton.setOnClickListener { FnolDialogs.showExitDialog(it.context, activity as FnolActivity) }
        viewModel.reportErrorState()
    }

    override fun onBackPressed(): Boolean {
        parentFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, AdditionalPhotosFragment.newInstance()).commit()
        return true
    }

    companion object {
        fun newInstance() = IncidentDescriptionFragment()
    }
}
