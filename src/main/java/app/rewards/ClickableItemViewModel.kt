/*
 * Exposes the bound clickable item's listener to data binding as the row click handler, and yields
 * null without an item.
 */
package app.rewards

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.Bindable

import app.rewards.model.ClickableItem

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory

@StabilityInferred(parameters = 0)
class ClickableItemViewModel : ItemViewModelFactory<ClickableItem>() {

    @get:Bindable
    val itemClickListener: View.OnClickListener? get() = item?.onClickListener
}
