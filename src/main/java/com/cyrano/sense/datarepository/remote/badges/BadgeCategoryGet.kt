/*
 * Gson-mapped badge category; each field reads the JSON key of the same name through
 * SerializedName.
 */
package com.cyrano.sense.datarepository.remote.badges

import com.google.gson.annotations.SerializedName

data class BadgeCategoryGet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("order")
    val order: Int,
)
