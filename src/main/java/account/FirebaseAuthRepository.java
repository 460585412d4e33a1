/*
 * Implements SessionManager on top of FirebaseAuth and a user backend. It signs users up and in by
 * email or Google credential, reauthenticates them for password and email changes, checks email
 * verification, and loads the backend profile into the local user store. Most operations report
 * through a Callback2, calling onSuccess or onError with an integer code that a private handler
 * picks by matching the exception type from a Firebase task or a backend call. Firebase Task
 * callbacks are wrapped in RxJava Single or Completable via create so that steps chain with
 * andThen and flatMap, and each wrapper checks for disposal before emitting. Clearing the session
 * wipes many local stores and signs out of Firebase.
 */
package account;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyrano.androidcore.model.User;
import com.cyrano.core.data.model.exception.AlreadyExistsException;
import com.cyrano.core.data.model.exception.ExpiredSessionException;
import com.cyrano.core.data.model.exception.InvalidContentException;
import com.cyrano.core.data.model.exception.InvalidTokenException;
import com.cyrano.core.data.model.exception.NotFoundException;
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException;
import com.cyrano.sense.data.model.RegistrationType;
import com.cyrano.sense.data.model.network.exceptions.user.UserReauthenticationException;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;

import app.glide.PasswordValidator;

import app.cache.AppCache;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import errors.PasswordUpdateException;
import errors.WeakPasswordException;
import errors.LoginNotAllowedException;
import errors.EmailMismatchException;
import errors.ReloadFailedException;

import app.listing.TripsRepository;

import app.time.StringUtils;

import app.glide.UriParser;

import timber.log.Timber;

import app.chat.ChatRepository;
import app.data.profile.InsuranceUserIdDao;
import app.dashboard.DashboardRepository;
import app.monthlystats.MonthlyStatsRepository;
import app.notifications.NotificationsCenter;
import app.welvelio.WelveLioControl;
import app.network.ApiSession;
import badges.BadgesManager;
import analytics.AnalyticsEventsTracker;
import logging.EventLogger;
import preferences.RewardsNotificationStore;
import settings.PreferencesStore;
import user.UserRepository;
import settings.UserSettingsRepository;

/**
 * Keeps no mutable state of its own: the signed-in user is read from auth.getCurrentUser() on each
 * call and the profile from userStore, so every result depends on their state at call time.
 */
public class FirebaseAuthRepository implements SessionManager {


    /**
     * The local copy of the user. It supplies emails and ids, is saved after profile loads,
     * registration, profile updates and email changes, and is cleared with the session.
     */
    private final UserRepository userStore;
    private final WelveLioControl dataStore;
    /**
     * Backend calls made here: createUser, loginUser, profile fetch by auth id or by user id,
     * updateUserProfile, updateUserEmail, sendWelcomeEmail and deleteUser.
     */
    private final UserBackendManager backend;
    private final AnalyticsEventsTracker eventLogger;
    private final UserSettingsRepository sessionStore;
    /**
     * Only syncTrips uses it, for the Google id token that reauthenticates the current user.
     */
    private final AppCache tokenProvider;
    private final EventLogger sessionManager;
    private final RewardsNotificationStore clearable;
    private final NotificationsCenter pendingCache;
    private final TripsRepository profileCache;
    /**
     * Parses the base links that become the continue URL of the verification and password reset
     * emails.
     */
    private final UriParser uriFactory;
    /**
     * Source of the current Firebase user for every operation; no FirebaseUser is cached between
     * calls.
     */
    private final FirebaseAuth auth;
    private final BadgesManager accountCache;
    private final FirebaseAnalytics analytics;
    private final MonthlyStatsRepository inboxCache;
    private final ApiSession localStore;
    private final DashboardRepository tokenStore;
    private final PreferencesStore appState;
    private final ChatRepository prefs;
    private final FirebaseCrashlytics crashlytics;
    /**
     * Its deleteAllSync runs on a new plain thread in clearLocalData, so that deletion may still
     * be running when clearing returns.
     */
    private final InsuranceUserIdDao syncer;

    /**
     * Only stores its collaborators and calls none of them, so construction has no side effects.
     */
    public FirebaseAuthRepository(FirebaseAuth auth, WelveLioControl dataStore, UserBackendManager backend,
                                  UserRepository userStore, BadgesManager accountCache, TripsRepository profileCache,
                                  DashboardRepository tokenStore, UserSettingsRepository sessionStore, NotificationsCenter pendingCache,
                                  MonthlyStatsRepository inboxCache, UriParser uriFactory, PreferencesStore appState,
                                  RewardsNotificationStore clearable, AppCache tokenProvider,
                                  AnalyticsEventsTracker eventLogger,
                                  EventLogger sessionManager,
                                  FirebaseAnalytics analytics, FirebaseCrashlytics crashlytics,
                                  ApiSession localStore, ChatRepository prefs, InsuranceUserIdDao syncer) {
        this.auth = auth;
        this.dataStore = dataStore;
        this.backend = backend;
        this.userStore = userStore;
        this.accountCache = accountCache;
        this.profileCache = profileCache;
        this.tokenStore = tokenStore;
        this.sessionStore = sessionStore;
        this.pendingCache = pendingCache;
        this.inboxCache = inboxCache;
        this.uriFactory = uriFactory;
        this.appState = appState;
        this.clearable = clearable;
        this.tokenProvider = tokenProvider;
        this.eventLogger = eventLogger;
        this.sessionManager = sessionManager;
        this.analytics = analytics;
        this.crashlytics = crashlytics;
        this.localStore = localStore;
        this.prefs = prefs;
        this.syncer = syncer;
    }

