/*
 * Turns the signed-in Firebase user's ID token into an Authorization header value, "Bearer "
 * followed by the token, and delivers it through a Single. A debug preference can replace it with
 * a fixed string. With no signed-in user, the Single fails with the shared
 * ExpiredSessionException. The backend managers call getBearerToken before each request.
 */
package com.cyrano.sense.datarepository.remote.manager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.cyrano.core.data.model.exception.ExpiredSessionException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import app.debug.DebugPreferences;
import common.TokenException;

public class AuthorizationTokenHelper {

    private static final String BEARER = "Bearer ";
    private final DebugPreferences debugPreferences;
    private final FirebaseAuth firebaseAuth;

    public AuthorizationTokenHelper(FirebaseAuth firebaseAuth, DebugPreferences debugPreferences) {
        this.firebaseAuth = firebaseAuth;
        this.debugPreferences = debugPreferences;
    }

    /**
     * The debug flag and the current user are read when this method is called, not at
     * subscription. A Single kept and subscribed later therefore reflects the state at creation.
     * forceRefresh goes straight to Firebase, where true forces a new token instead of a cached
     * one.
     */
    public Single<String> getBearerToken(boolean forceRefresh) {
        if (debugPreferences.shouldUseInvalidToken()) {
            // Returned as is, without the Bearer prefix and without contacting Firebase.
            return Single.just("invalidToken");
        }

        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            // Each subscription starts a new getIdToken call. The listener, added without an
            // executor, runs on the main thread when the task completes.
            return Single.create(
                    e -> user.getIdToken(forceRefresh)
                            .addOnCompleteListener(task -> {
                                // Skipping emission once disposed keeps RxJava from routing a late
                                // error to its global error handler.
                                if (e.isDisposed()) {
                                    return;
                                }
                                if (task.isSuccessful()) {
                                    GetTokenResult getTokenResult = task.getResult();
                                    // A successful task with a null result or a null token counts
                                    // as a failure, so "Bearer null" is never emitted.
                                    String idToken = getTokenResult != null ? getTokenResult.getToken() : null;
                                    if (idToken != null) {
                                        e.onSuccess(BEARER + idToken);
                                    } else {
                                        e.onError(new TokenException("Error when obtaining idToken from firebase."));
                                    }
                                } else {
                                    // The Firebase exception is kept as the cause, so callers can
                                    // still inspect the underlying failure.
                                    Exception exception = task.getException();
                                    if (exception != null) {
                                        e.onError(new TokenException("Error when obtaining idToken from firebase with message: "
                                                + exception.getMessage(), exception));
                                    } else {
                                        e.onError(new TokenException("Error when obtaining idToken from firebase without message"));
                                    }
                                }
                            }));
        }

        return Single.error(ExpiredSessionException.INSTANCE);
    }

}
