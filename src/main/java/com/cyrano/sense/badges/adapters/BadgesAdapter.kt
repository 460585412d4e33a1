/*
 * Binds a list of Badge objects to RecyclerView rows. Each row owns its own BadgeItemViewModel,
 * built with the click listener and the badges manager. Binding only sets the badge on that view
 * model, and the row layout updates through data binding.
 */
package com.cyrano.sense.badges.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBadgeBinding
import badges.BadgesManager
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.badges.viewmodels.BadgeItemViewModel

/**
 * Displays a list of badges
 */
class BadgesAdapter(
  private val onItemClickListener: OnItemClickListener,
  private val badgesRepository: BadgesManager
) : RecyclerView.Adapter<BadgesAdapter.BadgeItemViewHolder>() {

  inner class BadgeItemViewHolder(val itemBinding: ItemBadgeBinding, val viewModel: BadgeItemViewModel) :
    RecyclerView.ViewHolder(itemBinding.root) {

    init {
      itemBinding.setViewModel(viewModel)
    }

    fun update(badge: Badge) {
      viewModel.badge = badge
    }
  }

  override fun getItemId(position: Int): Long {
    // The badge id becomes the item id, which RecyclerView only uses when stable ids are enabled.
    return this.items[position].id.toLong()
  }

  override fun onBindViewHolder(holder: BadgeItemViewHolder, position: Int) {
    // Positions outside the current list are ignored, so the row keeps its previous badge.
    if (position >= 0 && position < items.size) {
      holder.update(items[position])
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // A new view model for each holder, so rows never share badge state.
    return BadgeItemViewHolder(ItemBadgeBinding.inflate(inflater, parent, false), BadgeItemViewModel(onItemClickListener,
      badgesRepository))
  }

  override fun getItemCount(): Int {
    return items.size
  }

  var items: List<Badge> = emptyList()
    set(value) {
      field = value
      // Any replacement redraws every row, even when only one badge changed.
      notifyDataSetChanged()
    }

  interface OnItemClickListener {
    fun onItemClick(badge: Badge)
  }
}
