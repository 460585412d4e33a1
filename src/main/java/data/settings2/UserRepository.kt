package data.settings2

import com.cyrano.sense.data.model.network.UserSettings
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The interface for the repository which initialises and provides the user settings.
 */
interface UserRepository {

    /**
     * Completes when settings are stored locally or were fetched; only errors other than an empty
     * result propagate.
     */
    fun initUserSettings(): Completable

    fun getUserSettings2(): Single<UserSettings>

    /**
     * Clear the user settings from the database.
     */
    fun clearUserSettings()

    /**
     * Posts a refresh event.
     */
    fun refresh()
}
