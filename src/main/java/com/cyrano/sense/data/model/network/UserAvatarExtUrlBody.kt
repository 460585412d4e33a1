/*
 * Gson body carrying a single avatar URL, serialized under the key exturl.
 */
package com.cyrano.sense.data.model.network

import com.google.gson.annotations.SerializedName

data class UserAvatarExtUrlBody(@SerializedName("exturl") val avatarExtUrl: String)
