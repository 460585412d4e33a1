/*
 * Verification screen for the signed-in user. On top of the polling from its base class, the first
 * attach fetches the user once and shows a retry or network-error dialog if that fails.
 */
package app.presentation.account;

import androidx.annotation.NonNull;

import account.SessionManager;

import analytics.AnalyticsEventsTracker;

import app.media.VerificationView;

import connectivity.ConnectivityMonitor;

public class VerificationViewModel extends BaseVerificationViewModel {

    /**
     * Limits the initial fetch to the first attach; later attaches still restart polling.
     */
    private boolean initialCheckDone = false;

    public VerificationViewModel(@NonNull SessionManager session,
                                 @NonNull ConnectivityMonitor networkChecker,
                                 @NonNull AnalyticsEventsTracker analytics) {
        super(session, networkChecker, analytics);
    }

    @Override
    public void attach(@NonNull VerificationView view) {
        super.attach(view);

        if (!initialCheckDone) {
            initialCheckDone = true;

            if (networkChecker.isConnected()) {
                session.fetchUser(new SessionManager.Callback2() {
                    @Override
                    public void onSuccess() {}

                    // A failure shows a retry dialog whose positive action runs resendEmail from
                    // the base class; success does nothing here.
                    @Override
                    public void onError(int type) {
                        view.showRetryDialog(buildDialogCallbacks());
                    }
                });
            } else {
                view.showNetworkError(buildDialogCallbacks());
            }
        }
    }

    @Override
    public void onRetry() {
        view.goBack();
    }

    @Override
    public String getEmail() {
        return session.getUser().getEmail();
    }

}
