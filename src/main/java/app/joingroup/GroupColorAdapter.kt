/*
 * Shows a row of group colors and reports which one the user picks. The current pick lives in an
 * observable property that starts at the first color, so the list must not be empty. Tapping a
 * row's image assigns that property; this redraws every row and passes the color to the callback.
 * On each redraw, onBindViewHolder compares a row's color with the pick, and the result sets that
 * row's border width.
 */
package app.joingroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreateGroupColorItemBinding
import com.cyrano.core.data.model.dto.leaderboard.GroupColor
import kotlin.properties.Delegates

class GroupColorAdapter(
    private val groupColorList: List<GroupColor>,
    onClickListener: (GroupColor) -> Unit
) : RecyclerView.Adapter<GroupColorAdapter.GroupColorViewHolder>() {

    /**
     * The callback fires on every assignment, even when the same color is tapped again, but not
     * for the starting value at index 0.
     */
    private var selectedGroupColor: GroupColor by Delegates.observable(groupColorList[0]) {
            _, _, new ->
        notifyDataSetChanged()
        onClickListener(new)
    }

    inner class GroupColorViewHolder(private val binding: CreateGroupColorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(groupColor: GroupColor, isSelected: Boolean) {
            with(binding.groupImageColor) {
                imageUrl = groupColor.colorUrl
                // The picked row gets a 3 dp width and every other row gets 0 dp.
                width = if (isSelected) 3.dp else 0.dp
                onIconSelected = {
                    selectedGroupColor = groupColor
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupColorViewHolder {
        val binding = CreateGroupColorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupColorViewHolder, position: Int) {
        // This is an equality check on GroupColor, so two equal entries in the list would both
        // show as picked.
        val isSelected = selectedGroupColor == groupColorList[position]
        holder.bind(groupColorList[position], isSelected)
    }

    override fun getItemCount(): Int = groupColorList.size

    override fun getItemId(position: Int): Long {
        return groupColorList[position].id.toLong()
    }
}
