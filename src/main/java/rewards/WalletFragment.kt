/*
 * Shows the user's wallet of rewards in a list and turns the wallet view model's events into
 * navigation, dialogs and an in-app review prompt. onCreateView builds the list adapter and both
 * view models, subscribes to every event stream and only then stores the binding, which the later
 * callbacks read. The redeemEnabled flag is shared state: retry and cancel events switch it, and
 * showRedeemDialog reads it to choose which dialog opens. Back presses are taken over while the
 * view exists and always finish the host activity.
 */
package rewards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.model.EarnedRewardType
import app.model.RewardStatus
import app.rewards.RewardStatusViewModel
import app.rewards.RewardsViewModel
import app.rewards.model.WalletItem
import app.databinding.WalletFragmentBinding
import app.time.TimeFormatter
import app.time.observeFlow
import app.time.openAppStoreListing
import utils.toVisibility
import analytics.AnalyticsEventsTracker
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.cyrano.sense.rewards.models.RedeemRewardData
import com.cyrano.sense.rewards.viewmodels.WalletFragmentViewModel
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import com.cyrano.sense.utils.recyclerview.RecyclerItemAdapter
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import app.ui.common.DividerDecoration
import javax.inject.Inject
import timber.log.Timber

class WalletFragment : Fragment(), BackPressedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment; it receives the wallet's item listener just before a redeem dialog
     * is shown.
     */
    private lateinit var redeemRewardViewModel: RewardsViewModel

    @Inject
    lateinit var backPressedClient: BackPressedDispatcher

    @Inject
    lateinit var dateTimeHelper: TimeFormatter

    private lateinit var binding: WalletFragmentBinding

    private lateinit var rewardListAdapter: RecyclerItemAdapter

    @Inject
    lateinit var analyticsEventsTracker: AnalyticsEventsTracker

    /**
     * Starts false, so the donation dialog cannot open until a retry event has arrived; a cancel
     * event turns it off again.
     */
    private var redeemEnabled = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before onCreateView
        // uses viewModelFactory and dateTimeHelper.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each WalletItem is drawn with layout_wallet_item and bound to a RewardStatusViewModel
        // that formats times with dateTimeHelper; the unchecked cast lets it fit the adapter's
        // Any-typed factory.
        rewardListAdapter = RecyclerItemAdapter.Builder().addItemType(
            WalletItem::class.java,
            R.layout.layout_wallet_item,
            143,
            object : ItemViewModelFactory.Provider {
                override fun create(): ItemViewModelFactory<Any> {
                    @Suppress("UNCHECKED_CAST")
                    return RewardStatusViewModel(dateTimeHelper) as ItemViewModelFactory<Any>
                }
            }
        ).build()

        // Stable ids tell RecyclerView that an item's id stays the same across setItems calls, so
        // it can match old and new rows.
        rewardListAdapter.setHasStableIds(true)

        redeemRewardViewModel = ViewModelProvider(this, viewModelFactory).get(RewardsViewModel::class.java)

        // A successful redemption is reported to the wallet through the view model's item
        // listener.
        redeemRewardViewModel.successDialog.observeEvent(viewLifecycleOwner) { refreshWalletBalance() }

        val newBinding = WalletFragmentBinding.inflate(inflater, container, false)

        val walletViewModel = ViewModelProvider(this, viewModelFactory).get(WalletFragmentViewModel::class.java)
        walletViewModel.retryState.observeEvent(viewLifecycleOwner) { redeemEnabled = true }
        walletViewModel.cancelState.observeEvent(viewLifecycleOwner) { redeemEnabled = false }
        walletViewModel.redeemState.observeEvent(viewLifecycleOwner) { finishHostActivity() }
        walletViewModel.redeemRewardEvents.observe(viewLifecycleOwner) {
            showRedeemDialog(it)
        }
        walletViewModel.walletState.observeEvent(viewLifecycleOwner) { requestInAppReview() }
        walletViewModel.actionState.observeEvent(viewLifecycleOwner) { openSettingsScreen() }
        walletViewModel.infoState.observeEvent(viewLifecycleOwner) { openAddRewardEmail() }

        // The callback reads binding, which is only assigned near the end of this method, so it
        // must not run before onCreateView returns.
        walletViewModel.connectivitySharedFlow.observeFlow(viewLifecycleOwner) { available ->
            binding.alertView.visibility = available.toVisibility()
        }

        walletViewModel.walletItems.observe(viewLifecycleOwner) {
            rewardListAdapter.setItems(it)
        }

        newBinding.viewModel = walletViewModel
        newBinding.lifecycleOwner = viewLifecycleOwner

        val recyclerView = newBinding.recyclerView
        recyclerView.addItemDecoration(
            DividerDecoration(
                requireContext(),
                requireContext().resources.getDimensionPixelSize(R.dimen.base_screen_padding),
                requireContext().resources.getDimensionPixelSize(R.dimen.base_screen_padding),
                0
            )
        )
        // The toolbar is marked selected whenever content lies above the visible area; for example
        // it is false at the top of the list and true after scrolling down one row.
        recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.toolbar.isSelected = binding.recyclerView.canScrollVertically(-1)
        }

        recyclerView.adapter = rewardListAdapter

        newBinding.swipeRefreshLayout.setProgressViewOffset(
            true,
            requireContext().resources.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorStart),
            requireContext().resources.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorEnd)
        )

        binding = newBinding

        // Registered once per view and removed in onDestroyView, so the listener does not outlive
        // the view.
        backPressedClient.addListener(this)

        return binding.root
    }

    override fun onDestroyView() {
        backPressedClient.removeListener(this)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 100 marks the app as rated; any other result or code
        // is ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 100) {
                binding.viewModel?.markAppRated()
            }
        }
    }

    private fun openSettingsScreen() {
        context?.let { it.openAppStoreListing() }
    }

    override fun onResume() {
        super.onResume()
        // The block runs once the lifecycle is at least STARTED, which it already is after
        // onResume, so the view model hears about each return to the screen.
        lifecycleScope.launchWhenStarted {
            binding.viewModel?.onViewDidAppear()
        }
    }

    /**
     * Uses the Play in-app review API: it asks for review info, logs any failure and stops, and
     * otherwise launches the review flow on the host activity. The opened event is logged once the
     * info arrives, and the closed event when the flow finishes.
     */
    private fun requestInAppReview() {
        val manager = context?.let { ReviewManagerFactory.create(it) }
        val request = manager?.requestReviewFlow()
        if (manager != null && request != null) {
            request.addOnCompleteListener { task ->
                val reviewInfo: ReviewInfo
                if (task.isSuccessful) {
                    reviewInfo = task.result
                } else {
                    // The review flow request failed; only log it.
                    Timber.e("There was an error with message ${task.exception?.message}")
                    return@addOnCompleteListener
                }
                val flow = this@WalletFragment.activity?.let { manager.launchReviewFlow(it, reviewInfo) }
                analyticsEventsTracker.onMessage("ux_review_opened")
                flow?.addOnCompleteListener {
                    analyticsEventsTracker.onMessage("uv_review_closed")
                }
            }
        }
    }

    /**
     * Opens the non-tabbed host activity with the add-reward-email destination in its extras;
     * nothing happens when the fragment is detached.
     */
    private fun openAddRewardEmail() {
        context?.let {
            val bundle = bundleOf(
                "non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.AddRewardEmail("", false)
            )
            it.startActivity(Intent(it, NonBottomBarActivity::class.java).apply { putExtras(bundle) })
        }
    }

    private fun finishHostActivity() {
        requireActivity().finish()
    }

    private fun refreshWalletBalance() {
        // Asks the wallet's item listener to reload the wallet state; if the binding has no view
        // model or listener, nothing is requested.
        binding.viewModel?.walletItemListener?.onWalletStateRequested()
    }

    /**
     * The donation dialog needs all three conditions: redeemEnabled, status OPEN and type
     * ETRANSFER. For example, an open ETRANSFER reward before any retry event gets the redeem
     * dialog instead. In both branches the listener is handed to redeemRewardViewModel first, and
     * no dialog opens when it is null.
     */
    private fun showRedeemDialog(redeemData: RedeemRewardData) {
        if (redeemEnabled && redeemData.rewardRewardStatusId == RewardStatus.OPEN && redeemData.rewardTypeId == EarnedRewardType.ETRANSFER) {
            binding.viewModel?.walletItemListener?.also {
                redeemRewardViewModel.setWalletItemClickListener(it)

                CashbackDonationDialogFragment.newInstance(redeemData)
                    .show(parentFragmentManager, "fragment_cashback_donation_tag")
            }
        } else {
            binding.viewModel?.walletItemListener?.also {
                redeemRewardViewModel.setWalletItemClickListener(it)

                RedeemRewardDialogFragment.newInstance(redeemData, false)
                    .show(parentFragmentManager, "fragment_redeem_reward_tag")
            }
        }
    }

    /**
     * Every back press finishes the host activity and returns true.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    companion object

}
