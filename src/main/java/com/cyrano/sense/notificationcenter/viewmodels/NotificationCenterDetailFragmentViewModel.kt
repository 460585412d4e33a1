/*
 * Loads the detail of one notification once an id is set, reports each loading result to the
 * shared UI state model and asks the repository to mark that notification read. The id passed to
 * setNotificationId drives detail through switchMap, loadNotificationDetail and onDetailLoaded, so
 * nothing loads before an id is set.
 */
package com.cyrano.sense.notificationcenter.viewmodels

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.ui.DialogController
import notification.NotificationDetail
import app.notifications.NotificationsCenter
import app.glide.Resource
import uistate.UiStateModel
import app.viewstate.UiState
import javax.inject.Inject

class NotificationCenterDetailFragmentViewModel @Inject constructor(
    private val notificationsRepository: NotificationsCenter,
    private val uiStateModel: UiStateModel
) : ViewModel(), LifecycleObserver {

    private val dialogLazy = lazy { DialogController() }

    val onClickListener = View.OnClickListener { onActionClicked(it) }

    private val notificationIdLiveData = MutableLiveData<Int>()
    /**
     * switchMap drops the previous id's source when a new id arrives, so detail only carries
     * results for the latest id, and loading waits for an active observer.
     */
    private val detailLiveData = notificationIdLiveData.switchMap(::loadNotificationDetail)

    val detail: LiveData<NotificationDetail?>
        get() = detailLiveData

    val uiState: LiveData<UiState>
        get() = uiStateModel.getUiState()

    val dialog: DialogController
        get() = dialogLazy.value

    private fun loadNotificationDetail(notificationId: Int): LiveData<NotificationDetail?> {
        return notificationsRepository.getNotificationDetail(notificationId).map {
            return@map onDetailLoaded(notificationId, it)
        }
    }

    /**
     * Runs on each emission from the repository and passes markAsRead for this id as the onSuccess
     * callback, then returns resource.data, which may be null, so observers of detail must accept
     * null.
     */
    private fun onDetailLoaded(notificationId: Int, resource: Resource<NotificationDetail>): NotificationDetail? {
        uiStateModel.handleResource(resource, onSuccess = { notificationsRepository.markAsRead(listOf(notificationId)) })
        return resource.data
    }

    private fun onActionClicked(view: View) {
        dialog.show()
    }

    fun setNotificationId(notificationId: Int) {
        notificationIdLiveData.value = notificationId
    }
}
