/*
 * Decides what happens when a join-group deep link arrives. It waits for both the force-update
 * check and a minimum splash delay, then either shows the update dialog or routes the link.
 * Routing needs a signed-in user. The session is refreshed, a failed refresh is tried again with
 * the flag set to true, settings are synced when online, and only then is the intent handed to the
 * use case, whose results become message events. Failures open email verification or clear the
 * session and open login. Both disposables belong to this class and are released in onCleared.
 */
package joingroup

import account.SessionManager
import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.FeatureFlags
import app.constants.LiveEvent
import app.result2.ApiResult
import connectivity.ConnectivityMonitor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.DialogController
import timber.log.Timber
import java.util.concurrent.TimeUnit
import app.stream.HandleIntentUseCase
import javax.inject.Inject

class JoinGroupViewModel @Inject constructor(
    val connectivityManager: ConnectivityMonitor,
    private val parseJoinGroupDeepLinkUseCase: HandleIntentUseCase,
    val accountManager: SessionManager,
    private val remoteConfigManager: FeatureFlags,
) : ViewModel() {

    /**
     * zip waits for this timer, so even a fast config answer keeps the splash visible for at least
     * 2 s.
     */
    private val splashMinDelayMillis = 2_000
    /**
     * If the zipped result has not arrived within 8 s, timeout signals an error and the error
     * branch routes the link anyway.
     */
    private val splashTimeoutMillis = 8_000

    private var loadDisposable: Disposable? = null
    private var cleanupDisposable: Disposable? = null

    val openLoginEvent by lazy { DialogController() }

    val messageEvent by lazy { LiveEvent<String>() }

    val forceUpdateDialog by lazy { DialogController() }

    val openEmailVerificationEvent by lazy { DialogController() }

    val openStoreEvent by lazy { DialogController() }

    override fun onCleared() {
        super.onCleared()
        loadDisposable?.dispose()
        cleanupDisposable?.dispose()
    }

    fun onDeepLinkReceived(deepLinkIntent: Intent) {
        val splashDelayOperation = Single.timer(
            splashMinDelayMillis.toLong(),
            TimeUnit.MILLISECONDS,
            Schedulers.computation(),
        ).subscribeOn(Schedulers.io())

        // Drops any earlier pending load, so a second deep link replaces the first instead of
        // routing twice.
        loadDisposable?.dispose()

        // zip emits only after both sources succeed. A config answer at 0.5 s yields the result at
        // 2 s, and an answer at 9 s loses to the 8 s timeout.
        loadDisposable = Single.zip(
            remoteConfigManager.isForceUpdateRequired(),
            splashDelayOperation,
        ) { forceUpdate, _ -> forceUpdate }
            .timeout(splashTimeoutMillis.toLong(), TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { forceUpdate ->
                    if (forceUpdate && connectivityManager.isConnected()) {
                        // The update dialog is shown only when online. A true flag while offline
                        // falls through to routing.
                        forceUpdateDialog.show()
                    } else {
                        routeDeepLink(deepLinkIntent)
                    }
                },
                { routeDeepLink(deepLinkIntent) },
            )
    }

    fun openStore() {
        openStoreEvent.show()
    }

    private fun routeDeepLink(intent: Intent) {
        when {
            // A signed-out user is sent to login and the intent is not parsed.
            !accountManager.isLoggedIn -> openLoginEvent.show()

            else -> accountManager.refresh(
                object : SessionManager.Callback2 {
                    override fun onSuccess() {
                        // When offline after a successful refresh, the settings sync is skipped
                        // and the intent is parsed directly.
                        if (!connectivityManager.isConnected()) {
                            joinGroup(intent)
                        } else {
                            syncAccountThenJoin(intent)
                        }
                    }

                    // The error code of the first refresh is ignored. The retry's outcome is
                    // handled by DeepLinkLoginCallback.
                    override fun onError(code: Int) = accountManager.refresh(
                        DeepLinkLoginCallback(this@JoinGroupViewModel, intent),
                        true,
                    )
                },
                false,
            )
        }
    }

    private fun joinGroup(intent: Intent) {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            parseJoinGroupDeepLinkUseCase.handleIntent(intent).collect(MessageFlowCollector(this@JoinGroupViewModel))
        }
    }

    @SuppressLint("RxLeakedSubscription", "CheckResult")
    private fun syncAccountThenJoin(intent: Intent) {
        // If the sync fails, joining still goes ahead once setNotifications succeeds. If that also
        // fails, SyncLoginCallback clears the session.
        accountManager.syncSettings().subscribe(
            { joinGroup(intent) },
            { accountManager.setNotifications(true, SyncLoginCallback(this, intent)) },
        )
    }

    /**
     * Handles the second, forced refresh. Success continues with the settings sync before joining.
     */
    private class DeepLinkLoginCallback(
        private val viewModel: JoinGroupViewModel,
        private val intent: Intent,
    ) : SessionManager.Callback2 {

        override fun onSuccess() = viewModel.syncAccountThenJoin(intent)

        override fun onError(code: Int) {
            // Error code 6 keeps the session and opens email verification; any other code clears
            // the session first and then opens login.
            if (code == 6) {
                viewModel.openEmailVerificationEvent.show()
            } else {
                // Disposes any clear still in progress, so only the latest one opens login. A
                // clearSession error is only logged and opens nothing.
                viewModel.cleanupDisposable?.dispose()
                viewModel.cleanupDisposable = viewModel.accountManager.clearSession().subscribe(
                    { viewModel.openLoginEvent.show() },
                    Timber::d,
                )
            }
        }
    }

    private class SyncLoginCallback(
        private val viewModel: JoinGroupViewModel,
        private val intent: Intent,
    ) : SessionManager.Callback2 {

        override fun onSuccess() = viewModel.joinGroup(intent)

        override fun onError(code: Int) {
            viewModel.cleanupDisposable?.dispose()
            viewModel.cleanupDisposable = viewModel.accountManager.clearSession().subscribe(
                { viewModel.openLoginEvent.show() },
                Timber::d,
            )
        }
    }

    /**
     * Turns every emitted result into a message event, so observers hear about failures and empty
     * results too, not only successes.
     */
    private class MessageFlowCollector(
        private val viewModel: JoinGroupViewModel,
    ) : FlowCollector<ApiResult<String>> {

        override suspend fun emit(value: ApiResult<String>) = when (value) {
            is ApiResult.Success -> viewModel.messageEvent.post(value.data)
            is ApiResult.Failure, is ApiResult.Empty -> viewModel.messageEvent.post("")
        }
    }
}
