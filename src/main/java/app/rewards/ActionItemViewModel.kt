/*
 * Exposes the bound action item's click listener to data binding, and yields null while no item is
 * set.
 */
package app.rewards

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.Bindable

import app.rewards.model.ActionItem

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory

@StabilityInferred(parameters = 0)
class ActionItemViewModel : ItemViewModelFactory<ActionItem>() {

    @get:Bindable
    val actionClickListener: View.OnClickListener? get() = item?.onClickListener
}