    /**
     * Returns one provider id per entry of the current user's provider data, in that order; a
     * Google-linked account yields a list containing "google.com". With no signed-in user the list
     * is empty, not null.
     */
    @Override
    public List<String> getTags() {
        FirebaseUser current = auth.getCurrentUser();

        List<String> tags = new ArrayList<>();
        if (current != null) {
            for (UserInfo profile : current.getProviderData()) {
                tags.add(profile.getProviderId());
            }
        }
        return tags;
    }

    /**
     * Reports onSuccess if the current user's email counts as verified, 6 if not, 12 if the check
     * itself fails, and 7 with no current user. force decides whether the Firebase user is
     * reloaded from the server first; without it the cached verified flag is read.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public void refresh(@NonNull SessionManager.Callback2 callback, boolean force) {
        FirebaseUser current = auth.getCurrentUser();

        if (current != null) {
            reloadAndCheckVerified(current, force)
                .subscribe(
                    isVerified -> handleValidation(callback, isVerified),
                    throwable -> handleValidationError(callback, throwable)
                );
        } else {
            callback.onError(7);
        }
    }

    /**
     * Clearing runs right away, before the Completable is built, so it happens even if the result
     * is never subscribed; subscribing only completes.
     */
    @Override
    public Completable clearSession() {
        clearLocalData(true);
        return Completable.complete();
    }

    /**
     * Sends a verification email to the current user and reports onSuccess, or 12 if sending
     * fails; with no current user it reports 7 and sends nothing.
     */
    @Override
    public void fetchUser(@NonNull SessionManager.Callback2 callback) {
        FirebaseUser current = auth.getCurrentUser();

        if (current == null) {
            callback.onError(7);
            return;
        }

        // The user's email rides along as the email query parameter of the continue URL.
        Uri.Builder verify = uriFactory.parseUri("https://links.example/email-verification").buildUpon();
        verify.appendQueryParameter("email", current.getEmail());

        // The link is set to open outside the app, and the Android package is given without asking
        // to install it when absent, along with a minimum version.
        ActionCodeSettings settings = ActionCodeSettings.newBuilder()
            .setHandleCodeInApp(false)
            .setAndroidPackageName("com.example.app", false, "21")
            .setUrl(verify.build().toString())
            .build();
        current.sendEmailVerification(settings).addOnCompleteListener(
            task -> handleEmailVerificationSent(callback, task));
    }

    /**
     * Runs three steps in order: reauthenticate with the current password, set the new password,
     * then reauthenticate with the new one. Any failure stops the chain and
     * handleChangePasswordError maps it: invalid credentials 2, a too-short password 3,
     * UserReauthenticationException 7, anything else 12.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public void updatePassword(@NonNull String newPassword, @NonNull String currentPassword, @NonNull SessionManager.Callback2 callback) {
        FirebaseUser current = auth.getCurrentUser();

        if (current == null || current.getEmail() == null) {
            callback.onError(7);
            return;
        }

        String email = current.getEmail();
        AuthCredential oldCred = EmailAuthProvider.getCredential(email, currentPassword);
        AuthCredential newCred = EmailAuthProvider.getCredential(email, newPassword);

        // Both credentials are built up front from the same email. Each later step is subscribed
        // only after the one before it completes, so a wrong current password means the password
        // is never changed.
        reauthenticateCredential(current, oldCred).ignoreElement()
            .andThen(updatePasswordCompletable(current, newPassword))
            .andThen(reauthenticateCredential(current, newCred).ignoreElement())
            .subscribe(
                callback::onSuccess,
                throwable -> handleChangePasswordError(callback, throwable)
            );
    }

    /**
     * Only checks a password: it reauthenticates the current user with the stored user's email and
     * the given password, then calls onSuccess. Invalid credentials give 2, other failures 12, no
     * current user 7. The email is read from userStore, not from the Firebase user.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public void setNickname(@NonNull String password, @NonNull SessionManager.Callback2 callback) {
        FirebaseUser current = auth.getCurrentUser();

        if (current != null) {
            AuthCredential credential = EmailAuthProvider.getCredential(userStore.getUser().getEmail(), password);
            reauthenticateCredential(current, credential)
                .subscribe(
                    user -> onReauthSuccess(callback, user),
                    throwable -> handleReauthError(callback, throwable)
                );
        } else {
            callback.onError(7);
        }
    }

    /**
     * Reauthenticates the current user with the Google id token from tokenProvider and reports
     * through the returned Completable, which errors with UserReauthenticationException when no
     * user is signed in.
     */
    @Override
    public Completable syncTrips() {
        FirebaseUser current = auth.getCurrentUser();

        if (current != null) {
            return tokenProvider.getGoogleIdToken()
                .flatMapCompletable(hash -> reauthenticateWithGoogleToken(current, hash));
        }

        return Completable.error(UserReauthenticationException.INSTANCE);
    }

