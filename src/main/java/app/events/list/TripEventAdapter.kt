/*
 * Shows trip event types as rows with an icon, the item's title in the subtitle view and a
 * pluralized occurrence count in the title view. A divider separates rows and is hidden under the
 * last one. Taps pass the bound item to the listener supplied at construction. setItems swaps in a
 * new list and redraws every row.
 */
package app.events.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.services.onlia.sense.R
import app.databinding.TripEventTypeItemBinding
import app.data.trip.TripEventTypeItem

class TripEventAdapter(
        private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<TripEventAdapter.ItemViewHolder>() {
    private var items = listOf<TripEventTypeItem>()

    interface OnItemClickListener {
        fun onItemClick(item: TripEventTypeItem)
    }

    inner class ItemViewHolder(
            private val binding: TripEventTypeItemBinding,
            private val onItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TripEventTypeItem, isLast: Boolean) {
            binding.root.setOnClickListener { handleClick(item, it) }
            binding.iconView.setImageResource(item.icon)
            binding.subtitleText.setText(item.title)
            // The occurrence count is passed twice: once to pick the plural form and once as the
            // format argument that fills the number in.
            binding.titleText.text = binding.root.resources.getQuantityString(R.plurals.x_events, item.eventOccurrence, item.eventOccurrence)
            // Only the row at the last index hides its divider, so a single-item list shows no
            // divider at all.
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
        }

        private fun handleClick(item: TripEventTypeItem, view: View) {
            onItemClickListener.onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TripEventTypeItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Guards against a position outside the current list, in which case the holder keeps its
        // previous content.
        if (position in items.indices) {
            holder.bind(items[position], position == items.size - 1)
        }
    }

    fun setItems(value: List<TripEventTypeItem>) {
        items = value
        // A full refresh rebinds every row, which also moves the hidden divider when the last
        // index changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
