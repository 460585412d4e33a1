/*
 * A LinearLayoutManager that reports the range of visible item positions to visibleItemsAction
 * through a RecyclerVisibilityTracker. The tracker exists only while the layout manager is
 * attached to a RecyclerView. Scrolls and adapter insertions or changes all trigger a new report,
 * and nothing is reported while detached.
 */
package com.cyrano.sense.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrano.sense.utils.recyclerview.RecyclerVisibilityTracker

abstract class ItemVisibilityLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val visibleItemsAction: (RecyclerVisibilityTracker.VisibleItemRange) -> Unit
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var itemVisibilityObserver: RecyclerVisibilityTracker? = null

    /**
     * Added to the RecyclerView on attach and removed on detach.
     */
    private val recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            notifyItemVisibilityChange()
        }
    }

    private fun notifyItemVisibilityChange() {
        val firstVisibleItemIndex = findFirstVisibleItemPosition()
        val lastVisibleItemIndex = findLastVisibleItemPosition()

        // The range goes into the tracker only if one exists, so calls made before attach or after
        // detach do nothing.
        if (firstVisibleItemIndex != RecyclerView.NO_POSITION && firstVisibleItemIndex != RecyclerView.NO_POSITION) {
            itemVisibilityObserver?.publishVisibleState(RecyclerVisibilityTracker.VisibleItemRange(firstVisibleItemIndex, lastVisibleItemIndex))
        }
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        view?.addOnScrollListener(recyclerViewScrollListener)
        // A new tracker is built on each attach, wrapping the action passed to the constructor.
        itemVisibilityObserver = RecyclerVisibilityTracker(visibleItemsAction)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler) {
        view?.removeOnScrollListener(recyclerViewScrollListener)

        // The tracker is disposed and cleared, so later notifications find no tracker.
        with(itemVisibilityObserver) {
            this?.dispose()
            itemVisibilityObserver = null
        }

        super.onDetachedFromWindow(view, recycler)
    }

    /**
     * Inserted items can shift which positions are visible without any scroll, so the range is
     * published again.
     */
    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        notifyItemVisibilityChange()
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        notifyItemVisibilityChange()
    }
}
