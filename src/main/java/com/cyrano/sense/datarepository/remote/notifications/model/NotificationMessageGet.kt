/*
 * A notification decoded by Gson; the JSON key created lands in the date property as an unparsed
 * string.
 */
package com.cyrano.sense.datarepository.remote.notifications.model

import com.google.gson.annotations.SerializedName

data class NotificationMessageGet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("created")
    val date: String,
)
