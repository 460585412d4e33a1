/*
 * Builds the inbox list from the repository's notification messages, sorted newest first with
 * formatted dates and unread flags, and routes item clicks to the detail screen only while the
 * device is connected. inboxItems maps every repository emission through buildInboxItems, which
 * also updates the loading flag and the UI state model and, when no read ids are stored yet,
 * records the loaded ids as read. A refresh is requested at construction, on swipe, and on resume,
 * which only fires if this object is added as an observer of a lifecycle.
 */
package com.cyrano.sense.notificationcenter.viewmodels

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.callbacks.ResultCallback2
import connectivity.ConnectivityMonitor
import app.ui.DialogController
import app.constants.LiveEvent
import events.ResultEvent
import notification.NotificationItem
import app.notifications.NotificationsCenter
import app.glide.Resource
import app.glide.ResourceStatus
import app.viewmodel.SnackbarViewModel
import app.time.TimeFormatter
import uistate.UiStateModel
import app.viewstate.UiState
import javax.inject.Inject

class NotificationCenterInboxFragmentViewModel @Inject constructor(
    private val notificationsRepository: NotificationsCenter,
    private val connectivityManager: ConnectivityMonitor,
    private val snackbarViewModel: SnackbarViewModel,
    private val uiStateModel: UiStateModel,
    private val dateTimeHelper: TimeFormatter
) : ViewModel(), LifecycleObserver {

    private val dialogLazy = lazy { DialogController() }

    val openDetailAction = LiveEvent<ResultEvent>()

    val onClickListener = View.OnClickListener { onActionClicked(it) }

    /**
     * One listener is shared by every built item; offline clicks go to the snackbar view model and
     * post no event, so nothing opens.
     */
    private val itemClickListener = object : ResultCallback2 {
        override fun onResult(notificationCenterInboxItem: ResultEvent) {
            if (!connectivityManager.isConnected()) {
                snackbarViewModel.navigateToPrimary()
            } else {
                openDetailAction.post(notificationCenterInboxItem)
            }
        }
    }

    /**
     * Only buildInboxItems writes this flag, so isLoading changes only while inboxItems has an
     * active observer.
     */
    private var loadingState = MutableLiveData(false)

    val inboxItems: LiveData<List<Any>> =
        notificationsRepository.getNotificationMessages().map {
            return@map buildInboxItems(it)
        }

    val isLoading: LiveData<Boolean>
        get() = loadingState

    val uiState: LiveData<UiState>
        get() = uiStateModel.getUiState()

    val dialog: DialogController
        get() = dialogLazy.value

    init {
        refreshInbox()
    }

    private fun buildInboxItems(resource: Resource<List<NotificationItem>>): List<Any>{

        // Missing data counts as an empty list, so loading or failed resources still yield a list.
        val notifications = resource.data ?: arrayListOf()

        // Indicate that we're loading if it's not initial load
        loadingState.value = resource.status == ResourceStatus.LOADING && notifications.isNotEmpty()

        // Report back to UI state model
        uiStateModel.handleResource(resource, isEmpty = { resource.data?.isEmpty() == true }, onSuccess = {
            notificationsRepository.setNewNotificationShown(false)
        })

        // Get read notification ids and store them on the first successful load
        var readNotificationIds = notificationsRepository.getReadNotificationIds()
        // With no stored read ids and a successful load of ids 3 and 5, markAsRead gets [3, 5] and
        // both items show as read; without success the empty list leaves every item unread.
        if (readNotificationIds == null && resource.status == ResourceStatus.SUCCESS) {
            readNotificationIds = notifications.map { it.id }
            notificationsRepository.markAsRead(readNotificationIds)
        } else if (readNotificationIds == null) {
            readNotificationIds = listOf()
        }

        // Sort by date, newest first
        val items = notifications.toMutableList()
        // The check only skips sorting for zero or one item; sortByDescending keeps equal dates in
        // their loaded order.
        if (items.size > 1) {
            items.sortByDescending { it.date }
        }

        // Generate items
        return items.map {
            // An item is unread when its id is absent from the read ids; the date is formatted
            // with DATE_FORMAT.
            ResultEvent(
                onItemClicked = itemClickListener,
                notificationId = it.id,
                title = it.title,
                message = it.message,
                date = dateTimeHelper.formatWithPattern(DATE_FORMAT, it.date),
                isUnread = !readNotificationIds.contains(it.id)
            )
        }
    }

    private fun onActionClicked(view: View) {
        dialog.show()
    }

    private fun refreshInbox() {
        notificationsRepository.refreshMessages()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        refreshInbox()
    }

    fun onSwipeToRefresh() {
        refreshInbox()
    }

    private companion object {
        const val DATE_FORMAT = "MMM d, yyyy"
    }
}
