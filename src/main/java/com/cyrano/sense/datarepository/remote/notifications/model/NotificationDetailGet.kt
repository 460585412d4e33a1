/*
 * Holds the same fields as GetNotificationDetailResponse, but has no Gson names and no
 * BaseResponse parent.
 */
package com.cyrano.sense.datarepository.remote.notifications.model

data class NotificationDetailGet(
    val id: Int,
    val title: String?,
    val caption: String?,
    val imageUrl: String,
    val htmlText: String
)
