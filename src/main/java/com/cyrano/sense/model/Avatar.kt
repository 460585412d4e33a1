/*
 * Holds an optional avatar URL, a drawable placeholder resource and a token.
 */
package com.cyrano.sense.model

import androidx.annotation.DrawableRes

data class Avatar(
    val avatarUrl: String?,
    @DrawableRes val placeholder: Int,
    val token: String
)
