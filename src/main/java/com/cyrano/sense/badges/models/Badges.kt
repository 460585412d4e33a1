/*
 * Holds a list of badges alongside a separate list of badge categories.
 */
package com.cyrano.sense.badges.models

data class Badges(
    val badges: List<Badge>,
    val badgeCategory: List<BadgeCategory>
)
