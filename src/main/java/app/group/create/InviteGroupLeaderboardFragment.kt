/*
 * Drives a group leaderboard invite screen, with the injected GroupMembersViewModel doing the work
 * and the fragment only forwarding taps and reacting to its streams. The factory is injected in
 * onAttach, and the view model is created lazily from it on first use. onViewCreated attaches
 * every observer before calling loadFromBundle(arguments), so the results of loading reach the
 * screen. The invite link fills titleText, a group id emission opens a share sheet for that link,
 * and a members response replaces the screen with EditGroupFragment. A close event finishes the
 * host activity, and an error event shows a snackbar.
 */
package app.group.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentGroupLeaderboardInviteBinding
import app.navigation3.FragmentNavigator2
import app.time.shareText
import app.time.showSnackbar
import app.snackbar.SnackbarMessage2 as SnackbarMessage
import com.google.android.material.snackbar.Snackbar
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import leaderboard.GroupMembersViewModel

@StabilityInferred(parameters = 0)
class InviteGroupLeaderboardFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; the viewModels delegate reads it on first
     * access, so viewModel must not be used before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: GroupMembersViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentGroupLeaderboardInviteBinding

    /**
     * Keeps the last snackbar so a new message dismisses one still on screen instead of waiting
     * behind it.
     */
    private var snackbar: Snackbar? = null
    private fun showSnackbar(msg: SnackbarMessage) {
        if (snackbar?.isShown == true) snackbar?.dismiss()
        snackbar = binding.root
                .showSnackbar(msg)
                .also(Snackbar::show)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, which is the order dagger.android expects for
        // support fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentGroupLeaderboardInviteBinding.inflate(inflater)

        binding.run {
            // Toolbar tap dismisses, invite button publishes the group id, footer text loads the
            // members.
            toolbar.setOnClickListener(::onFirstClick)
            inviteButton.setOnClickListener(::onSecondClick)
            footerText.setOnClickListener(::onThirdClick)
        }

        return binding.root
    }

    private fun onFirstClick(view: View) {
        viewModel.dismiss()
    }

    private fun onSecondClick(view: View) {
        viewModel.publishGroupId()
    }

    private fun onThirdClick(view: View) {
        viewModel.loadMembers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Finishes the whole host activity, not just this fragment.
            closeEvent.observeEvent(viewLifecycleOwner, this@InviteGroupLeaderboardFragment::onFinishRequested)
            inviteUrlSubject.observe(viewLifecycleOwner) { url: String ->
                binding.titleText.text = url
            }

            // The emitted value is ignored; the share text is built from the link already shown in
            // titleText (the invite link), so it is empty until inviteUrlSubject has emitted.
            groupIdSubject.observe(viewLifecycleOwner) {
                context?.let { ctx ->
                    ctx.shareText(getString(R.string.invite_link_share_text).format(binding.titleText.text))
                }
            }

            errorEvent.observeEvent(viewLifecycleOwner, this@InviteGroupLeaderboardFragment::onServerError)
            // Opens the edit screen for response.groupId in place of the activity content, on the
            // back stack so Back returns here.
            membersSubject.observe(viewLifecycleOwner) { response: GroupLeaderboardMembersResponse ->
                val fragment = EditGroupFragment().apply {
                    arguments = bundleOf("groupId" to response.groupId)
                }
                FragmentNavigator2
                        .beginReplace(
                                parentFragmentManager,
                                fragment,
                                "fragment_edit_group_leaderboard",
                                android.R.id.content
                        )
                        .addToBackStack()
                        .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                        .commit()
            }
            // Runs last so every observer above is already attached when loading emits.
            loadFromBundle(arguments)
        }
    }

    private fun onFinishRequested(unit: Unit) {
        activity?.finish()
    }

    /**
     * The Unit payload carries nothing, so every error shows the same generic server error
     * message.
     */
    private fun onServerError(unit: Unit) {
        showSnackbar(SnackbarMessage(R.string.snackbar_server_error))
    }
}
