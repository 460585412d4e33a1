/*
 * Bindable view model for one web page entry, holding a fixed title and url, a click event and a
 * visibility value that notifies data binding whenever it is set.
 */
package app.sharing

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.Bindable
import app.constants.LiveEvent
import app.viewmodel.ObservableViewModel

@StabilityInferred(parameters = 0)
class WebPageViewModel(
        @get:Bindable val title: String,
        @get:Bindable val url: String
) : ObservableViewModel() {
    val clickEvent = LiveEvent<Unit>()

    @get:Bindable var visibility: Int = View.GONE
        set(value) {
            field = value
            // generated data binding id of the visibility property
            notifyPropertyChanged(89)
        }

    fun triggerClick() {
        clickEvent.post(Unit)
    }

    fun setVisibilityByCount(count: Int) {
        // The count limit is strict: a count of 99 gives VISIBLE, while 100 or more gives GONE.
        visibility = if (count < 100) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
