package settings

import com.cyrano.sense.datarepository.remote.manager.UserBackendManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The signed-in user's settings: [fetchFromApi] loads them from the backend and stores them in
 * the local settings store (on the io scheduler); [clear] removes the stored ones in the background
 * (at sign-out), so it returns before the rows are gone.
 */
class UserSettingsRepository @Inject constructor(
    private val userBackendManager: UserBackendManager,
    private val store: app.repository2.UserSettingsRepository
) {

    fun fetchFromApi(): Completable = userBackendManager.getUserSettings()
        .observeOn(Schedulers.io())
        .doOnSuccess(store::saveUserSettings)
        .ignoreElement()
        .subscribeOn(Schedulers.io())

    fun clear() {
        Schedulers.io().scheduleDirect(store::clearUserSettings)
    }
}
