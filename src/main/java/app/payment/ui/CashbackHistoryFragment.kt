/*
 * Shows a cashback earnings history screen with a connected policy, a total and up to three
 * monthly earnings, plus a second flipper page that lists every earning. The ViewModel comes from
 * this fragment's own store through the injected factory and exposes a UI state flow and a history
 * flow. Both flows are collected for the view's lifetime, and loadHistory is requested once the
 * view exists. Back presses arrive through the injected dispatcher, which holds this listener from
 * attach to detach, and the toolbar's navigation button takes the same path.
 */
package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import app.claims.CashbackHistoryViewModel
import app.insurance.adapter.CashbackEarningAdapter
import app.time.observeFlow
import app.ui.binding.AppBarToolbarBinding
import app.ui.common.DividerDecoration
import app.viewstate.UiState
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceCashbackHistoryResponse
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CashbackHistoryFragment : Fragment(), BackPressedListener {

    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var backPressedClient: BackPressedDispatcher

    /**
     * Resolved lazily on first access, so the factory must already be injected by then; the store
     * is this fragment's own, so the ViewModel lives as long as the fragment.
     */
    private val viewModel: CashbackHistoryViewModel by createViewModelLazy(
        CashbackHistoryViewModel::class,
        OwnerStoreProvider(HostFragmentProvider(this)),
    ) { factory }
    private lateinit var fragmentBinding: AppBarToolbarBinding

    override fun onAttach(context: Context) {
        // Injection has to run before the dispatcher registration below, which would otherwise
        // read an uninitialised lateinit property.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        backPressedClient.addListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        backPressedClient.removeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentBinding = AppBarToolbarBinding.inflate(inflater)
        fragmentBinding.navToolbar.setNavigationOnClickListener(::onNavigationClick)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            viewState.observeFlow(viewLifecycleOwner, ::renderState)
            historyFlow.observeFlow(viewLifecycleOwner, ::bindHistory)
            loadHistory()
        }
    }

    /**
     * Always consumes the press: on the full-history page (child 1) it returns to the summary
     * page, and on any other page it finishes the host activity.
     */
    override fun onBackPressed(): Boolean {
        if (fragmentBinding.includedContent.flipper.displayedChild == 1) {
            fragmentBinding.includedContent.flipper.displayedChild = 0
        } else {
            requireActivity().finish()
        }
        return true
    }

    private fun showFullHistory(view: View) {
        fragmentBinding.includedContent.flipper.displayedChild = 1
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun bindHistory(response: InsuranceCashbackHistoryResponse) {
        fragmentBinding.includedContent.photoGrid.apply {
            policyView.setInsurancePolicy(response.connectedAutoPolicy)
            // With an empty earnings list only the policy is set, and the summary fields and list
            // keep whatever visibility the layout gives them.
            if (response.monthlyCashbackEarnings.isNotEmpty()) {
                statusText.isVisible = true
                dateText.isVisible = true
                dateText.text = response.totalCashbackEarned.toString()
                amountText.isVisible = true
                divider.isVisible = true

                // With five earnings, for example, the title link appears, the full list gets all
                // five, and the summary list below gets the first three; with three or fewer there
                // is no link and no full list.
                if (response.monthlyCashbackEarnings.size > 3) {
                    titleText.isVisible = true
                    titleText.setOnClickListener(::showFullHistory)

                    fragmentBinding.includedContent.detailPanel.list.apply {
                        addItemDecoration(DividerDecoration(requireContext(), 0, 0, 0))
                        adapter = CashbackEarningAdapter(response.monthlyCashbackEarnings)
                    }
                }

                policiesList.apply {
                    isVisible = true
                    addItemDecoration(DividerDecoration(requireContext(), 0, 0, 0))
                    adapter = CashbackEarningAdapter(response.monthlyCashbackEarnings.take(3))
                }
            }
        }
    }

    private fun renderState(state: UiState) {
        fragmentBinding.viewState.setUiState(state)
    }
}
