/*
 * Finishes e-mail verification. verify turns notifications on for a logged-in user, then either
 * sends a welcome e-mail or goes straight on; both paths end by hiding the progress value and
 * opening onboarding. If enabling notifications fails, or no user is logged in, the user is sent
 * to login instead. The static accessors let the anonymous callback reach the private fields, and
 * dispose cancels a pending welcome-mail request.
 */
package app.presentation.account;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.SessionManager;

import analytics.AnalyticsEventsTracker;

import app.media.SuccessView;

import com.cyrano.androidcore.model.User;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;

import io.reactivex.disposables.CompositeDisposable;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import timber.log.Timber;

public class EmailVerifiedViewModel {

    /**
     * GONE at rest; VISIBLE from the start of verify until onboarding or login is opened.
     */
    private final MutableLiveData<Integer> visibility = new MutableLiveData<>(View.GONE);

    private final SessionManager session;
    private final SuccessView navigator;
    private final UserBackendManager userBackend;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EmailVerifiedViewModel(@NonNull SuccessView navigator, @NonNull SessionManager session,
                                  @NonNull UserBackendManager userBackend,
                                  @NonNull AnalyticsEventsTracker analytics) {
        this.navigator = navigator;
        this.session = session;
        this.userBackend = userBackend;

        // The analytics event fires once per construction, before verify is ever called.
        analytics.onMessage("email_verification_success");
    }

    /**
     * clear disposes the pending welcome-mail subscription but keeps the container usable for a
     * later verify.
     */
    public void dispose() {
        disposables.clear();
    }

    public LiveData<Integer> getVisibility() {
        return visibility;
    }

    /**
     * Opens home directly, without touching the session or the progress value.
     */
    public void goBack() {
        navigator.openHome();
    }

    private void onVerificationComplete() {
        visibility.postValue(View.GONE);
        navigator.openOnboarding();
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void verify() {
        if (session.isLoggedIn()) {
            visibility.postValue(View.VISIBLE);

            session.setNotifications(true, new SessionManager.Callback2() {
                @Override
                public void onSuccess() {
                    // The check below spans getCreatedAt() to now: 59 s qualifies,
                    // exactly 60 s does not (isShorterThan is strict), and a negative span also
                    // qualifies.
                    User user = getSession(EmailVerifiedViewModel.this).getUser();

                    // A welcome e-mail is sent only to e-mail accounts created within the last minute
                    if (new Duration(user.getCreatedAt(), new DateTime())
                            .isShorterThan(Duration.standardMinutes(1L)) &&
                            "email".equals(user.getAvatarUrl())) {
                        // onErrorComplete turns a failed send into completion, so proceed still
                        // runs and the user moves on. The subscription is kept in disposables so
                        // dispose can cancel it.
                        getDisposables(EmailVerifiedViewModel.this)
                                .add(getUserBackend(EmailVerifiedViewModel.this).sendWelcomeEmail()
                                        .onErrorComplete()
                                        .subscribe(this::proceed, Timber::e));
                    } else {
                        navigateHome(EmailVerifiedViewModel.this);
                    }
                }

                @Override
                public void onError(int type) {
                    // Hides the progress value before leaving for login, so it does not stay
                    // VISIBLE.
                    getVisibilityData(EmailVerifiedViewModel.this).postValue(View.GONE);
                    getNavigator(EmailVerifiedViewModel.this).openLogin();
                }

                private void proceed() {
                    navigateHome(EmailVerifiedViewModel.this);
                }
            });
        } else {
            navigator.openLogin();
        }
    }

    static SessionManager getSession(EmailVerifiedViewModel viewModel) {
        return viewModel.session;
    }

    static CompositeDisposable getDisposables(EmailVerifiedViewModel viewModel) {
        return viewModel.disposables;
    }

    static MutableLiveData<Integer> getVisibilityData(EmailVerifiedViewModel viewModel) {
        return viewModel.visibility;
    }

    static UserBackendManager getUserBackend(EmailVerifiedViewModel viewModel) {
        return viewModel.userBackend;
    }

    static SuccessView getNavigator(EmailVerifiedViewModel viewModel) {
        return viewModel.navigator;
    }

    /**
     * Runs onVerificationComplete, which hides the progress value and opens onboarding.
     */
    static void navigateHome(EmailVerifiedViewModel viewModel) {
        viewModel.onVerificationComplete();
    }

}
