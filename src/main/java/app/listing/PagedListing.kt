package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import app.glide.Resource

/**
 * Data class bundling a PagedList (Paging Library 2) with its state and actions.
 */
data class PagedListing<T>(
        // the LiveData of paged lists
        val pagedList: LiveData<PagedList<T>>,
        // represents the network request status
        val networkState: LiveData<Resource<Unit>>,
        // represents the refresh status, separate from networkState
        val refreshState: LiveData<Resource<Unit>>,
        // refreshes the data; invoked when shouldFetch returns true
        val refresh: () -> Unit,
        // retries any failed requests.
        val retry: () -> Unit,
        // decides whether the current list should be refreshed
        val shouldFetch: (PagedList<T>?) -> Boolean
) {

    /**
     * Emits this listing once, only after pagedList first produces a value.
     */
    private val mediator = MediatorLiveData<PagedListing<T>>()

    /**
     * On the first emission of pagedList, stops observing it, refreshes if
     * shouldFetch says so and publishes this listing.
     */
    init {
        mediator.addSource(pagedList) { list ->
            mediator.removeSource(pagedList)
            // The list is read through pagedList.value, which may be null if nothing has been set.
            if (shouldFetch(pagedList.value)) {
                refresh()
            }
            // Published after refresh is started, so observers receive the listing once the
            // refresh decision is made.
            mediator.value = this
        }
    }

    fun getListing(): LiveData<PagedListing<T>> = mediator

    override fun toString(): String =
        "Listing(pagedList=$pagedList, networkState=$networkState, refreshState=$refreshState, refresh=$refresh, retry=$retry, shouldFetch=$shouldFetch)"
}
