package com.cyrano.sense.utils.recyclerview

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Passes the visible item range of a list on to [visibleItemsAction]. Ranges come in on every
 * scroll, so they are debounced and repeated equal ranges dropped: the action sees a range once
 * the list has come to rest on it.
 */
class RecyclerVisibilityTracker(visibleItemsAction: (VisibleItemRange) -> Unit) {

    /**
     * First and last visible adapter positions, both inclusive.
     */
    data class VisibleItemRange(val firstVisibleItemPosition: Int, val lastVisibleItemPosition: Int)

    private val visibleStates = PublishSubject.create<VisibleItemRange>()

    private val disposable: Disposable = visibleStates
        .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { visibleItemsAction(it) }

    fun publishVisibleState(range: VisibleItemRange) {
        visibleStates.onNext(range)
    }

    /**
     * Stops reporting; ranges published afterwards are dropped.
     */
    fun dispose() {
        disposable.dispose()
    }

    private companion object {
        const val DEBOUNCE_MILLIS = 250L
    }
}
