/*
 * Backs the personal-details screen: click handlers and account reads from SessionManager become
 * one-shot events (DialogController actions and LiveEvent streams) that the fragment observes,
 * plus a progress visibility value. Unlinking runs confirm dialog, optional request,
 * reauthenticate, then either logoutAction or the error dialog, whose confirm shows
 * deleteAccountAfterErrorAction. Deleting the account marks the logout model started, clears the
 * session, then shows logoutAction. Rx subscriptions share one CompositeDisposable that is cleared
 * when the ViewModel is cleared.
 */
package com.cyrano.sense.presentation.feature.profile.personaldetails

import account.SessionManager
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.deeplink.SessionTokenProvider
import com.services.onlia.sense.R
import app.glide.DialogUtils
import app.ui.DialogController
import event.DialogEvent
import event.MessageEvent
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.constants.LiveEvent
import app.logout.LogoutViewModel
import timber.log.Timber
import app.viewmodel.BaseViewModel
import javax.inject.Inject

class PersonalDetailsFragmentViewModel @Inject constructor(
    private val accountManager: SessionManager,
    private val expiredSessionModel: LogoutViewModel,
    private val authTokenProvider: SessionTokenProvider
) : BaseViewModel(), LifecycleObserver {

    /**
     * Holds a View visibility constant, starting at GONE; it is set to VISIBLE while a request
     * runs and back to GONE when the request ends or an error dialog is posted.
     */
    private val _progress = MutableLiveData(View.GONE)
    /**
     * Collects the unlink and delete subscriptions so onCleared can drop them all at once.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Ends the session. On success it queues a message that triggers logoutAction. On failure it
     * shows the error dialog, whose confirm opens account deletion.
     */
    private fun reauthenticate() {
        accountManager.logoutUser(object : SessionManager.Callback2 {
            override fun onError(errorRes: Int) {
                postDialog(::onDeleteAccountAfterError)
            }


            override fun onSuccess() {
                messages.post(MessageEvent { logoutAction.show() })
            }
        })
    }

    /**
     * Hides the progress before posting, so the spinner is never left showing behind the dialog;
     * both failure paths of the unlink flow go through here.
     */
    private fun postDialog(onConfirm: () -> Unit) {
        _progress.value = View.GONE
        errorDialog.post(DialogEvent(DialogCallbackAdapter(onConfirm)))
    }

    /**
     * Returns the user's name (first and last), or the "fill name" placeholder when none is set.
     */
    fun getDisplayName(context: Context): String {
        return accountManager.user.fullName ?: context.getString(R.string.fill_name)
    }

    /**
     * True only when the tags contain "password" and not "google.com"; for example, tags
     * {"password", "google.com"} give false.
     */
    fun hasPasswordLogin(): Boolean = "password" in accountManager.tags && !isGoogleLinked()
    private fun isGoogleLinked(): Boolean =
        "google.com" in accountManager.tags


    fun getUserId(): String? {
        return accountManager.user.getId()
    }

    /**
     * Posts nothing when the user has no email, so observers keep their last value.
     */
    fun emitEmail() {
        accountManager.user.getEmail()?.also { email ->
            updatedEmail.post(email)
        }
    }


    fun onDeleteAccountAfterError() {
        deleteAccountAfterErrorAction.show()
    }

    /**
     * Does nothing unless the tags contain "google.com"; the negative choice of the dialog is a
     * no-op.
     */
    fun onUnlinkProviderClicked() {
        if (isGoogleLinked()) {
            unlinkDialog.post(DialogEvent(object : DialogUtils.DualCallback {
                override fun onPositive() {
                    _progress.value = View.VISIBLE
                    // Only a Google sign-in has an unlink request; other providers get none
                    val providerToUnlink = accountManager.user.registrationType

                    val unlinkRequest: Completable? = when {
                        (providerToUnlink == "facebook") -> {

                            null

                        }

                        (providerToUnlink == "google") -> {

                            accountManager.syncTrips()
                        }
                        else -> null
                    }
                    // When no request exists, nothing else would reset the progress, so it is
                    // hidden here at once.
                    if (unlinkRequest == null) _progress.value = View.GONE
                    // Subscribe to the unlink request, if there is one
                    unlinkRequest?.apply {
                        // Success moves on to reauthenticate, which ends the session; failure
                        // shows the error dialog.
                        subscriptions.add(subscribe(
                            { reauthenticate() },
                            { postDialog(::onDeleteAccountAfterError) }
                        ))
                    }

                }

                override fun onNegative() {}
            }))
        }
    }


    fun onChangePasswordClicked() {
        changePasswordAction.show()
    }

    /**
     * Steps run in order: progress shown, logout model marked started, then the session cleared. A
     * failure is only logged at debug level and leaves the progress at VISIBLE.
     */
    fun deleteAccount() {
        _progress.setValue(View.VISIBLE)
        expiredSessionModel.markStarted()

        subscriptions.add(
            accountManager.clearSession()

                .subscribe(
                    {
                        _progress.value = View.GONE
                        logoutAction.show()
                    },
                    { error -> Timber.d(error) }
                )
        )
    }

    /**
     * Uses the same null-phone check as getPhoneButtonLabel, so the action opened always matches
     * the label shown.
     */
    fun onPhoneButtonClicked() {
        if (accountManager.user.getPhone() == null) {
            addPhoneAction.show()
        } else {
            changePhoneAction.show()
        }
    }

    @StringRes
    fun getPhoneButtonLabel(): Int {
        return if (accountManager.user.getPhone() == null) {
            R.string.add_phone_number
        } else {
            R.string.change_phone_number
        }
    }

    /**
     * Each controller is created on first access; click handlers only call show() on it.
     */
    val deleteAccountAction by lazy { DialogController() }
    val changePhoneAction by lazy { DialogController() }
    val addPhoneAction by lazy { DialogController() }
    val changeEmailAction by lazy { DialogController() }
    val changePasswordAction by lazy { DialogController() }
    val editNameAction by lazy { DialogController() }
    val saveAction by lazy { DialogController() }
    val deleteAccountAfterErrorAction by lazy { DialogController() }
    val logoutAction by lazy { DialogController() }

    val progress: LiveData<Int> get() = _progress
    /**
     * One-shot event streams, also created lazily on first access.
     */
    val unlinkDialog by lazy { LiveEvent<DialogEvent>() }
    val messages by lazy { LiveEvent<MessageEvent>() }
    val errorDialog by lazy { LiveEvent<DialogEvent>() }
    val nickName by lazy { LiveEvent<Pair<String, String>>() }
    val hasEmail by lazy { LiveEvent<Boolean>() }
    val updatedEmail by lazy { LiveEvent<String>() }

    /**
     * Fires only while this object is registered as an observer of a lifecycle owner; each resume
     * calls notifyChange from BaseViewModel.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)

    fun onResume() {
        notifyChange()
    }


    fun onEditNameClicked() {
        editNameAction.show()
    }

    fun onSaveClicked() {
        saveAction.show()
    }


    /**
     * Clears the subscriptions before the base cleanup, so no Rx callback runs after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    fun onDeleteAccountClicked() {
        deleteAccountAction.show()
    }



    fun onChangeEmailClicked() {
        changeEmailAction.show()
    }


    /**
     * Runs in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared;
     * nickName is posted before hasEmail.
     */
    fun loadUserContact() {
        viewModelScope.launch {
            // The pair holds the fetched token and the avatar's URL, which the avatar view loads. A
            // missing avatar becomes an empty string rather than null.
            nickName.post(Pair(authTokenProvider.fetchToken(), accountManager.user.getAvatarUrl() ?:""))
            // True only for an email that is neither null nor blank; for example, "  " gives
            // false.
            hasEmail.post(accountManager.user.getEmail().isNullOrBlank().not())
        }
    }
}
