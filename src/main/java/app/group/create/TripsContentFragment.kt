/*
 * Renders the leaderboard screen from LeaderboardViewModel state and turns the view model's
 * one-shot signals into navigation, dialogs or snackbars. Dagger injects the fields in onAttach.
 * onCreateView inflates the binding and wires the toolbar, pull-to-refresh and add-member button.
 * onViewCreated subscribes to the view model's streams and registers the fragment as a back-press
 * listener, and onDestroyView unregisters it. Each onResume scrolls back to the top and asks the
 * view model to reload the insurance status and the leaderboards. Most handlers start
 * GroupLeaderboardActivity with a "navigateTo" extra that selects what it shows.
 */
package app.group.create

import com.cyrano.sense.dependencyinjection.utils.ForSection
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.snackbar.SnackbarMessage2 as SnackbarMessage
import app.glide.showExitDialog
import app.databinding.TripsContentBinding
import app.mapper.GroupLeaderboardMapper
import app.mapper.LeaderboardMapper
import app.joingroup.LeaderboardAdapter
import app.time.showSnackbar as showSnackbarView
import user.UserRepository
import chat.ChatMessageAdapter
import com.google.android.material.snackbar.Snackbar
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.sense.data.model.ViewRenderState
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.cyrano.sense.presentation.BaseChatbotFragment
import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity
import com.cyrano.sense.presentation.feature.profile.completeprofile.CompleteProfileActivity
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import app.injection.Screen
import javax.inject.Inject
import leaderboard.LeaderboardViewModel

/** Fragment showing the general leaderboard and the user's group leaderboards. */
class TripsContentFragment : BaseChatbotFragment(), BackPressedListener {

    /**
     * The viewModels delegate reads this factory on first access, so it must be injected before
     * viewModel is touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The fragment adds itself in onViewCreated and removes itself in onDestroyView, so the
     * listener is registered only while a view exists.
     */
    @Inject @field:ForSection
    lateinit var backPressedClient: BackPressedDispatcher
    @Inject
    lateinit var userRepository: UserRepository
    /**
     * Its messages are cleared when the user confirms the exit dialog.
     */
    @Inject
    lateinit var chatbotMessageAdapter: ChatMessageAdapter
    /**
     * Converts each groupMembersState emission into the "memberData" extra.
     */
    @Inject
    lateinit var groupLeaderboardDataMapper: GroupLeaderboardMapper
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TripsContentBinding
    /**
     * Keeps the last snackbar so showSnackbar can dismiss it before showing another one.
     */
    private var snackbar: Snackbar? = null

