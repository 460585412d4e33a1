/*
 * Verification screen that starts polling as soon as it is built, because the constructor attaches
 * the view, and that passes retry to the view's resendEmail.
 */
package app.presentation.account;

import androidx.annotation.NonNull;

import account.SessionManager;

import analytics.AnalyticsEventsTracker;

import app.media.ResendVerificationView;

import connectivity.ConnectivityMonitor;

public class ResendEmailViewModel extends BaseVerificationViewModel {

    /**
     * The same object as the base class view, kept with the ResendVerificationView type so that
     * resendEmail can be called on it.
     */
    private final ResendVerificationView view2;

    public ResendEmailViewModel(@NonNull SessionManager session,
                                @NonNull ResendVerificationView view,
                                @NonNull ConnectivityMonitor networkChecker,
                                @NonNull AnalyticsEventsTracker analytics) {
        super(session, networkChecker, analytics);
        super.attach(view);
        this.view2 = view;
    }

    @Override
    public void onRetry() {
        view2.resendEmail();
    }

    @Override
    public String getEmail() {
        return session.getToken();
    }

}
