package store

import fetch.ImmediateFetchManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app's [ImmediateFetchManager]. Its module provides it unscoped, so the requests go through
 * one subject shared by every instance: a fetch from the push service reaches the screens' view
 * models.
 */
class DataStoreImpl : ImmediateFetchManager {

    override fun fetch() {
        requests.onNext(Unit)
    }

    override fun fetchRequests(): Observable<Unit> = requests.hide()

    private companion object {
        val requests: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    }
}
