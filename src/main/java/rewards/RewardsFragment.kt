/*
 * Drives the rewards page: it builds a multi-type list adapter once in onCreate, inflates the
 * binding in onCreateView and holds back the enter transition, then in onViewCreated wires view
 * model events to screens, dialogs and other activities. The fragment, its binding and the layout
 * share one view model, and the list comes from its rewardsListData. Injection must finish in
 * onAttach before the view model or any injected field is touched. The focus listener is added in
 * onViewCreated and removed in onDestroyView. Request code 100 links the new-reward dialog to
 * onActivityResult, which then calls openSupport.
 */
package rewards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Slide
import androidx.transition.TransitionSet
import chat.ChatMessageAdapter
import com.cyrano.core.data.model.dto.reward.RewardType
import com.cyrano.core.data.model.dto.reward.stringFromRewardType
import com.cyrano.sense.presentation.BaseChatbotFragment
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.cyrano.sense.rewards.fragments.transition.RewardDetailTransitionNames
import com.cyrano.sense.rewards.viewmodels.RewardsFragmentViewModel
import com.cyrano.sense.utils.recyclerview.RecyclerItemAdapter
import com.cyrano.sense.web.WebFragments
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import app.databinding.RewardDetailHeaderBinding
import app.databinding.RewardsFragmentBinding
import dialogs.NewRewardDialog
import rewardactions.RewardDetailArgs
import app.view.focus.FocusListener
import app.view.focus.FocusTracker
import app.rewards.model.ButtonItem
import app.rewards.model.ClickableItem
import app.rewards.model.PartnerItem
import app.rewards.model.RewardItem
import app.rewards.model.SubtitleItem
import javax.inject.Inject
import app.navigation3.FragmentNavigator2.beginReplace
import app.injection.Screen
import transitions.CornerRadiusTransition
import app.glide.DialogUtils
import app.glide.showExitDialog

/** A fragment for the rewards page */
class RewardsFragment : BaseChatbotFragment(), FocusListener {

  /**
   * Created lazily through viewModelFactory, so the first access must come after onAttach has run
   * injection.
   */
  private val viewModel: RewardsFragmentViewModel by viewModels { viewModelFactory }
  /**
   * Assigned in onCreateView, so it can only be used between onCreateView and onDestroyView.
   */
  private lateinit var binding: RewardsFragmentBinding

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var focusClient: FocusTracker
  /**
   * Its messages are cleared only when the user confirms the exit dialog.
   */
  @Inject lateinit var chatbotMessageAdapter: ChatMessageAdapter

  /**
   * Built once per fragment instance in onCreate and attached to each new RecyclerView in
   * onViewCreated, so items survive view recreation.
   */
  private lateinit var adapter: RecyclerItemAdapter

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so viewModelFactory and the other injected fields are
    // set before any later lifecycle step uses them.
    AndroidSupportInjection.inject(this)

    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Initialize Items adapter.
    adapter =
        RecyclerItemAdapter.Builder()
            .addItemType(
                ClickableItem::class.java,
                R.layout.layout_rewards_connect_policy_item,
                143,
                TextItemFactory())
            .addItemType(
                ButtonItem::class.java,
                R.layout.layout_rewards_phone_permission_item,
                143,
                ImageItemFactory())
            .addItemType(
                SubtitleItem::class.java,
                R.layout.layout_rewards_subtitle_item,
                143,
                LinkItemFactory())
            .addItemType(
                PartnerItem::class.java,
                R.layout.layout_rewards_partner_item,
                143,
                CardItemFactory())
            .addItemType(
                RewardItem::class.java,
                R.layout.layout_rewards_reward_item,
                143,
                BannerItemFactory(),
                onBindView = TransitionNameApplier)
            .build()

    // RecyclerView throws if stable ids are switched on after observers are registered, so this
    // must happen before the adapter is attached in onViewCreated.
    adapter.setHasStableIds(true)

    // The fragment is the callback's lifecycle owner, so it is active only while the fragment is
    // started and is removed when the fragment is destroyed. Passing true means it takes every
    // back press.
    requireActivity()
        .onBackPressedDispatcher
        .addCallback(
            this,
            object : OnBackPressedCallback(true) {
              override fun handleOnBackPressed() {
                // The view model decides what back means; when it emits backAction, onViewCreated
                // shows the exit dialog.
                viewModel.onBackPressed()
              }
            })
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = RewardsFragmentBinding.inflate(inflater, container, false)

    // Delays the enter transition, including a shared-element return from the detail page, until
    // the list has been laid out in onViewCreated.
    postponeEnterTransition()

