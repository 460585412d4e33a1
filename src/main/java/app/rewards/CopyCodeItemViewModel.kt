/*
 * Gives data binding a click listener that passes the subtitle item's url and the clicked view to
 * the item's link listener as a copy request, or no listener while the item is null.
 */
package app.rewards

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.Bindable

import app.rewards.model.SubtitleItem

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory

@StabilityInferred(parameters = 0)
class CopyCodeItemViewModel : ItemViewModelFactory<SubtitleItem>() {

    @get:Bindable
    val copyClickListener: View.OnClickListener? get() = item?.let { View.OnClickListener { view -> copyCode(it, view) } }

    private fun copyCode(item: app.rewards.model.SubtitleItem, view: View) {
        item.onLinkClickListener.onCopyCode(item.url, view)
    }
}
