/*
 * A link read from JSON: the key text fills linkText, and urls holds a list of UrlsGet entries.
 */
package com.cyrano.sense.datarepository.remote.rewards.model

import com.google.gson.annotations.SerializedName

data class LinkGet(
    @SerializedName("type")
    val type: String,
    @SerializedName("text")
    val linkText: String,
    @SerializedName("urls")
    val urls: List<UrlsGet>,
)
