/*
 * Shows a user's insurance policies on two screens, a policy list and a policy details page, which
 * share one inflated layout and are switched by setting the flipper binding's model to a Screen
 * value. The starting screen comes from the fragment arguments that newInstance writes. Once the
 * view exists, the fragment subscribes to the view model's flows, each routed to one bind or
 * action method, and then asks for all policies. Taps in the adapters and buttons call back into
 * the view model, whose results return through those same flows. Back navigation from details
 * returns to the list before falling back to the base behaviour.
 */
package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.cyrano.api.CoveragePeriod
import app.cyrano.api.InsurancePolicy
import com.cyrano.core.data.model.common.CyranoDateTimeFormat
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.claims.PolicyViewModel
import app.dimens.AppIcons
import app.injection.BaseFragment
import app.injection.Screen
import app.insurance.adapter.PolicyAdapter
import app.insurance.adapter.PolicyDocumentAdapter
import app.insurance.state.PolicyDetailsState
import app.time.LinkSpan
import app.time.getThemeColor
import app.time.getVisibilityWithFallback
import app.time.observeFlow
import app.time.openUrl
import app.time.saveAndOpenFile
import app.time.showDialogFromData
import app.ui.binding.FlipperScreenBinding
import app.ui.binding.InsuranceItemBinding
import app.ui.binding.InsuranceListBinding
import app.ui.common.DividerDecoration
import app.viewstate.UiState
import com.services.onlia.sense.R

/**
 * Dependencies are field-injected in onAttach, so the injected properties and the view model must
 * not be used before the fragment is attached.
 */
@StabilityInferred(parameters = 0)
internal class PolicyFragment : BaseFragment() {
    /**
     * A single adapter instance is reused for every policy list update; only its data and listener
     * are replaced.
     */
    @Inject
    lateinit var policyListAdapter: PolicyAdapter

    /**
     * A single document adapter instance is reused each time a policy's details are bound.
     */
    @Inject
    lateinit var documentListAdapter: PolicyDocumentAdapter

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which needs the injected factory to be set already.
     */
    private val viewModel by viewModels<PolicyViewModel> { factory }

