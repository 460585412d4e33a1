/*
 * Gson maps a dashboard promo from JSON, with two renames: the description key fills subtitle, and
 * header fills headerTitle.
 */
package com.cyrano.sense.datarepository.remote.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardPromo(
    @SerializedName("title") val title: String,
    @SerializedName("description") val subtitle: String,
    @SerializedName("header") val headerTitle: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("targetUrl") val targetUrl: String
)
