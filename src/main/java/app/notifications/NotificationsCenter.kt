/*
 * Contract for a notifications hub: callers request refreshes, record read notification ids, clear
 * stored state, and observe LiveData streams for the new-notification flag, a single
 * notification's detail and the message list. Each stream's data arrives wrapped in Resource so
 * loading and error states can be shown.
 */
package app.notifications

import androidx.lifecycle.LiveData
import app.glide.Resource
import notification.NotificationDetail
import notification.NotificationItem

interface NotificationsCenter {

    //lifecycle
    fun refreshMessages()
    fun refreshNotifications()

    //commands
    fun markAsRead(ids: List<Int>)
    fun clear()

    //state change
    fun setNewNotificationShown(isDismissed: Boolean)

    //state
    fun getReadNotificationIds(): List<Int>?

    //data
    fun getHasNewNotification(): LiveData<Boolean>

    fun getNotificationDetail(id: Int): LiveData<Resource<NotificationDetail>>

    fun getNotificationMessages(): LiveData<Resource<List<NotificationItem>>>
}
