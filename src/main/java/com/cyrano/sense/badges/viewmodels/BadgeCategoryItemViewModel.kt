/*
 * Exposes a badge category list item's title and description as bindable properties, each falling
 * back to an empty string while no item is bound.
 */
package com.cyrano.sense.badges.viewmodels

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.Bindable
import com.cyrano.sense.badges.models.listitems.BadgeCategoryItem
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory

@StabilityInferred(parameters = 0)
class BadgeCategoryItemViewModel: ItemViewModelFactory<BadgeCategoryItem>() {

    @get:Bindable
    val title: String
        get() = item?.title ?: ""

    @get:Bindable
    val description: String
        get() = item?.description ?: ""
}
