/*
 * Immutable badge category value: id, title, subtitle and order, compared by value.
 */
package com.cyrano.sense.badges.models

data class BadgeCategory(
    val id: Int,
    val title: String,
    val subtitle: String,
    val order: Int
)