    /**
     * Creates an email/password Firebase account. On success handleEmailRegistration creates the
     * backend user with registration type "email"; on failure it maps the task exception to 0, 4
     * or 12.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public void saveUser(@NonNull User user, @NonNull String password, boolean welcomeAllowed, @NonNull SessionManager.Callback2 callback) {
        auth.createUserWithEmailAndPassword(user.getEmail(), password)
            .addOnCompleteListener(
                task -> handleEmailRegistration(user, welcomeAllowed, callback, task));
    }

    /**
     * Sends profile changes to the backend and saves the user locally only after the backend
     * accepts them. An email that differs from the Firebase user's is refused with 12 before any
     * network call; with no current user it reports 7.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public void updateUser(@NonNull User user, @NonNull SessionManager.Callback2 callback) {
        FirebaseUser current = auth.getCurrentUser();

        if (current != null) {
            if (!user.getEmail().equals(current.getEmail())) {
                Timber.e("To update email, use updateEmail method!");
                callback.onError(12);
                return;
            }

            // Backend session failures map to 7 and InvalidContentException to 13, and in both
            // cases nothing is stored locally.
            backend.updateUserProfile(user).subscribe(
                () -> saveUserProfile(user, callback),
                throwable -> handleProfileUpdateError(callback, throwable)
            );
        } else {
            callback.onError(7);
        }
    }

    /**
     * Signs in with the given email and password. On success fetchAndStoreProfile checks
     * verification, logs in to the backend and loads the profile; an invalid user gives 1, wrong
     * credentials 2, anything else 12.
     */
    @Override
    public void changeEmail(@NonNull String email, @NonNull String password, @NonNull SessionManager.Callback2 callback) {
        auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(
                task -> handleSignInResult(callback, task));
    }

    /**
     * Returns the current Firebase user's email, or null when no one is signed in.
     */
    @Override
    public String getToken() {
        if (auth.getCurrentUser() != null) {
            return auth.getCurrentUser().getEmail();
        }
        return null;
    }

    /**
     * Sends a password reset email with the address in the continue URL's query; it needs no
     * signed-in user. An unknown user gives 1 and other failures 12.
     */
    @Override
    public void requestCode(@NonNull String email, @NonNull SessionManager.Callback2 callback) {
        Uri.Builder reset = uriFactory.parseUri("https://links.example/reset-password").buildUpon();
        reset.appendQueryParameter("email", email);

        ActionCodeSettings settings = ActionCodeSettings.newBuilder()
            .setHandleCodeInApp(false)
            .setAndroidPackageName("com.example.app", false, "21")
            .setUrl(reset.build().toString())
            .build();

        auth.sendPasswordResetEmail(email, settings)
            .addOnCompleteListener(task -> handlePasswordResetResult(callback, task));
    }

    /**
     * Changes the account email, using the same password for the reauthentication under the old
     * email and then under the new one. No current user or no email gives 7; a new email equal to
     * the current one gives 0 with no call made. Failures from any step map through
     * handleEmailUpdateError.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public void verifyCode(@NonNull String email, @NonNull String password, @NonNull SessionManager.Callback2 callback) {
        FirebaseUser current = auth.getCurrentUser();

        if (current == null || current.getEmail() == null) {
            callback.onError(7);
            return;
        }

        if (!email.equals(current.getEmail())) {
            User existing = userStore.getUser();
            existing.setEmail(email);

            AuthCredential oldCred = EmailAuthProvider.getCredential(current.getEmail(), password);
            AuthCredential newCred = EmailAuthProvider.getCredential(email, password);

            // Reauthenticate with the old email before the backend change, then save the edited
            // user locally, then reauthenticate with the new email. The local user is only saved
            // after the backend accepts the new email; the backend gets the stored user, whose
            // email is still the old one, and the new email.
            reauthenticateCredential(current, oldCred).ignoreElement()
                .andThen(backend.updateUserEmail(userStore.getUser(), email))
                .andThen(Completable.fromAction(() -> storeUser(existing)))
                .andThen(reauthenticateCredential(current, newCred).ignoreElement())
                .subscribe(callback::onSuccess,
                    throwable -> handleEmailUpdateError(callback, throwable));
        } else {
            callback.onError(0);
        }
    }

    /**
     * Loads the backend profile for the current user and stores it; enabled is passed on to
     * whichever profile request is chosen. No current user gives 7, and a user without an email
     * gives 12.
     */
    @Override
    public void setNotifications(boolean enabled, @NonNull SessionManager.Callback2 callback) {
        FirebaseUser current = auth.getCurrentUser();

        if (current == null) {
            callback.onError(7);
            return;
        }

        String email = current.getEmail();
        if (email == null) {
            callback.onError(12);
            return;
        }

        loadUserProfile(enabled, email, current.getUid(), callback);
    }

