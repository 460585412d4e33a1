/*
 * Gives data binding View.GONE when the bound partner item or its name is null, and View.VISIBLE
 * otherwise.
 */
package app.rewards

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.Bindable

import app.rewards.model.PartnerItem

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory

@StabilityInferred(parameters = 0)
class ActionVisibilityViewModel : ItemViewModelFactory<PartnerItem>() {

    @get:Bindable
    val visibility: Int get() = if (item?.name == null) View.GONE else View.VISIBLE
}
