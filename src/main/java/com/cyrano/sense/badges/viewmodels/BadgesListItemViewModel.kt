/*
 * Item view model for a BadgeListItem row; it exposes that item's badges, or null when no item is
 * set.
 */
package com.cyrano.sense.badges.viewmodels

import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.badges.models.listitems.BadgeListItem
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory

class BadgesListItemViewModel : ItemViewModelFactory<BadgeListItem>() {

    val badgeItems: List<Badge>?
        get() = item?.badges
}
