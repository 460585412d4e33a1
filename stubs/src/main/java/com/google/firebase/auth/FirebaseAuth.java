// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served here): only the
// members the app calls.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseAuth {

    /** The app's sign-in client: the stand-in that signs in with the sign-in service of the settings. */
    @NonNull
    public static FirebaseAuth getInstance() {
        return IdentityServiceAuth.INSTANCE;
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
}
