/*
 * Shared base for e-mail verification screens. Once attach is called it refreshes the session on a
 * timer; the first successful refresh runs release, which stops the timer, and then calls
 * view.onVerified. resendEmail runs session.fetchUser with this object as the callback and shows a
 * progress value until onSuccess or onError hides it again. Subclasses supply getEmail and
 * onRetry.
 */
package app.presentation.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.MutableLiveData;

import account.SessionManager;

import analytics.AnalyticsEventsTracker;

import app.glide.DialogUtils;
import app.media.VerificationView;
import app.viewmodel.ObservableViewModel;

import connectivity.ConnectivityMonitor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class BaseVerificationViewModel extends ObservableViewModel implements SessionManager.Callback2 {

    /**
     * Starts as GONE and is VISIBLE only while the fetchUser call from resendEmail is pending.
     * postValue lets it be updated from any thread.
     */
    private final MutableLiveData<Integer> progressVisibility = new MutableLiveData<>(View.GONE);

    protected final SessionManager session;
    protected ConnectivityMonitor networkChecker;
    protected VerificationView view;

    @VisibleForTesting protected Disposable pollSubscription;

    private final AnalyticsEventsTracker analytics;

    public BaseVerificationViewModel(@NonNull SessionManager session,
                                     @NonNull ConnectivityMonitor networkChecker,
                                     @NonNull AnalyticsEventsTracker analytics) {
        this.session = session;
        this.networkChecker = networkChecker;
        this.analytics = analytics;

        analytics.onMessage("email_verification_did_appear");
    }

    /**
     * This also clears networkChecker, so any code that reads networkChecker must not run after
     * release.
     */
    public void release() {
        if (pollSubscription != null) {
            pollSubscription.dispose();
            pollSubscription = null;
        }
        networkChecker = null;
    }

    @CallSuper
    public void attach(@NonNull VerificationView view) {
        // Every call starts a new polling subscription on the computation scheduler. The first
        // tick fires after 3000 ms, and stream errors are only logged.
        this.view = view;
        // Refreshes the session every 3 seconds until the refresh succeeds.
        pollSubscription = Observable
                .interval(3000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe(this::onPoll, Timber::e);
    }

    public abstract String getEmail();

    /**
     * The analytics event is sent in both branches, whether the device is online or not.
     */
    public void resendEmail() {
        if (networkChecker.isConnected()) {
            progressVisibility.postValue(View.VISIBLE);
            session.fetchUser(this);
        } else {
            view.showNetworkError(buildDialogCallbacks());
        }

        analytics.onMessage("email_verification_resend_email_tapped");
    }

    protected DialogUtils.DualCallback buildDialogCallbacks() {
        return new DialogUtils.DualCallback() {
            @Override
            public void onNegative() {}

            @Override
            public void onPositive() {
                resendEmail();
            }
        };
    }

    @Override
    public void onSuccess() {
        progressVisibility.postValue(View.GONE);
        view.askConfirmation(BaseVerificationViewModel::noOp);
    }

    @Override
    public void onError(int type) {
        progressVisibility.postValue(View.GONE);
        view.showRetryDialog(buildDialogCallbacks());
    }

    public abstract void onRetry();

    /**
     * Passes true as the second refresh argument. On success, release runs before onVerified so
     * that later ticks start no further refresh. Errors are ignored, so the next tick simply tries
     * again.
     */
    private void checkVerification() {
        session.refresh(new SessionManager.Callback2() {
            @Override
            public void onSuccess() {
                release();
                view.onVerified();
            }

            @Override
            public void onError(int type) {}
        }, true);
    }

    private static void noOp() {}

    private void onPoll(Long tick) {
        checkVerification();
    }

}
