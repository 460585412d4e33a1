/*
 * Backs NotificationsCenter with a remote backend manager and SharedPreferences. Two
 * MutableLiveData<Unit> triggers drive reloads: refreshMessages and refreshNotifications post to
 * them, and the matching getters switchMap on them to start a backend call for each trigger. Read
 * ids, the last seen backend notification id and the new-notification flag persist in preferences,
 * so they survive restarts and are shared by every LiveData this class returns. Nothing is emitted
 * from getHasNewNotification or getNotificationMessages until the matching refresh method has been
 * called at least once.
 */
package app.notifications

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.glide.Resource
import app.time.TimeFormatter
import com.cyrano.sense.datarepository.remote.manager.NotificationsCenterBackendManager
import notification.NotificationDetail
import notification.NotificationItem
import timber.log.Timber

class NotificationsCenterImpl(
    private val backendManager: NotificationsCenterBackendManager,
    private val preferences: SharedPreferences,
    private val dateTimeHelper: TimeFormatter
) : NotificationsCenter {

    companion object {
        private const val READ_NOTIFICATIONS_IDS_PREFERENCE_KEY = "read_notifications_ids_preference_key"
        private const val LAST_NOTIFICATION_ID_PREFERENCE_KEY = "last_notification_id_preference_key"
        private const val NEW_NOTIFICATION_SHOWN_PREFERENCE_KEY = "new_notification_shown_preference_key"
    }

    /**
     * Carry no data; each posted Unit only makes the switchMap in the getters run again.
     */
    private val messagesRefreshTrigger = MutableLiveData<Unit>()
    private val notificationsRefreshTrigger = MutableLiveData<Unit>()

    //region lifecycle
    override fun refreshMessages() {
        messagesRefreshTrigger.postValue(Unit)
    }

    override fun refreshNotifications() {
        notificationsRefreshTrigger.postValue(Unit)
    }
    //endregion



    //region commands

    override fun markAsRead(ids: List<Int>) {
        preferences.edit {
            // Copies the stored set into a new mutable set, because SharedPreferences does not
            // allow the returned set to be modified; the set also collapses duplicate ids, so
            // marking 3 twice stores it once.
            val updatedReadIds = preferences.getStringSet(READ_NOTIFICATIONS_IDS_PREFERENCE_KEY, null).orEmpty().toMutableSet()
            updatedReadIds += ids.map { it.toString() }
            putStringSet(READ_NOTIFICATIONS_IDS_PREFERENCE_KEY, updatedReadIds)
        }
    }

    override fun clear() {
        preferences.edit {
            // Runs on the Editor, so it wipes every key in this preferences file, not just the
            // three keys above.
            clear()
        }
    }

    /**
     * Writes the parameter straight to the "shown" key, so passing true keeps the badge flag on
     * and false resets it.
     */
    override fun setNewNotificationShown(isDismissed: Boolean) {
        preferences.edit {
            putBoolean(NEW_NOTIFICATION_SHOWN_PREFERENCE_KEY, isDismissed)
        }
    }

    override fun getReadNotificationIds(): List<Int>? {
        // Returns null, not an empty list, when markAsRead has never stored anything.
        return preferences.getStringSet(READ_NOTIFICATIONS_IDS_PREFERENCE_KEY, null)?.map { it.toInt() }
    }

    //endregion



    ///region data
    @SuppressLint("RxLeakedSubscription", "CheckResult")
    override fun getHasNewNotification(): LiveData<Boolean> {
        // Each call makes a new LiveData starting at false; subscriptions are not disposed, so a
        // backend call started by a trigger runs to completion.
        return MutableLiveData<Boolean>(false).let { newNotificationLiveData ->
            notificationsRefreshTrigger.switchMap {
                // Immediately re-emits the stored flag so observers see it before the backend
                // answers.
                newNotificationLiveData.postValue(readNewNotificationShown())

                // Example: stored last id 5, backend returns 7, flag unset, so the flag is saved
                // as true, true is posted and 7 stored. Once the flag is true the check is
                // skipped, so later refreshes keep reporting true until the flag is reset. With no
                // stored id, false is posted and the id is only recorded.
                backendManager.getNotificationLastId().subscribe({ lastNotificationId ->
                    if (!readNewNotificationShown()) {
                        val lastCheckedId = readLastNotificationId()

                        if (lastCheckedId != null && lastCheckedId !=
                                lastNotificationId) {
                            setNewNotificationShown(true)
                            newNotificationLiveData.postValue(true)
                        }
                        else {
                            newNotificationLiveData.postValue(false)
                        }
                    }

                    // Runs whether or not the flag was set, so the next comparison uses the newest
                    // backend id.
                    writeLastNotificationId(lastNotificationId)
                }, Timber::w)

                return@switchMap newNotificationLiveData
            }
        }
    }

    @SuppressLint("RxLeakedSubscription", "CheckResult")
    override fun getNotificationDetail(id: Int): LiveData<Resource<NotificationDetail>> {
        // Starts the request at call time, with no refresh trigger; the LiveData begins as loading
        // with no data, then becomes success or error.
        return MutableLiveData(Resource.loading<NotificationDetail>(null)).also { currentLiveData ->
            backendManager.getNotificationDetail(id).subscribe({ notificationDetailResponse ->
                currentLiveData.postValue(Resource.success(NotificationDetail(notificationDetailResponse.id, notificationDetailResponse.title, notificationDetailResponse.caption, notificationDetailResponse.imageUrl, notificationDetailResponse.htmlText )))
            }, {
                Timber.w(it)
                currentLiveData.postValue(Resource.error(it, null))
            })
        }
    }

    @SuppressLint("RxLeakedSubscription")
    override fun getNotificationMessages(): LiveData<Resource<List<NotificationItem>>> {
        @Suppress("EXPOSE_AS_LIVEDATA")
        val messages: MutableLiveData<Resource<List<NotificationItem>>> = MutableLiveData()

        return messagesRefreshTrigger.switchMap {
            // Keeps the previous list while loading, so a refresh does not blank the screen.
            messages.postValue(Resource.loading(messages.value?.data))

            // Dates are parsed by TimeFormatter.parseIsoDateTime for each item; an error also
            // keeps the last list.
            backendManager.getNotificationMessages().subscribe({ response ->
                messages.postValue(Resource.success(response.map { NotificationItem(it.id, it.title, it.message, dateTimeHelper.parseIsoDateTime(it.date)) }))
            }, { error ->
                Timber.w(error)
                messages.postValue(Resource.error(error, messages.value?.data))
            })

            return@switchMap messages
        }
    }

    //endregion



    //region internals
    private fun readNewNotificationShown(): Boolean {
        return preferences.getBoolean(NEW_NOTIFICATION_SHOWN_PREFERENCE_KEY, false)
    }

    private fun readLastNotificationId(): Int? {
        // Uses -1 as the "absent" sentinel, so a stored id of -1 reads back as null.
        return preferences.getInt(LAST_NOTIFICATION_ID_PREFERENCE_KEY, -1).takeIf { it != -1 }
    }

    private fun writeLastNotificationId(id: Int) {
        preferences.edit {
            putInt(LAST_NOTIFICATION_ID_PREFERENCE_KEY, id)
        }
    }
    //endregion
}
