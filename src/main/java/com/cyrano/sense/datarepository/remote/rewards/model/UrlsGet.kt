/*
 * Gson model of a link: an id, the display text (JSON key "text") in urlText, and url.
 */
package com.cyrano.sense.datarepository.remote.rewards.model

import com.google.gson.annotations.SerializedName

data class UrlsGet(
    @SerializedName("id")
    val id: String,
    @SerializedName("text")
    val urlText: String,
    @SerializedName("url")
    val url: String
)
