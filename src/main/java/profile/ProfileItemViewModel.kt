/*
 * Exposes one ResultEvent to data binding as text and a visibility value; a missing item or a null
 * field gives an empty string, or GONE for the action. Each getter reads item anew, and a click
 * forwards the item to its own clickListener.
 */
package profile

import android.view.View
import androidx.databinding.Bindable
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import profileitem.ResultEvent

class ProfileItemViewModel : ItemViewModelFactory<ResultEvent>() {

    @get:Bindable
    val subtitle: String
        get() = item?.subtitle ?: ""

    @get:Bindable
    val title: String
        get() = item?.title ?: ""

    @get:Bindable
    val onClickListener: View.OnClickListener
        get() = View.OnClickListener(::onItemClick)

    @get:Bindable
    val detail: String
        get() = item?.detail ?: ""

    @get:Bindable
    val actionVisibility: Int
        get() = if (item?.isActionVisible == true) View.VISIBLE else View.GONE

    private fun onItemClick(view: View) {
        item?.let {
            it.clickListener.onItemClick(it)
        }
    }
}