    /**
     * The login path after a Firebase sign-in: reload and check verification, log in to the
     * backend only if verified, then load the profile. An unverified user gets 6 and keeps its
     * session; any other failure clears the session before it is reported.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private void fetchAndStoreProfile(@NonNull FirebaseUser firebaseUser, @NonNull SessionManager.Callback2 callback) {
        reloadAndCheckVerified(firebaseUser, true)
            .flatMapCompletable(this::loginIfAllowed)
            .subscribe(
                () -> onLoggedIn(firebaseUser, callback),
                throwable -> handleLoginError(callback, throwable)
            );
    }

    /**
     * Wipes each local store, marks the session as cleared in appState, and sets the analytics and
     * crash-reporting user ids to null. terminate true also signs out of Firebase, after which
     * getCurrentUser returns null; both callers here pass true.
     */
    private void clearLocalData(boolean terminate) {
        tokenStore.clearCache();
        accountCache.clearCache();
        profileCache.retry();
        sessionStore.clear();
        userStore.clear();
        pendingCache.clear();
        inboxCache.clear();
        appState.setSessionCleared(true);
        clearable.clear();
        analytics.setUserId(null);
        crashlytics.setUserId(null);
        sessionManager.clearLog();
        prefs.clearMessages();
        localStore.clearSession();
        // Runs on its own thread, so that deletion may finish after signOut and after this method
        // returns.
        new Thread(syncer::deleteAllSync).start();

        if (terminate) {
            auth.signOut();
        }
    }

    /**
     * Creates the backend user, sends the welcome email when sendWelcomeIfNeeded decides to, then
     * stores the user under its new id. On failure the just-created Firebase user, if one is
     * given, is deleted, so a failed registration leaves no Firebase account behind, and the error
     * is mapped to 0, 13 or 8.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private void createUserInBackend(@NonNull User user, @Nullable FirebaseUser firebaseUser,
                                     @RegistrationType @NonNull String registrationType,
                                     boolean welcomeAllowed,
                                     @NonNull SessionManager.Callback2 callback) {
        backend.createUser(user, registrationType, welcomeAllowed)
            .flatMap(userId -> sendWelcomeIfNeeded(registrationType, userId))
            .subscribe(
                userId -> onRegistrationComplete(user, registrationType, callback, userId),
                throwable -> handleCreateUserError(firebaseUser, callback, throwable)
            );
    }

    /**
     * Picks the profile request: by Firebase uid when the stored user has no id, the email is
     * null, or the email differs from the stored one, and by the stored id otherwise. For example,
     * a stored id "u1" whose email matches asks by "u1", while signing in under another email asks
     * by uid. The profile then takes the current email if it differs, is saved, and onSuccess is
     * called.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private void loadUserProfile(Boolean enabled, @Nullable String email, @NonNull String uid, @NonNull SessionManager.Callback2 callback) {
        User user = userStore.getUser();

        Single<User> request;
        if (StringUtils.isNullOrEmpty(user.getId()) || email == null || !email.equals(user.getEmail())) {
            request = backend.getUserProfileByAuthId(enabled, uid);
        } else {
            request = backend.getUserProfileByUserId(enabled, user.getId());
        }

        request.flatMap(profile -> buildProfileUpdate(email, profile))
            .subscribe(
                updatedUser -> saveProfileAndNotify(callback, updatedUser),
                throwable -> handleProfileFetchError(callback, throwable)
            );
    }

    private void storeUser(User user) {
        userStore.saveUser(user);
    }

    /**
     * registrationType goes to the backend create call for new users, and urlSuffix is appended to
     * the provider's photo URL.
     */
    @SuppressLint("RxLeakedSubscription")
    private void signInWithCredential(@NonNull AuthCredential credential, @NonNull String email,
                                      @NonNull String registrationType, @NonNull String urlSuffix,
                                      @NonNull SessionManager.Callback2 callback) {
        auth.signInWithCredential(credential).addOnCompleteListener(
            task -> handleCredentialSignIn(email, urlSuffix, registrationType, callback, task));
    }

