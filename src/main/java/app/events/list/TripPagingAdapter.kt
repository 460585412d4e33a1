/*
 * Shows paged trips with one extra footer row after them whenever the footer state is anything but
 * SUCCESS, including null. getItemCount and getItemViewType both rely on hasFooter, so the footer
 * always sits at itemCount - 1, just past the paged trips. Each trip row picks one of two layouts
 * by comparing the calendar day of its endDate with those of its neighbours. setFooterState tells
 * the RecyclerView exactly which row was inserted, removed or changed.
 */
package app.events.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrano.sense.trips.viewmodels.TripItemViewModel
import app.databinding.TripListItemBinding
import app.databinding.TripListItemWithHeaderBinding
import app.trips.holders.FooterViewHolder
import app.trips.holders.HeaderViewHolder
import app.trips.holders.ItemViewHolder
import app.trips.holders.TripViewHolder
import app.data.trip.Trip2 as Trip
import app.glide.Resource
import app.glide.ResourceStatus
import app.time.TimeFormatter

// View types: 0 is the loading footer, 1 and 2 are trip rows.
open class TripPagingAdapter(
        private val itemListener: TripItemViewModel.TripItemListener,
        private val dateTimeHelper: TimeFormatter,
) : PagedListAdapter<Trip, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * A null state also shows the footer, since hasFooter hides it only on SUCCESS.
     */
    private var footerState: Resource<Unit>? = null

    /**
     * Compares footer presence before and after the update. With 10 trips, going from a loading
     * state to SUCCESS removes row 10. Going from null to a different non-success state keeps the
     * footer and rebinds row 10.
     */
    fun setFooterState(footerState: Resource<Unit>?) {
        val previousState = this.footerState
        val hadFooter = hasFooter()
        this.footerState = footerState
        val hasFooter = hasFooter()
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                // The paged trip count alone is the footer's index, both where it was and where it
                // is inserted.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasFooter && previousState != footerState) {
            // itemCount includes the footer here, so the last index is the footer row.
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasFooter() && position == itemCount - 1) {
            0
        } else {
            // Neighbours outside the paged range become null, and next uses the paged count so the
            // footer is never read as a trip.
            val prev = if (position - 1 >= 0) getItem(position - 1) else null
            val next = if (position + 1 < super.getItemCount()) getItem(position + 1) else null
            getItemViewType(prev, getItem(position), next)
        }
    }

    companion object {
        /**
         * Rows match by tripId, and a matched row is redrawn only when the trips are not equal.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Trip> =
                object : DiffUtil.ItemCallback<Trip>() {
                    override fun areItemsTheSame(oldItem: Trip, newItem: Trip): Boolean {
                        return oldItem.tripId == newItem.tripId
                    }

                    override fun areContentsTheSame(oldItem: Trip, newItem: Trip): Boolean {
                        return oldItem == newItem
                    }
                }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The footer is drawn from the current footerState, which may be null.
            0 -> (holder as FooterViewHolder).bind(footerState)
            1, 2 -> (holder as TripViewHolder).bind(
                    getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val binding = TripListItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                HeaderViewHolder(binding, TripItemViewModel(itemListener, dateTimeHelper))
            }

            1 -> {
                val binding = TripListItemWithHeaderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                ItemViewHolder(binding, TripItemViewModel(itemListener, dateTimeHelper))
            }

            0 -> FooterViewHolder.create(parent)
            else -> throw IllegalStateException("unknown view type $viewType")
        }
    }

    /**
     * Each date becomes start-of-day millis, with a missing trip or date becoming 0. Days A, A, B
     * give: row 0 (prev 0, curr A, next A) returns 1, row 1 (prev A, curr A) returns 2, and row 2
     * (prev A, curr B, next 0) returns 1.
     */
    private fun getItemViewType(prev: Trip?, curr: Trip?, next: Trip?): Int {
        val prevMillis = prev?.endDate?.toDateTimeAtStartOfDay()?.millis ?: 0L
        val currMillis = curr?.endDate?.toDateTimeAtStartOfDay()?.millis ?: 0L
        val nextMillis = next?.endDate?.toDateTimeAtStartOfDay()?.millis ?: 0L
        return if ((nextMillis == prevMillis && nextMillis != 0L) || currMillis == prevMillis) {
            2
        } else {
            1
        }
    }

    private fun hasFooter(): Boolean {
        return footerState?.status != ResourceStatus.SUCCESS
    }

    /**
     * Adds one row for the footer on top of the paged trips.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }
}
