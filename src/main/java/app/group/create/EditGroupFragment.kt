/*
 * Shows a group's members on an edit screen and turns the view model's render states into UI
 * changes and screen exits. The fragment is injected on attach. onViewCreated then subscribes to
 * renderState before it asks the view model to load members for the "groupId" argument, so the
 * load result reaches the observer. A MembersLoaded success builds the rows: group info, one row
 * per member, and a delete row. Later successes rename, delete, remove a row or leave the screen.
 * The groupId field is set only from a MembersLoaded result, so saving does nothing before then.
 */
package app.group.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.cyrano.core.data.model.dto.leaderboard.GroupMember
import com.cyrano.sense.data.model.ViewRenderState
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.databinding.EditGroupLeaderboardFragmentBinding
import app.group.items.DeleteButtonItem
import app.group.items.GroupInfoItem
import app.group.items.ListItem
import app.group.items.MemberItem
import app.joingroup.MemberListAdapter
import app.snackbar.SnackbarMessage2
import app.time.shareText
import app.time.showAlertDialog
import app.time.showDialogFromData
import app.time.showSnackbar
import leaderboard.GroupManageViewModel

class EditGroupFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access, so viewModel must not be touched before onAttach
     * has injected viewModelFactory.
     */
    private val viewModel: GroupManageViewModel by viewModels { viewModelFactory }

    private lateinit var binding: EditGroupLeaderboardFragmentBinding

    /**
     * Stays null until a MembersLoaded result arrives, and while it is null onSaveClicked does
     * nothing.
     */
    private var groupId: String? = null

    /**
     * Holds the last snackbar so that a new error or a new load can dismiss it first, keeping at
     * most one of this fragment's snackbars on screen.
     */
    private var snackbar: Snackbar? = null

    private fun onSaveClicked(view: View) {
        // No name is passed here; the view model works from its own groupName, which the
        // GroupInfoItem callback updates as the user edits.
        groupId?.let { viewModel.renameGroup(it) }
    }

    private fun onBackClicked(view: View) {
        // Back does not leave the screen directly; the view model's Reset result, handled in the
        // observer, pops the back stack or finishes the activity.
        viewModel.resetState()
    }

    private fun showErrorSnackbar() {
        val snackbarMessage = SnackbarMessage2(R.string.snackbar_server_error)
        // A previous snackbar that is still visible is dismissed before the new one replaces the
        // reference.
        snackbar?.run{
            if(isShown){
                dismiss()
            }
        }
        snackbar = binding.root.showSnackbar(snackbarMessage)
        snackbar?.run{
            show()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything can
        // read viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        EditGroupLeaderboardFragmentBinding.inflate(inflater).apply {
            binding = this
            // The title text acts as the save button.
            titleText.setOnClickListener(::onSaveClicked)
            toolbar.setNavigationOnClickListener(::onBackClicked)
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.renderState.observe(viewLifecycleOwner) { renderState ->
            when (renderState) {
                is ViewRenderState.Loading -> {
                    snackbar?.run{
                        if(isShown){
                            dismiss()
                        }
                    }
                    binding.toolbarInclude.loadingView.setVisibility(View.VISIBLE)
                }
                is ViewRenderState.Success -> {
                    binding.toolbarInclude.loadingView.setVisibility(View.GONE)
                    when (val data = renderState.successOutput) {
                        is GroupManageViewModel.GroupAction.MembersLoaded -> {
                            val membersResponse = data.groupLeaderboardMembersResponse
                            // The owner is marked by changing the response object itself; a null
                            // owner throws here.
                            membersResponse.owner!!.isOwner = true
                            // Keeps the loaded name and colour in the view model so a later rename
                            // starts from these values.
                            viewModel.groupName = membersResponse.groupName
                            viewModel.groupColorId = membersResponse.colorId
                            groupId = membersResponse.groupId
                            val items = mutableListOf<ListItem>().apply {
                                // The first row is the group info. It is told whether there are
                                // members (false when members is null or empty) and gets the share
                                // URL, a callback to share the invitation text and one to record
                                // name edits.
                                add(
                                    GroupInfoItem(membersResponse,
                                        membersResponse.members?.isNotEmpty() ?: false,
                                        data.shareUrl,
                                        {invitation ->
                                            context?.shareText(invitation)
                                        },
                                        { newName -> viewModel.groupName = newName })
                                )
                                // Each MemberItem callback hands back the member and its row
                                // index, and removal runs only after the user confirms the alert
                                // dialog.
                                membersResponse.members?.forEach { member ->
                                    add(
                                        MemberItem(
                                            member
                                        ) { mem: GroupMember, index: Int ->
                                            this@EditGroupFragment.showAlertDialog(
                                                R.string.edit_group_remove_member_title,
                                                R.string.edit_group_remove_member_message,
                                                R.string.edit_group_remove_member_confirm,
                                                R.string.edit_group_delete_group_back,
                                            {
                                                // The index travels through the view model so the
                                                // MemberRemoved result removes the same row from the
                                                // adapter.
                                                viewModel.removeMember(mem, membersResponse.groupId, index)
                                            })
                                        })
                                }
                                // The delete row always comes last, after every member row.
                                add(
                                    DeleteButtonItem(membersResponse.groupId) { idToRemove ->
                                        this@EditGroupFragment.showAlertDialog(
                                            R.string.edit_group_delete_group_title,
                                            R.string.edit_group_delete_group_message,
                                            R.string.edit_group_delete_group_delete,
                                            R.string.edit_group_delete_group_back,
                                            {
                                                viewModel.deleteGroup(idToRemove)
                                            })
                                    })
                            }
                            // Each MembersLoaded result replaces the adapter with a new one, built
                            // with the token from the same result.
                            binding.recyclerView.adapter =
                                MemberListAdapter(items, data.token)
                        }
                        is GroupManageViewModel.GroupAction.Renamed -> {
                            activity?.run {
                                val result = Intent()
                                result.putExtra("groupName", data.newName)
                                // Result code 200 with the new name under "groupName" lets the
                                // calling activity show the renamed group.
                                setResult(200, result)
                                finish()
                            }
                        }
                        is GroupManageViewModel.GroupAction.Deleted -> {
                            activity?.run {
                                // Deletion also returns 200, but with no groupName extra.
                                setResult(200)
                                finish()
                            }
                        }
                        is GroupManageViewModel.GroupAction.MemberRemoved -> {
                            (binding.recyclerView.adapter as MemberListAdapter).removeItem(data.index)
                        }
                        is GroupManageViewModel.GroupAction.Reset -> {
                            // Leaves the screen by popping this fragment when the parent manager
                            // has back stack entries, and otherwise finishes the host activity;
                            // LoadFailure uses the same rule.
                            if(parentFragmentManager.backStackEntryCount > 0){
                                parentFragmentManager.popBackStack()
                            } else {
                                activity?.finish()
                            }
                        }
                    }

                }
                is ViewRenderState.Failure -> {
                    binding.toolbarInclude.loadingView.setVisibility(View.GONE)
                    when (renderState.failureOutput) {
                        is GroupManageViewModel.GroupError.NetworkUnavailable ->{
                            showErrorSnackbar()
                        }
                        is GroupManageViewModel.GroupError.ActionFailure -> {
                            // The dialog is built from title, message and button resource ids.
                            context?.showDialogFromData(Triple(R.string.edit_group_rename_group_error_title, R.string.create_group_inappropriate_content_message, R.string.ok))
                        }
                        is GroupManageViewModel.GroupError.LoadFailure -> {
                            // A failed load closes the screen because there is no list to edit.
                            if(parentFragmentManager.backStackEntryCount > 0){
                                parentFragmentManager.popBackStack()
                            } else {
                                activity?.finish()
                            }
                        }
                        is GroupManageViewModel.GroupError.GenericFailure ->{
                            showErrorSnackbar()
                        }
                    }
                }
            }
        }

        // Without a group id there is nothing to edit, so the screen closes
        arguments?.getString("groupId")?.let {
            // Runs only after the observer above is registered, so the loading and result states
            // are rendered.
            viewModel.loadMembers(it)
        } ?: run {
            activity?.run {
                setResult(200)
                finish()
            }
        }
    }

}
