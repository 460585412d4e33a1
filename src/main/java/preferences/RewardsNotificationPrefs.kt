package preferences

import android.content.SharedPreferences
import app.time.TimeFormatter
import com.cyrano.sense.datarepository.remote.manager.NewsBackendManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the new-perk and new-badge flags in SharedPreferences and mirrors each one into a
 * BehaviorSubject so observers get live updates. Each subject starts from the stored value, so a
 * new subscriber first receives the current flag. The setters write the preference first and then
 * emit. On construction, a last-badge-check timestamp is stored if none exists yet.
 */
class RewardsNotificationPrefs(
    private val sharedPreferences: SharedPreferences,
    private val rewardsBackendManager: NewsBackendManager,
    private val dateTimeHelper: TimeFormatter
) : RewardsNotificationStore {
    /**
     * If the key is missing, the subject starts at false.
     */
    private val newPerkSubject =
        BehaviorSubject.createDefault(sharedPreferences.getBoolean(PREFERENCE_KEY_NEW_PERK_AVAILABLE, false))
    private val newBadgeSubject =
        BehaviorSubject.createDefault(sharedPreferences.getBoolean(PREFERENCE_KEY_NEW_BADGE_AVAILABLE, false))

    init {
        // Runs once per construction. It only writes when the timestamp key is absent, so any
        // existing value is never overwritten.
        migrationSetDefaultTimeTag()
    }

    /**
     * A new subscriber immediately receives the latest value and gets all further values delivered
     * on the main thread.
     */
    override fun observeNewBadge(): Observable<Boolean> {
        return newBadgeSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeNewPerk(): Observable<Boolean> {
        return newPerkSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This wipes every key in this preferences file, including the badge-check timestamp and the
     * should-check flag, not only the two observed flags.
     */
    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    override fun setNewPerk(value: Boolean) {
        sharedPreferences.edit()
            .putBoolean(PREFERENCE_KEY_NEW_PERK_AVAILABLE, value)
            .apply()

        newPerkSubject.onNext(value)
    }

    override fun setNewBadge(value: Boolean) {
        // The inner apply is Kotlin's scope function on the Editor, so both puts go out in one
        // write. The final apply is the Editor's asynchronous commit.
        sharedPreferences.edit()
            .putBoolean(PREFERENCE_KEY_NEW_BADGE_AVAILABLE, value).apply {
                // Passing false leaves the should-check flag as it was, because nothing here
                // clears it.
                if (value) {
                    putBoolean(PREFERENCE_KEY_SHOULD_CHECK_BADGES, true)
                }
            }
            .apply()

        newBadgeSubject.onNext(value)
    }

    // Stores an initial badge check timestamp when none was saved yet
    private fun migrationSetDefaultTimeTag() {
        if (!sharedPreferences.contains(PREFERENCE_KEY_LAST_BADGES_CHECK_TS)) {
            sharedPreferences.edit()
                .putLong(
                    PREFERENCE_KEY_LAST_BADGES_CHECK_TS,
                    dateTimeHelper.now().millis
                ).apply()
        }
    }

    companion object {
        private const val PREFERENCE_KEY_NEW_PERK_AVAILABLE = "new_perk_preference_key"
        private const val PREFERENCE_KEY_NEW_BADGE_AVAILABLE = "new_badge_preference_key"
        private const val PREFERENCE_KEY_SHOULD_CHECK_BADGES = "should_check_badges_preference_key"
        private const val PREFERENCE_KEY_LAST_BADGES_CHECK_TS = "last_badges_check_timestamp_preference_key"
    }
}
