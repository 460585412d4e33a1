package app.joingroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.EditGroupDeleteBtnBinding
import app.databinding.EditGroupFormBinding
import app.databinding.GroupMemberListItemBinding
import app.group.items.DeleteButtonItem
import app.group.items.GroupInfoItem
import app.group.items.ItemViewType
import app.group.items.ListItem
import app.group.items.MemberItem
import com.services.onlia.sense.R

/**
 * The edit-group list: the group form first, then one row per member, then the delete button.
 * The token authorises the avatar downloads of the rows.
 */
internal class MemberListAdapter(
    items: List<ListItem>,
    private val token: String,
) : RecyclerView.Adapter<ViewHolder>() {

    private val items: MutableList<ListItem> = items.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemViewType.FORM.value -> GroupFormViewHolder(EditGroupFormBinding.inflate(inflater, parent, false))
            ItemViewType.MEMBER.value -> MemberViewHolder(GroupMemberListItemBinding.inflate(inflater, parent, false))
            ItemViewType.DELETE_BTN.value -> DeleteButtonViewHolder(EditGroupDeleteBtnBinding.inflate(inflater, parent, false))
            else -> error("ViewType $viewType not supported")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is GroupFormViewHolder -> holder.bind(items[position] as GroupInfoItem)
            is MemberViewHolder -> holder.bind(items[position] as MemberItem)
            is DeleteButtonViewHolder -> holder.bind(items[position] as DeleteButtonItem)
            else -> error("View Holder ${holder.javaClass.simpleName} not supported")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemViewType.value

    /**
     * Drops the row at [index], as reported back after a member was removed.
     */
    fun removeItem(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    private inner class GroupFormViewHolder(private val binding: EditGroupFormBinding) : ViewHolder(binding.root) {
        fun bind(item: GroupInfoItem) {
            binding.setName(token)
            binding.setGroup(item.groupLeaderboardMembersResponse)
            binding.setGroupLabel(item.shareUrl)
            binding.setVisible(item.editable)
            binding.nameInput.addTextChangedAction { text, _, _, _ -> item.onGroupNameChange(text.toString()) }
            binding.saveButton.setOnClickListener {
                item.onShareButtonClick(it.context.getString(R.string.invite_link_share_text).format(item.shareUrl))
            }
            binding.executePendingBindings()
        }
    }

    private inner class MemberViewHolder(private val binding: GroupMemberListItemBinding) : ViewHolder(binding.root) {
        fun bind(item: MemberItem) {
            binding.setTitle(token)
            binding.setMember(item.member)
            // In the edit list every member row offers removal.
            binding.setSelected(true)
            binding.memberView.setOnDeleteClickListener { member ->
                item.onMemberDelete(member, bindingAdapterPosition)
            }
            binding.executePendingBindings()
        }
    }

    private class DeleteButtonViewHolder(private val binding: EditGroupDeleteBtnBinding) : ViewHolder(binding.root) {
        fun bind(item: DeleteButtonItem) {
            binding.deleteButton.setOnClickListener { item.onDeleteAction(item.groupId) }
        }
    }
}
