/*
 * Wraps a whole list of badges so it forms one list item.
 */
package com.cyrano.sense.badges.models.listitems

import com.cyrano.sense.badges.models.Badge

data class BadgeListItem(val badges: List<Badge>)