    /**
     * The model on this binding selects which screen is visible, and back handling reads it too.
     */
    private lateinit var fragmentBinding: FlipperScreenBinding
    /**
     * Both screen bindings are bound to the same root as fragmentBinding, so all three see views
     * from one inflated layout.
     */
    private lateinit var policyOverViewBinding: InsuranceListBinding
    private lateinit var policyDetailsBinding: InsuranceItemBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the factory and adapters are set before any
        // base class code can reach them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Returns true when the press was handled here: from details it only switches back to the
     * list, and from any other screen it defers to the base fragment.
     */
    override fun onBackPressed(): Boolean {
        return if (fragmentBinding.model == Screen.POLICY_DETAILS) {
            fragmentBinding.model = Screen.POLICY
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentBinding = FlipperScreenBinding.inflate(layoutInflater)
        // The toolbar's up arrow goes through the same back logic as the system back button.
        fragmentBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        policyOverViewBinding = InsuranceListBinding.bind(fragmentBinding.root)
        policyDetailsBinding = InsuranceItemBinding.bind(fragmentBinding.root)
        return fragmentBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "insurancedest" argument throws IllegalStateException, and a name that is not
        // a Screen constant makes Screen.valueOf throw IllegalArgumentException.
        fragmentBinding.model =
            arguments?.getString("insurancedest")?.let { Screen.valueOf(it) }
                ?: throw IllegalStateException(
                    "Cannot proceed without setting a destination via ${Screen::class.java.simpleName}",
                )

        // Every flow is collected against the view lifecycle, and the initial fetch starts only
        // after all collectors are registered.
        viewModel.policyDetailsFlow.observeFlow(viewLifecycleOwner, ::navigateTo)
        viewModel.policyUpdateFlow.observeFlow(viewLifecycleOwner, ::bindPolicyDetails)
        viewModel.policiesFlow.observeFlow(viewLifecycleOwner, ::bindPolicyList)
        viewModel.policyViewStateHandler.state.observeFlow(viewLifecycleOwner, ::bindOverviewState)
        viewModel.refreshFlow.observeFlow(viewLifecycleOwner, ::finishActivity)
        viewModel.documentFlow.observeFlow(viewLifecycleOwner, ::saveDocument)
        viewModel.loadingFlow.observeFlow(viewLifecycleOwner, ::bindLoading)
        viewModel.downloadFlow.observeFlow(viewLifecycleOwner, ::showPolicyInfoDialog)
        viewModel.fetchAllPolicies()
    }

    /**
     * Gives BaseFragment access to this fragment's view model.
     */
    override fun getClaimStateProvider(): PolicyViewModel = viewModel

    private fun bindPolicyDetails(policyDetails: PolicyDetailsState) {
        with(policyDetailsBinding) {
            when {
                policyDetails.isAutoPolicy -> {
                    iconImage.setImageResource(AppIcons.ic_chevron)
                    captionText.setText(R.string.label_guidelines)
                    secondText.visibility = View.VISIBLE
                    addToWalletButton.visibility = View.VISIBLE
                    firstText.visibility = View.VISIBLE
                    firstText.movementMethod = LinkMovementMethod.getInstance()
                    // Each "{n}" placeholder is replaced with the text of the nth url, counting
                    // from 1, and a LinkSpan is then set over the first occurrence of that text.
                    // For example, "See {1} and {2}" with urls "terms" and "help" becomes "See
                    // terms and help", with spans at 4..9 and 14..18. If activationRequest is
                    // null, firstText keeps whatever text it had before.
                    policyDetails.activationRequest?.let {
                        var temporaryString = it.text
                        var string = SpannableString("")
                        it.urls.forEachIndexed { index, data ->
                            temporaryString = temporaryString.replace("{${index + 1}}", data.text)
                        }
                        string = SpannableString(temporaryString)
                        it.urls.forEach { data ->
                            string.setSpan(
                                LinkSpan(requireContext(), data.url),
                                temporaryString.indexOf(data.text),
                                temporaryString.indexOf(data.text) + data.text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                        firstText.text = string
                    }
                }
                // For any other policy the guideline texts and wallet button are hidden, but their
                // old content is kept.
                !policyDetails.isAutoPolicy -> {
                    iconImage.setImageResource(AppIcons.ic_chevron_s)
                    captionText.setText(R.string.label_detail)
                    secondText.visibility = View.GONE
                    firstText.visibility = View.GONE
                    addToWalletButton.visibility = View.GONE
                }
            }
            // The start date is shown for every period type, in the MMMddyyyy format.
            labelThree.text =
                policyDetails.policyActivationStatus.startDate.getFormattedUniversalDateTime(
                    CyranoDateTimeFormat.MMMddyyyy,
                )
            with(policyDetails.policyActivationStatus) {
                // OpenPeriod has no end date, so the date row is hidden. DatedPeriod shows "to"
                // and the end date. RenewalPeriod is also labelled active but shows the renewal
                // date in the accent colour.
                when (this) {
                    is CoveragePeriod.OpenPeriod -> {
                        labelFive.text = getString(R.string.label_open)
                        labelFive.setTextColor(requireContext().getThemeColor(R.attr.textDark))
                        firstRow.visibility = View.GONE
                    }
                    is CoveragePeriod.DatedPeriod -> {
                        labelFive.text = getString(R.string.label_active)
                        labelFive.setTextColor(requireContext().getThemeColor(R.attr.colorButton))
                        firstRow.visibility = View.VISIBLE
                        labelTwo.text = getString(R.string.label_to)
                        labelOne.text =
                            endDate.getFormattedUniversalDateTime(CyranoDateTimeFormat.MMMddyyyy)
                        labelOne.setTextColor(
                            requireContext().getThemeColor(R.attr.dark_icon_grey_tint),
                        )
                    }
                    is CoveragePeriod.RenewalPeriod -> {
                        labelFive.text = getString(R.string.label_active)
                        labelFive.setTextColor(requireContext().getThemeColor(R.attr.colorButton))
                        firstRow.visibility = View.VISIBLE
                        labelTwo.text = getString(R.string.label_renews)
                        labelOne.text =
                            renewalDate.getFormattedUniversalDateTime(CyranoDateTimeFormat.MMMddyyyy)
                        labelOne.setTextColor(requireContext().getThemeColor(R.attr.accent_blue))
                    }
                }
            }
            // The click listener captures this policy's id, so tapping a document downloads it for
            // the policy that is currently bound.
            recyclerView.adapter =
                documentListAdapter.also { adapter ->
                    adapter.setDocuments(policyDetails.documents)
                    adapter.setOnItemClickListener { viewModel.downloadDocument(policyDetails.policyId, it) }
                }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            policyDetailsBinding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), 0, 0, 0))
            // The wallet button is only visible for auto policies, and it requests the pink slip
            // for the bound policy.
            addToWalletButton.setOnClickAction {
                viewModel.fetchPinkSlipForAuto(policyDetails.policyId)
            }
        }
    }

