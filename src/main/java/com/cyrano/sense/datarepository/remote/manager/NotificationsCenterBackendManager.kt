/*
 * Declares the notifications center contract: fetching the last notification id, the list of
 * notification messages, and the detail for one notification by id.
 */
package com.cyrano.sense.datarepository.remote.manager

import com.cyrano.sense.datarepository.remote.notifications.model.NotificationDetailGet
import com.cyrano.sense.datarepository.remote.notifications.model.NotificationMessageGet
import io.reactivex.Single

interface NotificationsCenterBackendManager {
    fun getNotificationLastId(): Single<Int>

    fun getNotificationMessages(): Single<List<NotificationMessageGet>>

    fun getNotificationDetail(notificationId: Int): Single<NotificationDetailGet>
}
