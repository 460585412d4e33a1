// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served here): only the
// members the app calls.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseAuth {

    private static FirebaseAuth instance;

    /**
     * The process-wide instance: the one the host installed with {@link #setInstance}, else a
     * signed-out one whose sign-in calls fail (there is no sign-in service here).
     */
    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new SignedOut();
        }
        return instance;
    }

    /** Installs the instance that {@link #getInstance} returns (the stand-in host's sign-in). */
    public static synchronized void setInstance(@NonNull FirebaseAuth auth) {
        instance = auth;
    }

    /** The signed-in user, or null when nobody is signed in. */
    @Nullable
    public abstract FirebaseUser getCurrentUser();

    /** Looks up the sign-in methods ("password", "google.com", ...) of the account with this email. */
    @NonNull
    public abstract Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(@NonNull String email);

    /** Creates an email/password account and signs it in. */
    @NonNull
    public abstract Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password);

    /** Signs in with an email and password. */
    @NonNull
    public abstract Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password);

    /** Signs in with a credential of a provider (Google, email); a first sign-in creates the user. */
    @NonNull
    public abstract Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential);

    /** Sends a password reset email whose link continues to the settings' URL. */
    @NonNull
    public abstract Task<Void> sendPasswordResetEmail(@NonNull String email, @NonNull ActionCodeSettings settings);

    /** Signs the current user out. */
    public abstract void signOut();

    private static final class SignedOut extends FirebaseAuth {
        private static <T> Task<T> unavailable() {
            return Tasks.forException(new FirebaseAuthException("ERROR_INTERNAL_ERROR", "No sign-in service"));
        }

        @Override public FirebaseUser getCurrentUser() { return null; }
        @Override public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(@NonNull String email) { return unavailable(); }
        @Override public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) { return unavailable(); }
        @Override public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) { return unavailable(); }
        @Override public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) { return unavailable(); }
        @Override public Task<Void> sendPasswordResetEmail(@NonNull String email, @NonNull ActionCodeSettings settings) { return unavailable(); }
        @Override public void signOut() { }
    }
}
