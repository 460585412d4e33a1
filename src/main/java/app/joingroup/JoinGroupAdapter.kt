/*
 * Shows a fixed list of ListItem rows in a RecyclerView with two layouts: a top section bound to a
 * GroupHeaderItem and member rows bound to GroupMemberItem. getItemViewType reads each item's own
 * view type value, onCreateViewHolder picks the binding and holder from that value, and
 * onBindViewHolder casts the item according to the holder's class. The same token string goes to
 * every holder, where it is bound as the group name or the row title.
 */
package app.joingroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.GroupMemberListItemBinding
import app.databinding.JoinGroupTopSectionBinding
import leaderboard4.GroupHeaderItem
import leaderboard4.GroupMemberItem
import leaderboard4.ItemViewType
import leaderboard4.ListItem

class JoinGroupAdapter(
    private val items: List<ListItem>,
    private val token: String,
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type besides these two values throws, so every item must report TOP_SECTION or
        // GROUP_MEMBER_ITEM.
        return when (viewType) {
            ItemViewType.TOP_SECTION.value -> {
                val binding: JoinGroupTopSectionBinding = JoinGroupTopSectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                JoinGroupTopSectionViewHolder(binding, token)
            }
            ItemViewType.GROUP_MEMBER_ITEM.value -> {
                val binding: GroupMemberListItemBinding = GroupMemberListItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
                JoinGroupMemberViewHolder(binding, token)
            }
            else -> error("ViewType $viewType not supported")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is JoinGroupTopSectionViewHolder -> {
                // The cast throws ClassCastException if an item reports TOP_SECTION but is not a
                // GroupHeaderItem.
                holder.bind(items[position] as GroupHeaderItem)
            }
            is JoinGroupMemberViewHolder -> {
                holder.bind(items[position] as GroupMemberItem)
            }
            else -> error("View Holder ${holder.javaClass.simpleName} not supported")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Taking the type from the item keeps the holder chosen at creation in step with the cast
        // done at bind time.
        return items[position].itemViewType.value
    }

    /**
     * Declared inner, so it keeps a reference to the enclosing adapter, unlike the member holder.
     */
    inner class JoinGroupTopSectionViewHolder(
        private val binding: JoinGroupTopSectionBinding,
        private val token: String,
    ) : ViewHolder(binding.root) {

        fun bind(topSectionItemView: GroupHeaderItem) {
            binding.apply {
                setGroupName(token)
                setGroupMember(topSectionItemView)
            }
        }
    }

    class JoinGroupMemberViewHolder(
        private val binding: GroupMemberListItemBinding,
        private val token: String,
    ) : ViewHolder(binding.root) {

        fun bind(groupMemberView: GroupMemberItem) {
            binding.apply {
                setTitle(token)
                setMember(groupMemberView.groupMember)
                // Members in the join list are never shown as selected
                setSelected(false)
            }
        }
    }
}
