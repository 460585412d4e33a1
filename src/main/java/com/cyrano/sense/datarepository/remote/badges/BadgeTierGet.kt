/*
 * Gson maps one badge tier from JSON, binding each property to the key in its SerializedName
 * annotation; only quickTip is typed nullable.
 */
package com.cyrano.sense.datarepository.remote.badges

import com.google.gson.annotations.SerializedName

data class BadgeTierGet(
    @SerializedName("tier") val tier: Int,
    @SerializedName("description") val description: String,
    @SerializedName("congratulatoryMessage") val congratulatoryMessage: String,
    @SerializedName("points") val points: Int,
    @SerializedName("progress") val progress: Int,
    @SerializedName("quickTip") val quickTip: String?
)