    private val viewModel: LeaderboardViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TripsContentBinding.inflate(inflater, container, false).apply {
            headerLayout.headerContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            addMemberButton.setOnClickListener { handleAddMemberClick(it) }
            // Clicks on the inflated menu items go to onMenuItemClicked.
            toolbar.inflateMenu(R.menu.leaderboard_menu)
            toolbar.setOnMenuItemClickListener { onMenuItemClicked(it) }
            // The leaderboardsState observer turns the spinner off in every branch, and
            // linkedStatusState can also set it.
            swipeRefreshLayout.setOnRefreshListener { handleRefresh() }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedClient.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            // After the scroll resets, both loads are requested again on every resume, not only
            // the first one.
            scrollView.smoothScrollTo(0, 0)
            appBarLayout.setExpanded(true)
            viewModel.loadInsuranceStatus()
            viewModel.refreshLeaderboards()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 204 matches the one used in openCompleteProfile, and the result code must
        // equal exactly 200; any other pair is ignored.
        if (requestCode == 204 && resultCode == 200)
            viewModel.onProfileLoaded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mainButton.setOnClickListener { handleMainButtonClick(it) }

        with(viewModel) {
            // The viewFlipper child index picks the visible view: 0 while loading, 1 for content,
            // 2 for a NetworkUnavailableException failure and 3 for any other failure.
            leaderboardsState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ViewRenderState.Loading -> {
                        // Loading stops the spinner and hides the general leaderboard item and
                        // both images until a Success shows them again.
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.viewFlipper.displayedChild = 0
                        binding.generalLeaderboardItem.visibility = View.GONE
                        binding.generalLeaderboardItem.invalidate()
                        binding.leftImage.visibility = View.GONE
                        binding.leftImage.invalidate()
                        binding.rightImage.visibility = View.GONE
                        binding.rightImage.invalidate()
                    }
                    is ViewRenderState.Failure -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // Only NetworkUnavailableException selects child 2; any other failure,
                        // such as a server error, falls through to child 3.
                        if (state.failureOutput is NetworkUnavailableException)
                            binding.viewFlipper.displayedChild = 2
                        else
                            binding.viewFlipper.displayedChild = 3
                    }
                    is ViewRenderState.Success -> {
                        // successOutput destructures into three parts, and the middle one splits
                        // again into the user's entry and its click callback.
                        val (isCeoJoined, userData, teamData) = state.successOutput
                        val (userTeam, onGeneralLeaderboardClick) = userData
                        binding.generalLeaderboardItem.apply {
                            visibility = View.VISIBLE
                            setLeaderboardData(LeaderboardMapper().map(userTeam))
                            setOnClickListener { onGeneralLeaderboardClick() }
                            invalidate()
                        }

                        // Both images follow isCeoJoined together: true shows both, false hides
                        // both.
                        binding.leftImage.isVisible = isCeoJoined
                        binding.leftImage.invalidate()
                        binding.rightImage.isVisible = isCeoJoined
                        binding.rightImage.invalidate()

                        // A null teamData clears the adapter so no group list from an earlier
                        // success stays visible; otherwise a fresh adapter replaces the old one on
                        // every success.
                        if (teamData != null) {
                            val (members, openMember) = teamData
                            binding.groupLeaderboardList.adapter = LeaderboardAdapter(members, openMember).apply {
                                setHasStableIds(false)
                            }
                        } else
                            binding.groupLeaderboardList.adapter = null

                        binding.swipeRefreshLayout.isRefreshing = false
                        // The content child is shown only after the spinner is stopped.
                        binding.viewFlipper.displayedChild = 1
                    }
                }
            }

            // Every emission opens the group leaderboard; if the fragment has no context, the
            // emission is dropped.
            groupMembersState.observe(viewLifecycleOwner) { response ->
                context?.let {
                    val intent = Intent(it, GroupLeaderboardActivity::class.java)
                    intent.putExtras(
                        bundleOf(
                            "navigateTo" to "GROUP_LEADERBOARD",
                            "memberData" to groupLeaderboardDataMapper.map(response),
                            "isPolicyConnected" to viewModel.linkedPolicy
                        )
                    )
                    it.startActivity(intent)
                }
            }
            // This stream drives the spinner directly: true shows it and false hides it.
            linkedStatusState.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }

            // The emitted value is passed on as "groupId" for the invite screen.
            userIdInput.observe(viewLifecycleOwner) { groupId ->
                context?.let {
                    val intent = Intent(it, GroupLeaderboardActivity::class.java)
                    intent.putExtras(bundleOf("navigateTo" to "INVITE", "groupId" to groupId))
                    it.startActivity(intent)
                }
            }

            // The routing goes by the handler, not the signal name: for example
            // leaderboardsRefreshSignal opens the general leaderboard and refreshSignal shows the
            // exit dialog.
            leaderboardsRefreshSignal.observeEvent(viewLifecycleOwner, ::handleGeneralLeaderboardClick)
            leaderboardSelectSignal.observeEvent(viewLifecycleOwner, ::handleOpenCompleteProfile)
            refreshSignal.observeEvent(viewLifecycleOwner, ::handleLogout)
            leaderboardsRetrySignal.observeEvent(viewLifecycleOwner, ::handleOpenInfo)
            profileSignal.observeEvent(viewLifecycleOwner, ::handleOpenGroup)
            userIdErrorSignal.observeEvent(viewLifecycleOwner, ::handleServerError)

            // Collection runs on the fragment's lifecycleScope and is suspended while the fragment
            // is below STARTED.
            lifecycleScope.launchWhenStarted {
                openChatbotEvent.collect { launchChatbot() }
            }

            membersRetrySignal.observeEvent(viewLifecycleOwner, ::handleOpenConnect)

            // Every emission reloads the leaderboards; the when makes isGone equal the emitted
            // value, so true hides the main button.
            isLinkedState.observe(viewLifecycleOwner) {
                viewModel.refreshLeaderboards()
                binding.mainButton.isGone = when (it) {
                    true -> true
                    false -> false
                }
            }
        }
        backPressedClient.addListener(this)
    }

    /**
     * Returning true marks every back press as handled, so the only effect is the requestRefresh
     * call.
     */
    override fun onBackPressed(): Boolean {
        viewModel.requestRefresh()
        return true
    }

    private fun handleAddMemberClick(view: View) {
        // A null userId is sent as an empty string.
        viewModel.loadUserProfile(userRepository.userId.orEmpty())
    }

    private fun handleMainButtonClick(view: View) {
        viewModel.retryGroupMembers()
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        // Unknown item ids do nothing, but true is still returned, so the click counts as
        // consumed.
        when (item.itemId) {
            R.id.action_leaderboard_info -> {
                viewModel.retryLeaderboards()
            }
            R.id.action_chatbot -> {
                viewModel.onChatbotIconClick()
            }
        }
        return true
    }

    private fun handleRefresh() {
        viewModel.refreshLeaderboards()
    }

    private fun handleOpenCompleteProfile(unit: Unit) {
        openCompleteProfile()
    }

    private fun handleLogout(unit: Unit) {
        showLogoutConfirmation()
    }

    private fun handleOpenInfo(unit: Unit) {
        openLeaderboardInfo()
    }

    private fun handleOpenGroup(unit: Unit) {
        openGroupLeaderboard()
    }

    private fun handleServerError(unit: Unit) {
        showSnackbar(SnackbarMessage(R.string.snackbar_server_error))
    }

    private fun handleOpenConnect(unit: Unit) {
        openConnectScreen()
    }

    private fun showLogoutConfirmation() {
        // Confirming clears the chat messages first, then finishAffinity closes this activity and
        // those below it with the same affinity.
        requireContext().showExitDialog {
            chatbotMessageAdapter.clearMessages()
            requireActivity().finishAffinity()
        }
    }

    private fun handleGeneralLeaderboardClick(unit: Unit) {
        openGeneralLeaderboard()
    }

    private fun openCompleteProfile() {
        // Request code 204 routes the result back through onActivityResult.
        startActivityForResult(Intent(activity, CompleteProfileActivity::class.java), 204)
    }

    private fun openLeaderboardInfo() {
        context?.let {
            val intent = Intent(it, GroupLeaderboardActivity::class.java)
            intent.putExtras(bundleOf("navigateTo" to "INFO"))
            it.startActivity(intent)
        }
    }

    private fun openGroupLeaderboard() {
        // This launch has no extras, unlike every other GroupLeaderboardActivity launch here.
        context?.startActivity(Intent(context, GroupLeaderboardActivity::class.java))
    }

    private fun openConnectScreen() {
        context?.let {
            val intent = Intent(it, NonBottomBarActivity::class.java)
            intent.putExtras(
                bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Insurance(Screen.CONNECT))
            )
            it.startActivity(intent)
        }
    }

    private fun openGeneralLeaderboard() {
        context?.let {
            val intent = Intent(it, GroupLeaderboardActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "navigateTo" to "GENERAL_LEADERBOARD",
                    "isPolicyConnected" to viewModel.linkedPolicy
                )
            )
            it.startActivity(intent)
        }
    }
    private fun showSnackbar(message: SnackbarMessage) {
        // A snackbar that is still shown is dismissed first, so new messages replace it rather
        // than queue behind it.
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }

        snackbar = binding.root.showSnackbarView(message)
        snackbar?.show()
    }
}
