package com.cyrano.sense.badges.models

import com.services.onlia.sense.R

/**
 * Used for tracking the share data.
 */
data class BadgeShare(
    val imageUrl: String? = null, // Badge image URL
    val iconBorderColor: Int = R.attr.lightTeal, // Badge icon border color
    val name: String? = null, // Badge name
    val description: String? = null // Badge description
)
