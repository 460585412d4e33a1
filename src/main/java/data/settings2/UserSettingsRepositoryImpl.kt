/*
 * Keeps user settings in the local store and fetches them from the backend only when the store is
 * empty. initUserSettings chains load, filter, fetch and save into a Completable on the io
 * scheduler, then delivers on the main thread. getUserSettings2 reads the newest stored entry, and
 * clearUserSettings wipes the store on a disk executor.
 */
package data.settings2

import androidx.lifecycle.MutableLiveData
import app.glide.AppExecutors
import com.cyrano.sense.data.model.network.UserSettings
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Init repository to fetch the current user settings. If the user settings are
 * not locally available, fetches them from the backend.
 */
class UserSettingsRepositoryImpl(
    private val appExecutors: AppExecutors,
    private val userBackendManager: UserBackendManager,
    private val userSettingsDatabaseManager: app.repository2.UserSettingsRepository
) : data.settings2.UserRepository {

    private val disposables = CompositeDisposable()
    private val refreshEvent = MutableLiveData<Unit>()

    override fun initUserSettings(): Completable {
        // On a non-empty load, filter yields an empty Maybe, so flatMapSingle signals
        // NoSuchElementException, which handleNoSuchElement turns into completion.
        return userSettingsDatabaseManager.loadUserSettings()
            .filter { it.isEmpty() }
            .flatMapSingle {
                userBackendManager.getUserSettings()
                    .observeOn(Schedulers.io())
            }
            .flatMapCompletable {
                // Runs on the io thread, because of the observeOn above, and the chain completes
                // right after.
                userSettingsDatabaseManager.saveUserSettings(it)
                Completable.complete()
            }
            .compose { handleNoSuchElement(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getUserSettings2(): Single<UserSettings> {
        return userSettingsDatabaseManager.loadUserSettings()
            .map {
                // Takes the last stored entry, so two rows give the second; an empty store gives a
                // default UserSettings.
                if (it.isNotEmpty()) it.last() else UserSettings()
            }
    }

    override fun clearUserSettings() {
        // Drops the subscriptions held in disposables before the wipe runs on the disk executor.
        disposables.clear()
        appExecutors.diskIO().execute {
            userSettingsDatabaseManager.clearUserSettings()
        }
    }

    /**
     * Only NoSuchElementException is swallowed; other errors, such as backend failures, still
     * reach the subscriber.
     */
    private fun handleNoSuchElement(upstream: Completable): CompletableSource =
        upstream.onErrorResumeNext { throwable ->
            if (throwable is NoSuchElementException) {
                Completable.complete()
            } else {
                Completable.error(throwable)
            }
        }

    override fun refresh() {
        // Assigning value directly means this must be called on the main thread.
        refreshEvent.value = Unit
    }
}
