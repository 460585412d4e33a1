/*
 * Wraps the notification messages from the remote service, which Gson reads from the JSON key
 * messages as NotificationMessageGet items.
 */
package com.cyrano.sense.datarepository.remote.notifications.model

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class GetNotificationMessagesResponse(
    @SerializedName("messages")
    val messages: List<NotificationMessageGet>
): BaseResponse()
