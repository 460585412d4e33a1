/*
 * Shows one group's leaderboard: after injection, it reads the group id from arguments, observes
 * the view model's LiveData and render state, then asks the view model to fetch that group. Render
 * states pick a ViewAnimator child, install an adapter, or replace the screen with a leaderboard
 * or invite fragment. Errors can also raise a dialog or a single snackbar, and a matching activity
 * result joins the group.
 */
package app.group.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.JoinGroupBindingBase
import app.mapper.GroupLeaderboardMapper
import app.navigation3.FragmentNavigator2
import app.time.showDialogFromData
import app.time.showSnackbar
import app.snackbar.SnackbarMessage2 as SnackbarMessage
import com.google.android.material.snackbar.Snackbar
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.sense.data.model.ViewRenderState
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import leaderboard.GroupLeaderboardViewModel

/**
 * Fragment for displaying group leaderboard data.
 */
class GroupLeaderboardFragment : Fragment() {

    /**
     * Supplies the view model below, so it must be set before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Turns a members response into the memberData argument for GeneralLeaderboardFragment.
     */
    @Inject
    lateinit var groupMapper: GroupLeaderboardMapper

    /**
     * Created lazily on first access from the injected factory, so it is only usable after
     * onAttach.
     */
    private val viewModel: GroupLeaderboardViewModel by viewModels { viewModelFactory }
    private lateinit var binding: JoinGroupBindingBase
    /**
     * The latest server-error snackbar, kept so the next one can dismiss it; it is null until the
     * first error.
     */
    private var snackbar: Snackbar? = null

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the fields are ready before any lifecycle code reads
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = JoinGroupBindingBase.inflate(inflater)

        binding.toolbar.setOnClickListener {
            viewModel.clearCache()
        }

        binding.secondaryButton.setOnClickListener {
            viewModel.onJoinClicked()
        }

        return binding.root
    }

    /**
     * Observes the view model's state for the given group:
     * - Loading: Shows the loading child
     * - Success: Displays content or members
     * - Failure: Handles the various error types
     *
     * Finishes the activity when no group id is given or no fetch is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or groupId finishes the activity and returns before any
        // observer or fetch is set up.
        val groupId = arguments?.getString("groupId") ?: run {
            activity?.finish()
            return
        }

        // Any event from the repository finishes the host activity.
        viewModel.leaderboardRepository.observeEvent(viewLifecycleOwner) {
            activity?.finish()
        }

        viewModel.groupIdHolder.observe(viewLifecycleOwner) { groupIdHolder ->
            binding.groupIdText.text = groupIdHolder
        }

        // Consolidated state handling from renderState
        viewModel.renderState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewRenderState.Loading -> {
                    binding.viewAnimator.displayedChild = 0
                }

                is ViewRenderState.Success<*> -> {
                    // Success always shows child 1, then installs the adapter from Content or
                    // replaces this fragment for Members.
                    binding.viewAnimator.displayedChild = 1
                    when (val success = state.successOutput) {
                        is GroupLeaderboardViewModel.UiState.Content -> {
                            binding.membersRecycler.adapter = success.adapter
                        }

                        is GroupLeaderboardViewModel.UiState.Members -> {
                            showMembers(success.members)
                        }
                    }
                }

                is ViewRenderState.Failure -> {
                    // Child 1 is the default for every failure: NetworkUnavailable then switches
                    // to 3 and GroupNotFound to 2, while MaxGroupsReached, for example, keeps
                    // child 1 beneath its dialog.
                    binding.viewAnimator.displayedChild = 1
                    when (val error = state.failureOutput) {
                        is GroupLeaderboardViewModel.UiError.NetworkUnavailable -> {
                            binding.viewAnimator.displayedChild = 3
                        }

                        is GroupLeaderboardViewModel.UiError.GroupNotFound -> {
                            binding.viewAnimator.displayedChild = 2
                        }

                        is GroupLeaderboardViewModel.UiError.MembersLoaded -> {
                            showMembers(error.members)
                        }

                        is GroupLeaderboardViewModel.UiError.EmptyGroup -> {
                            // An empty group sends the user to the invite screen for that group
                            // id.
                            showInviteFragment(error.groupId)
                        }

                        is GroupLeaderboardViewModel.UiError.MaxGroupsReached -> {
                            context?.showDialogFromData(
                                Triple(
                                    R.string.join_max_group_reached_title,
                                    R.string.join_max_group_reached_message,
                                    R.string.ok
                                )
                            )
                        }

                        is GroupLeaderboardViewModel.UiError.UnexpectedError -> {
                            showServerErrorSnackbar()
                        }
                    }
                }
            }
        }

        // A null result from the fetch finishes the activity; the observers are registered above
        // so states emitted by the fetch reach them.
        viewModel.fetchGroupDetails(groupId) ?: activity?.finish()
    }

    /**
     * Wraps the mapped members in a new GeneralLeaderboardFragment under the key memberData and
     * puts it in the root content container, tagged fragment_group_leaderboards, casting the
     * committed result back to that type.
     */
    private fun showMembers(members: GroupLeaderboardMembersResponse): GeneralLeaderboardFragment {
        val leaderboardFragment = GeneralLeaderboardFragment().apply {
            arguments = bundleOf(
                "memberData" to groupMapper.map(members)
            )
        }

        return FragmentNavigator2.beginReplace(
            parentFragmentManager,
            leaderboardFragment,
            "fragment_group_leaderboards",
            android.R.id.content
        ).commitAllowingStateLoss() as GeneralLeaderboardFragment
    }

    /**
     * Passes the group id under the same groupId key this fragment reads, and fades the invite
     * fragment into the root content container.
     */
    private fun showInviteFragment(groupId: String): InviteGroupLeaderboardFragment {
        val inviteGroupLeaderboardFragment = InviteGroupLeaderboardFragment().apply {
            arguments = bundleOf(
                "groupId" to groupId
            )
        }

        return FragmentNavigator2.beginReplace(
            parentFragmentManager,
            inviteGroupLeaderboardFragment,
            "fragment_invite_group_leaderboard",
            android.R.id.content
        ).setCustomAnimations(
            R.anim.fragment_fade_in,
            R.anim.fragment_fade_out
        ).commitAllowingStateLoss() as InviteGroupLeaderboardFragment
    }

    private fun showServerErrorSnackbar() {
        val message = SnackbarMessage(R.string.snackbar_server_error)
        // Dismisses an earlier snackbar that is still visible so repeated errors do not stack.
        snackbar?.run { if (isShown) dismiss() }
        snackbar = binding.root.showSnackbar(message)
        snackbar?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode 204 together with resultCode 200 joins the group; any other result is
        // ignored once super has handled it.
        if (requestCode == 204 && resultCode == 200) {
            viewModel.joinGroup()
        }
    }
}