    return binding.root
  }

  override fun onDestroyView() {
    // Unregistering before super stops focus callbacks from reaching the view model once the view
    // is gone; this pairs with addListener in onViewCreated.
    focusClient.removeListener(this)

    super.onDestroyView()
  }

  override fun onFocusAcquired(isNewFocus: Boolean) {
    viewModel.onFocusAcquired(isNewFocus)
  }

  override fun onFocusLost() {
    /* Do nothing. */
  }

  override fun onResume() {
    // Every resume asks for the same refresh as a pull-to-refresh, including a return from
    // settings or the detail page.
    viewModel.onSwipeToRefresh()

    super.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.backAction.observeEvent(viewLifecycleOwner) { exitApp() }

    // This event goes straight back into the view model as a phone permission request.
    viewModel.sectionAction.observeEvent(viewLifecycleOwner) { viewModel.onPhonePermissionRequest() }

    viewModel.permissionAction.observeEvent(viewLifecycleOwner) { openAppSettings() }

    // Uses plain observe, so when the view is recreated the LiveData's current value is delivered
    // again to the new view lifecycle owner.
    viewModel.openDetailAction.observe(viewLifecycleOwner) { openRewardDetail(it) }

    viewModel.openUrlAction.observe(viewLifecycleOwner) { showInsuranceLinkFragment(it.url) }

    viewModel.walletAction.observeEvent(viewLifecycleOwner) { openRewardWallet() }

    viewModel.cashbackAction.observeEvent(viewLifecycleOwner) {
      // A cashback event only scrolls the list back to its first item.
      binding.recyclerView.smoothScrollToPosition(0)
    }

    viewModel.reviewAction.observeEvent(viewLifecycleOwner) { showNewRewardDialog() }

    viewModel.infoAction.observeEvent(viewLifecycleOwner) { openHelp() }

    // Bound to the fragment's lifecycleScope, not the view's, so the collector is suspended
    // whenever the fragment is not started.
    lifecycleScope.launchWhenStarted(ChatbotEventCollector(viewModel, this))

    viewModel.rewardsListData.observe(viewLifecycleOwner) { adapter.setItems(it) }

    viewModel.supportAction.observeEvent(viewLifecycleOwner) { openInsuranceConnect() }

    viewModel.refreshAction.observeEvent(viewLifecycleOwner) {
      // Resubmits the list already held by the view model without fetching again; it does nothing
      // until binding.viewModel is set below or while the list is null.
      binding.viewModel?.rewardsListData?.value?.let(adapter::setItems)
    }

    binding.viewModel = viewModel
    // The view model gets the view lifecycle's callbacks, so it sees each new view as a new
    // lifecycle.
    viewLifecycleOwner.lifecycle.addObserver(viewModel)
    // Lets layout expressions observe LiveData on the view's lifecycle.
    binding.lifecycleOwner = viewLifecycleOwner

    // Initialize the recycler view.
    binding.recyclerView.apply {
      adapter = this@RewardsFragment.adapter
      // If the list is already laid out with no layout pending, the postponed transition starts at
      // once; otherwise it waits for the first layout pass.
      if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
        startPostponedEnterTransition()
      } else {
        this.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
              override fun onLayoutChange(
                  view: View,
                  left: Int,
                  top: Int,
                  right: Int,
                  bottom: Int,
                  oldLeft: Int,
                  oldTop: Int,
                  oldRight: Int,
                  oldBottom: Int
              ) {
                // The listener removes itself first so the transition is started only once.
                view.removeOnLayoutChangeListener(this)

                startPostponedEnterTransition()
              }
            })
      }
    }

    // With scale set to true, the refresh spinner moves between the start and end offsets read
    // from these dimensions.
    binding.refreshLayout.setProgressViewOffset(
        true,
        resources.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorStart),
        resources.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorEnd))

    focusClient.addListener(this)
  }

  private fun showInsuranceLinkFragment(uri: String) {
    // Replaces the rewards container with a web page and adds it to the back stack, so back
    // returns to the rewards list.
    beginReplace(
            parentFragmentManager,
            WebFragments.newInstance(getString(R.string.reward_insurance_link), uri),
            "fragment_reward_insurance_tag",
            R.id.fragmentContainerRewards)
        .addToBackStack()
        .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
        .commit()
  }

  private fun openHelp() {
    // If the fragment is detached, context is null and nothing opens.
    context?.let { DialogUtils.openAppStore(it) }
  }

  private fun openRewardDetail(rewardRequest: RewardDetailArgs) {
    // Nothing happens unless the request has a view whose binding is a RewardDetailHeaderBinding.
    rewardRequest.view?.let { root ->
      DataBindingUtil.getBinding<RewardDetailHeaderBinding>(root)?.let { headerBinding ->
        val card = headerBinding.cardView
        val background = headerBinding.headerView.binding.icon
        val title = headerBinding.headerView.binding.subtitleText
        val subtitle = headerBinding.headerView.binding.titleText

        // The names are read from the tapped views, so the detail fragment must give its matching
        // views these same names for the shared elements to pair up.
        val transitionNames =
            RewardDetailTransitionNames(
                card.transitionName,
                background.transitionName,
                title.transitionName,
                subtitle.transitionName)

        // A null reward type is sent as RewardType.Unknown.
        val fragment =
            RewardDetailFragment.newInstance(
                rewardRequest.perkId,
                stringFromRewardType(rewardRequest.rewardType ?: RewardType.Unknown),
                transitionNames,
                viewModel.isLinked)

        //
        // Create an enter transition to bring in cards that are not shared elements.
        // Note that we're excluding the cards which are shared elements so that
        // they are not part of this transition.
        //
        fragment.enterTransition =
            Slide(Gravity.TOP).apply {
              interpolator = OvershootInterpolator(1.0f)
              // The slide starts 200 ms after the transition begins and lasts 400 ms, so it ends
              // at 600 ms.
              startDelay = 200
              duration = 400

              // The four shared elements are left out of the slide because the shared-element set
              // below animates them.
              excludeTarget(card, true)
              excludeTarget(background, true)
              excludeTarget(title, true)
              excludeTarget(subtitle, true)
            }

        //
        // Create a transition set for the shared elements: bounds and transform
        // changes plus a custom transition that animates the corner radius
        // from the button corner radius to none.
        //
        fragment.sharedElementEnterTransition =
            TransitionSet().apply {
              addTransition(ChangeBounds())
              addTransition(ChangeTransform())
              // On enter the corner radius goes from the button radius to 0; the return transition
              // runs from 0 back to the button radius.
              addTransition(
                  CornerRadiusTransition(resources.getDimensionPixelOffset(R.dimen.buttonCornerRadius), 0))
              interpolator = OvershootInterpolator(1.2f)
              duration = 400

              addListener(EnterTransitionClearer(fragment))
            }

        fragment.sharedElementReturnTransition =
            TransitionSet().apply {
              addTransition(ChangeBounds())
              addTransition(ChangeTransform())
              addTransition(
                  CornerRadiusTransition(0, resources.getDimensionPixelOffset(R.dimen.buttonCornerRadius)))
              interpolator = OvershootInterpolator(1.2f)
              duration = 400
            }

        // Reordering is allowed so the postponed enter of the detail fragment and its shared
        // elements can run together. The null back stack entry lets back pop to the list and play
        // the return transition.
        parentFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .addSharedElement(card, transitionNames.containerTransitionName)
            .addSharedElement(background, transitionNames.imageTransitionName)
            .addSharedElement(title, transitionNames.titleTransitionName)
            .addSharedElement(subtitle, transitionNames.subtitleTransitionName)
            .replace(R.id.fragmentContainerRewards, fragment, "fragment_reward_detail_tag")
            .addToBackStack(null)
            .commit()
      }
    }
  }

  private fun openRewardWallet() {
    // The wallet opens in NonBottomBarActivity, and the destination is passed under the
    // navigate-to-fragment key.
    context?.let { context ->
      Intent(context, NonBottomBarActivity::class.java)
          .apply {
            putExtras(
                bundleOf(
                    "non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.RewardWallet))
          }
          .run(context::startActivity)
    }
  }

  private fun exitApp() {
    // Only if the user confirms are the chat messages cleared and this activity, along with those
    // below it that share its affinity, finished.
    requireContext().showExitDialog {
      chatbotMessageAdapter.clearMessages()
      requireActivity().finishAffinity()
    }
  }

  private fun showNewRewardDialog() {
    // Request code 100 is given both to the dialog and to setTargetFragment, so onActivityResult
    // can tell its result apart.
    NewRewardDialog.newInstance(
            getString(R.string.rewards_new_reward_available_title),
            getString(R.string.rewards_new_reward_available_text),
            null,
            null,
            getString(R.string.rewards_new_reward_available_button),
            100)
        .apply { setTargetFragment(this@RewardsFragment, 100) }
        .show(parentFragmentManager, null)
  }

  private fun openAppSettings() {
    Intent().apply {
      action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
      // A package URI with this app's name opens the system details page for this app, where the
      // user can grant permissions.
      data = Uri.fromParts("package", requireContext().packageName, null)
    }.apply { startActivity(this) }
  }

  private fun openInsuranceConnect() {
    context?.let { context ->
      Intent(context, NonBottomBarActivity::class.java)
          .apply {
            putExtras(
                bundleOf(
                    "non_tabbed_activity_navigate_to_fragment" to
                        NonBottomBarActivityDest.Insurance(Screen.CONNECT)))
          }
          .run(context::startActivity)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Any other request code, or a cancel from the dialog, is ignored.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      viewModel.openSupport()
    }
  }

  private companion object
}
