/*
 * Holds the title and description text of one badge category list item.
 */
package com.cyrano.sense.badges.models.listitems

data class BadgeCategoryItem(
    val title: String,
    val description: String
)
