package app.di.notifications

import android.view.View
import androidx.databinding.Bindable
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import events.ResultEvent

/**
 * One inbox row: title, message and date of a notification, a dot while it is unread, and a click
 * that hands the row back to the inbox view model (which opens the detail when online).
 */
class NotificationCenterInboxItemViewModel : ItemViewModelFactory<ResultEvent>() {

    @get:Bindable
    val title: String
        get() = item?.title ?: ""

    @get:Bindable
    val message: String
        get() = item?.message ?: ""

    @get:Bindable
    val date: String
        get() = item?.date ?: ""

    @get:Bindable
    val unreadVisibility: Int
        get() = if (item?.isUnread == true) View.VISIBLE else View.INVISIBLE

    val onClickListener = View.OnClickListener { item?.let { it.onItemClicked.onResult(it) } }
}