    /**
     * Wraps the Firebase reauthentication task in a Single. Nothing runs until subscription, so
     * inside an andThen chain it runs only when the chain reaches it.
     */
    private Single<FirebaseUser> reauthenticateCredential(@NonNull FirebaseUser firebaseUser, @NonNull AuthCredential credential) {
        return Single.create(
            emitter -> reauthenticateUser(firebaseUser, credential, emitter)
        );
    }

    /**
     * Yields the user; when the email differs, the backend is updated first and a copy carrying
     * the new email is emitted.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private Single<User> updateUserProfileAsync(@NonNull User user, @Nullable String email) {
        return Single.create(emitter -> updateProfileIfNeeded(email, user, emitter));
    }

    private Completable updatePasswordCompletable(@NonNull FirebaseUser firebaseUser, @NonNull String password) {
        return Completable.create(emitter -> changePasswordIfValid(password, firebaseUser, emitter));
    }

    /**
     * Yields the verified flag: reload true fetches fresh user data first, reload false reads the
     * cached flag.
     */
    private Single<Boolean> reloadAndCheckVerified(@NonNull FirebaseUser firebaseUser, boolean reload) {
        return Single.create(emitter -> checkEmailVerification(firebaseUser, reload, emitter));
    }

    private static void handleValidation(SessionManager.Callback2 callback, Boolean verified) {
        if (verified) {
            callback.onSuccess();
        } else {
            callback.onError(6);
        }
    }

    private static void handleValidationError(SessionManager.Callback2 callback, Throwable throwable) {
        callback.onError(12);
        Timber.d(throwable);
    }

    /**
     * Turns a false verification result into LoginNotAllowedException, so handleLoginError can
     * tell it from backend errors and report 6 without clearing the session.
     */
    private CompletableSource loginIfAllowed(Boolean allowed) {
        return allowed ? backend.loginUser() : Completable.error(new LoginNotAllowedException());
    }

    /**
     * NotFoundException reports 8 and any other error 12, both only after clearSession has signed
     * the user out.
     */
    private void handleLoginError(SessionManager.Callback2 callback, Throwable throwable) {
        Timber.d(throwable);
        if (throwable instanceof LoginNotAllowedException) {
            callback.onError(6);
        } else if (throwable instanceof NotFoundException) {
            clearSession().subscribe(() -> onNotFound(callback), Timber::d);
        } else {
            clearSession().subscribe(() -> onError(callback), Timber::d);
        }
    }

