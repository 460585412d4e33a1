package app.di.modules

import account.SessionManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.logout.LogoutViewModel
import app.viewmodel.SnackbarViewModel
import connectivity.ConnectivityMonitor
import uistate.UiStateModel
import app.viewstate.ViewStateHandler
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmSuppressWildcards

@Module
object SessionModule {

    /**
     * Without a scope annotation, each injection point receives a new LogoutViewModel instead of a
     * shared one.
     */
    @Provides
    fun provideExpiredSessionModel(accountManager: SessionManager): LogoutViewModel {
        return LogoutViewModel(accountManager)
    }

    /**
     * One for the screens and the activity that shows their messages (the first commit's is one
     * per activity; only the activity in front observes, so each message shows where it was made).
     */
    @Provides
    @javax.inject.Singleton
    fun provideSnackbarViewModel(): SnackbarViewModel {
        return SnackbarViewModel()
    }

    @Provides
    fun provideSessionErrorHandler(
        expiredSessionModel: LogoutViewModel,
        snackbarViewModel: SnackbarViewModel,
        connectivityManager: connectivity.ConnectivityMonitor,
        context: Context
    ): UiStateModel {
        // Argument order must match the UiStateModel constructor: logout model, snackbar model,
        // connectivity monitor, then the expired-session broadcast that the activities receive.
        return UiStateModel(
            expiredSessionModel,
            snackbarViewModel,
            connectivityManager
        ) { LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("Intent_Expired_Session")) }
    }

    @Provides
    @JvmSuppressWildcards
    fun provideExpiredSessionSnackbar(
        snackbarViewModel: SnackbarViewModel,
        uiStateModel: UiStateModel
    ): ViewStateHandler {
        // A session error ends the session as a screen's UiStateModel does: logout, then the
        // expired-session broadcast that opens sign-in.
        return ViewStateHandler(snackbarViewModel) {
            uiStateModel.endSession()
        }
    }
}