    /**
     * Selecting a policy asks the view model for its details, and the result comes back through
     * the details and update flows.
     */
    private fun bindPolicyList(policies: List<InsurancePolicy>) {
        policyOverViewBinding.recyclerView.adapter =
            policyListAdapter.also { adapter ->
                adapter.setPolicies(policies)
                adapter.setActionListener { viewModel.loadPolicyDetails(it) }
            }
    }

    /**
     * Both screens show the same loading or error state, so the state is visible whichever screen
     * is active.
     */
    private fun bindOverviewState(state: UiState) {
        policyOverViewBinding.stateDisplay.setUiState(state)
        policyDetailsBinding.stateDisplay.setUiState(state)
    }

    /**
     * Any emission from refreshFlow closes the hosting activity.
     */
    private fun finishActivity(unit: Unit) = requireActivity().finish()

    /**
     * The triple is read in order as mime type, file name and bytes, and the file name is passed
     * as fileType. After the file is saved and opened, a pkpass file also gets a dialog that
     * offers a Play Store search for an app able to open it.
     */
    private fun saveDocument(documentData: Triple<String, String, ByteArray>) {
        val (mimeType, filename, fileData) = documentData
        requireContext().saveAndOpenFile(fileData, fileType = filename, mimetype = mimeType) {
            if (mimeType == "application/vnd.apple.pkpass") {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.label_download_title)
                    .setMessage(R.string.label_download_body)
                    .setPositiveButton(R.string.label_download_yes) { dialog, _ ->
                        requireContext().openUrl(
                            "https://play.google.com/store/search?q=pkpass",
                        )
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.label_download_no) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    private fun bindLoading(isLoading: Boolean) {
        policyDetailsBinding.progressBar.visibility = getVisibilityWithFallback(isLoading)
    }

    /**
     * Each emission from downloadFlow shows a dialog built from these three string resources.
     */
    private fun showPolicyInfoDialog(unit: Unit) {
        requireContext().showDialogFromData(
            Triple(
                R.string.label_sure_delete,
                R.string.label_description_delete,
                R.string.label_cancel,
            ),
        )
    }

    /**
     * Setting the model switches the visible screen, and onBackPressed later reads this value.
     */
    private fun navigateTo(screenDestination: Screen) {
        fragmentBinding.model = screenDestination
    }

    companion object {
        /**
         * Stores the screen's enum name under the same key that onViewCreated reads back with
         * Screen.valueOf.
         */
        fun newInstance(screen: Screen): PolicyFragment {
            return PolicyFragment().apply {
                arguments =
                    bundleOf("insurancedest" to screen.name)
            }
        }
    }
}