    private void handleSignInResult(SessionManager.Callback2 callback, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            fetchAndStoreProfile(task.getResult().getUser(), callback);
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception is also reported as 12.
            if (exception != null) {
                if (exception instanceof FirebaseAuthInvalidUserException) {
                    callback.onError(1);
                } else if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                    callback.onError(2);
                } else {
                    callback.onError(12);
                }
            } else {
                callback.onError(12);
            }
        }
    }

    /**
     * Reached after a credential collision for the email. It reports 10 if "google.com" is among
     * the email's sign-in methods, 11 for any other list, and 12 if the query fails or returns no
     * list.
     */
    private static void handleSignInMethods(SessionManager.Callback2 callback, Task<SignInMethodQueryResult> task) {
        if (task.isSuccessful()) {
            SignInMethodQueryResult result = task.getResult();
            List<String> methods = result.getSignInMethods();
            if (methods != null) {
                if (methods.contains("google.com")) {
                    callback.onError(10);
                } else {
                    callback.onError(11);
                }
            } else {
                callback.onError(12);
            }
        } else {
            callback.onError(12);
        }
    }

    /**
     * A new user is created in the backend from the provider profile; a returning user takes the
     * same login path as email sign-in.
     */
    private void handleCredentialSignIn(String email, String urlSuffix, String registrationType,
                                        SessionManager.Callback2 callback, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            FirebaseUser firebaseUser = task.getResult().getUser();

            if (task.getResult().getAdditionalUserInfo().isNewUser()) {
                User user = new User();

                String displayName = firebaseUser.getDisplayName();
                if (displayName != null) {
                    displayName = displayName.trim();
                    // The trimmed name is split at its last space, so "A B C" gives first name "A
                    // B" and last name "C"; a single word becomes the first name only.
                    int space = displayName.lastIndexOf(" ");
                    if (space > 0) {
                        user.setFirstName(displayName.substring(0, space));
                        user.setLastName(displayName.substring(space + 1));
                    } else {
                        user.setFirstName(displayName);
                    }
                }

                // The email comes from the caller, not from the provider profile.
                user.setEmail(email);

                Uri photoUrl = firebaseUser.getPhotoUrl();
                if (photoUrl != null) {
                    // urlSuffix is appended as is; signInWithGoogle passes an empty suffix, so the
                    // URL stays unchanged.
                    user.setAvatarUrl(photoUrl.toString().concat(urlSuffix));
                }

                // welcomeAllowed is false here, yet sendWelcomeIfNeeded still sends a welcome
                // email because the registration type is not "email".
                createUserInBackend(user, firebaseUser, registrationType, false, callback);
            } else {
                fetchAndStoreProfile(firebaseUser, callback);
            }
        } else {
            // On a collision the email's sign-in methods are queried, and handleSignInMethods
            // picks the code.
            if (task.getException() instanceof FirebaseAuthUserCollisionException) {
                auth.fetchSignInMethodsForEmail(email)
                    .addOnCompleteListener(providerTask -> handleSignInMethods(callback, providerTask));
            } else {
                callback.onError(12);
            }
        }
    }

    private static void handleReauthError(SessionManager.Callback2 callback, Throwable throwable) {
        if (throwable instanceof FirebaseAuthInvalidCredentialsException) {
            callback.onError(2);
        } else {
            callback.onError(12);
        }
    }

    /**
     * The credential is built from the id token alone; the access token is null.
     */
    private CompletableSource reauthenticateWithGoogleToken(FirebaseUser firebaseUser, String token) {
        AuthCredential credential = GoogleAuthProvider.getCredential(token, null);
        return reauthenticateCredential(firebaseUser, credential).ignoreElement();
    }

    private static void reauthenticateUser(@NonNull FirebaseUser firebaseUser,
                                           @NonNull AuthCredential credential,
                                           SingleEmitter<FirebaseUser> emitter) {
        firebaseUser.reauthenticateAndRetrieveData(credential).addOnCompleteListener(
            task -> handleReauthResult(emitter, task));
    }

    /**
     * Skips emitting once the subscriber has gone. A failed task with no exception becomes
     * UserReauthenticationException, which the password and email change handlers map to 7 and
     * handleReauthError maps to 12.
     */
    private static void handleReauthResult(SingleEmitter<FirebaseUser> emitter, @NonNull Task<AuthResult> task) {
        if (emitter.isDisposed()) {
            return;
        }

        if (task.isSuccessful()) {
            emitter.onSuccess(task.getResult().getUser());
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                emitter.onError(exception);
            } else {
                emitter.onError(UserReauthenticationException.INSTANCE);
            }
        }
    }

    /**
     * A collision gives 0, invalid credentials 4, and anything else or a missing exception 12;
     * only success goes on to create the backend user.
     */
    private void handleEmailRegistration(User user, boolean welcomeAllowed,
                                         SessionManager.Callback2 callback, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            createUserInBackend(user, task.getResult().getUser(), "email", welcomeAllowed, callback);
        } else {
            Exception exception = task.getException();

            if (exception != null) {
                if (exception instanceof FirebaseAuthUserCollisionException) {
                    callback.onError(0);
                } else if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                    callback.onError(4);
                } else {
                    callback.onError(12);
                }
            } else {
                callback.onError(12);
            }
        }
    }

    private static void handleEmailVerificationSent(SessionManager.Callback2 callback, Task<Void> task) {
        if (task.isSuccessful()) {
            callback.onSuccess();
        } else {
            callback.onError(12);
        }
    }

    private static void handlePasswordResetResult(SessionManager.Callback2 callback, Task<Void> task) {
        if (task.isSuccessful()) {
            callback.onSuccess();
        } else {
            if (task.getException() instanceof FirebaseAuthInvalidUserException) {
                callback.onError(1);
            } else {
                callback.onError(12);
            }
        }
    }

    /**
     * With reload false the answer comes from the user's cached state, so a verification finished
     * elsewhere shows up only after a reload.
     */
    private static void checkEmailVerification(FirebaseUser firebaseUser, boolean reload, SingleEmitter<Boolean> emitter) {
        if (emitter.isDisposed()) {
            return;
        }

        // Accounts linked to Google count as verified
        for (UserInfo info : firebaseUser.getProviderData()) {
            if ("google.com".equals(info.getProviderId())) {
                emitter.onSuccess(true);
                return;
            }
        }

        if (reload) {
            firebaseUser.reload().addOnCompleteListener(task -> handleReloadResult(emitter, firebaseUser, task));
        } else {
            emitter.onSuccess(firebaseUser.isEmailVerified());
        }
    }

    /**
     * isEmailVerified is read only after a successful reload, so it reflects server state. A
     * failed reload becomes ReloadFailedException, which refresh reports as 12 and the login path
     * reports as 12 after clearing the session.
     */
    private static void handleReloadResult(SingleEmitter<Boolean> emitter, FirebaseUser firebaseUser, Task<Void> task) {
        if (!emitter.isDisposed()) {
            if (task.isSuccessful()) {
                emitter.onSuccess(firebaseUser.isEmailVerified());
            } else {
                emitter.onError(new ReloadFailedException());
            }
        }
    }

    /**
     * The backend update completes asynchronously, so the subscriber may already be gone; in that
     * case nothing is emitted.
     */
    private static void emitUser(SingleEmitter<User> emitter, User user) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onSuccess(user);
    }

    /**
     * A null email, or one equal to the profile's, emits the profile unchanged without any backend
     * call.
     */
    private void updateProfileIfNeeded(@Nullable String email, User user, SingleEmitter<User> emitter) {
        if (emitter.isDisposed()) {
            return;
        }

        if (email != null && !user.getEmail().equals(email)) {
            User updated = new User(user);
            updated.setEmail(email);

            backend.updateUserProfile(updated).subscribe(
                () -> emitUser(emitter, updated),
                emitter::onError
            );
        } else {
            emitter.onSuccess(user);
        }
    }

    private static void changePasswordIfValid(@NonNull String password, @NonNull FirebaseUser firebaseUser, CompletableEmitter emitter) {
        // The length check runs before any network call. A short password fails with
        // WeakPasswordException, which handleChangePasswordError maps to 3.
        if (PasswordValidator.isLongEnough(password)) {
            firebaseUser.updatePassword(password).addOnCompleteListener(
                task -> handlePasswordUpdateResult(emitter, task));
        } else {
            if (!emitter.isDisposed()) {
                emitter.onError(new WeakPasswordException());
            }
        }
    }

    /**
     * A failed task without an exception becomes PasswordUpdateException, which
     * handleChangePasswordError maps to 12.
     */
    private static void handlePasswordUpdateResult(CompletableEmitter emitter, Task<Void> task) {
        if (emitter.isDisposed()) {
            return;
        }

        if (task.isSuccessful()) {
            emitter.onComplete();
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                emitter.onError(exception);
            } else {
                emitter.onError(new PasswordUpdateException());
            }
        }
    }

    private void saveUserProfile(User user, SessionManager.Callback2 callback) {
        storeUser(user);
        callback.onSuccess();
    }

    /**
     * The Firebase deletion runs in the background; the callback is called without waiting for it.
     */
    private static void handleCreateUserError(FirebaseUser firebaseUser, SessionManager.Callback2 callback,
                                              Throwable throwable) {
        Timber.e(throwable);

        if (firebaseUser != null) {
            firebaseUser.delete();
        }

        if (throwable instanceof AlreadyExistsException) {
            callback.onError(0);
        } else if (throwable instanceof InvalidContentException) {
            callback.onError(13);
        } else {
            callback.onError(8);
        }
    }

    /**
     * Backend session failures and UserReauthenticationException give 7, AlreadyExistsException 0,
     * invalid credentials 2, anything else 12.
     */
    private static void handleEmailUpdateError(SessionManager.Callback2 callback, Throwable throwable) {
        if (throwable instanceof InvalidTokenException
            || throwable instanceof UsedByAnotherDeviceException
            || throwable instanceof ExpiredSessionException
            || throwable instanceof UserReauthenticationException) {
            callback.onError(7);
        } else if (throwable instanceof AlreadyExistsException) {
            callback.onError(0);
        } else if (throwable instanceof FirebaseAuthInvalidCredentialsException) {
            callback.onError(2);
        } else {
            callback.onError(12);
        }
    }

    private static void handleProfileUpdateError(SessionManager.Callback2 callback, Throwable throwable) {
        if (throwable instanceof InvalidTokenException
            || throwable instanceof UsedByAnotherDeviceException
            || throwable instanceof ExpiredSessionException) {
            callback.onError(7);
        } else if (throwable instanceof InvalidContentException) {
            callback.onError(13);
        } else {
            callback.onError(12);
        }
    }

    /**
     * Only non-email registrations send the welcome email here. Its failure is swallowed by
     * onErrorComplete, so the userId still flows on; email registrations pass the id straight
     * through.
     */
    private SingleSource<String> sendWelcomeIfNeeded(String registrationType, String userId) {
        if (!"email".equals(registrationType)) {
            return backend.sendWelcomeEmail().onErrorComplete()
                .toSingle(() -> userId);
        }

        return Single.just(userId);
    }

    private SingleSource<User> buildProfileUpdate(String email, User user) {
        return updateUserProfileAsync(user, email);
    }

    private void onRegistrationComplete(User user, String registrationType,
                                        SessionManager.Callback2 callback, String userId) {
        // The stored user is a copy carrying the backend userId, which is also its session token
        // as the sign-in stores it (UserMapper), and the registration type. The analytics ids are
        // set after the callback returns.
        User userWithId = new User(user);
        userWithId.setId(userId);
        userWithId.setToken(userId);
        userWithId.setRegistrationType(registrationType);
        userStore.saveUser(userWithId);
        callback.onSuccess();
        analytics.setUserId(userId);
        crashlytics.setUserId(userId);
        eventLogger.onMessage("ma_registration_completed");
    }

    private void onSessionCleared(SessionManager.Callback2 callback) {
        // Called after the backend deletes the account. Local data is cleared with terminate set
        // to true, so auth.signOut is also called on this path.
        clearLocalData(true);
        userStore.clear();
        callback.onSuccess();
    }

    private void saveProfileAndNotify(SessionManager.Callback2 callback, User updatedUser) {
        storeUser(updatedUser);
        callback.onSuccess();
    }

    /**
     * Any profile failure clears the whole session, signing out of Firebase, before the error code
     * is chosen.
     */
    private void handleProfileFetchError(SessionManager.Callback2 callback, Throwable throwable) {
        Timber.d(throwable);
        clearSession().subscribe(() -> handleUserNotFound(throwable, callback), Timber::d);
    }

    /**
     * NotFoundException gives 8, backend session failures 7, anything else 12.
     */
    private static void handleUserNotFound(Throwable throwable, SessionManager.Callback2 callback) {
        if (throwable instanceof NotFoundException) {
            callback.onError(8);
        } else if (throwable instanceof InvalidTokenException
            || throwable instanceof UsedByAnotherDeviceException
            || throwable instanceof ExpiredSessionException) {
            callback.onError(7);
        } else {
            callback.onError(12);
        }
    }

    /**
     * enabled is false on the login path.
     */
    private void onLoggedIn(FirebaseUser firebaseUser, SessionManager.Callback2 callback) {
        loadUserProfile(false, firebaseUser.getEmail(), firebaseUser.getUid(), callback);
    }

    private static void onNotFound(SessionManager.Callback2 callback) {
        callback.onError(8);
    }

    private static void onError(SessionManager.Callback2 callback) {
        callback.onError(12);
    }

    private static void onReauthSuccess(SessionManager.Callback2 callback, FirebaseUser firebaseUser) {
        callback.onSuccess();
    }

    private static void handleChangePasswordError(SessionManager.Callback2 callback, Throwable throwable) {
        if (throwable instanceof FirebaseAuthInvalidCredentialsException) {
            callback.onError(2);
        } else if (throwable instanceof WeakPasswordException) {
            callback.onError(3);
        } else if (throwable instanceof UserReauthenticationException) {
            callback.onError(7);
        } else {
            callback.onError(12);
        }
    }

    /**
     * Used by logoutUser; on failure no local data is cleared and the Firebase session stays
     * signed in.
     */
    private static void handleDeleteError(SessionManager.Callback2 callback, Throwable throwable) {
        if (throwable instanceof InvalidTokenException
            || throwable instanceof UsedByAnotherDeviceException
            || throwable instanceof ExpiredSessionException) {
            callback.onError(7);
        } else {
            callback.onError(12);
        }
    }

    /**
     * Reloads the current user and completes only if its email matches the stored user's email. A
     * mismatch gives EmailMismatchException, a failed reload ReloadFailedException, and no current
     * user ExpiredSessionException.
     */
    private void checkCurrentUserVerified(CompletableEmitter emitter) {
        if (emitter.isDisposed()) {
            return;
        }

        FirebaseUser current = auth.getCurrentUser();
        if (current != null) {
            current.reload().addOnCompleteListener(task -> handleEmailCheckResult(emitter, current, task));
        } else {
            emitter.onError(ExpiredSessionException.INSTANCE);
        }
    }

    private void handleEmailCheckResult(CompletableEmitter emitter, FirebaseUser firebaseUser, Task<Void> task) {
        if (emitter.isDisposed()) {
            return;
        }

        if (task.isSuccessful()) {
            String email = firebaseUser.getEmail();
            if (email != null && email.equals(userStore.getUser().getEmail())) {
                emitter.onComplete();
            } else {
                emitter.onError(new EmailMismatchException());
            }
        } else {
            emitter.onError(new ReloadFailedException());
        }
    }

    /**
     * Signs in with a Google id token under registration type "google", with an empty photo
     * suffix; collisions go through handleSignInMethods.
     */
    @Override
    public void signInWithGoogle(@NonNull String token, @NonNull String email, @NonNull SessionManager.Callback2 callback) {
        AuthCredential credential = GoogleAuthProvider.getCredential(token, null);
        signInWithCredential(credential, email, "google", "", callback);
    }

    @Override
    public User getUser() {
        return userStore.getUser();
    }

    @Override
    public boolean isLoggedIn() {
        return auth.getCurrentUser() != null;
    }

    /**
     * The check starts on subscription, not when this method is called.
     */
    @Override
    public Completable syncSettings() {
        return Completable.create(this::checkCurrentUserVerified);
    }

    /**
     * Deletes the user on the backend and only then clears local data and signs out through
     * onSessionCleared. The Firebase account itself is not deleted by this call.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public void logoutUser(@NonNull SessionManager.Callback2 callback) {
        backend.deleteUser().subscribe(
            () -> onSessionCleared(callback),
            throwable -> handleDeleteError(callback, throwable)
        );
    }
}
