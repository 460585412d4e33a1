// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served here): only the
// members the app calls.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {

    /** Fetches the user's ID token, from the server when forceRefresh is set or the token expired. */
    @NonNull
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

    /** The Firebase user id. */
    @NonNull
    public abstract String getUid();

    @Nullable
    public abstract String getEmail();

    @Nullable
    public abstract String getDisplayName();

    @Nullable
    public abstract Uri getPhotoUrl();

    public abstract boolean isEmailVerified();

    /** One entry per provider (password, google.com, ...) linked to this user. */
    @NonNull
    public abstract List<? extends UserInfo> getProviderData();

    /** Sends the verification email, whose link continues to the settings' URL. */
    @NonNull
    public abstract Task<Void> sendEmailVerification(@NonNull ActionCodeSettings settings);

    /** Signs the user in again with the credential, as sensitive changes need a recent sign-in. */
    @NonNull
    public abstract Task<AuthResult> reauthenticateAndRetrieveData(@NonNull AuthCredential credential);

    /** Reloads the user's data (e.g. whether the email is verified) from the server. */
    @NonNull
    public abstract Task<Void> reload();

    @NonNull
    public abstract Task<Void> updatePassword(@NonNull String password);

    /** Deletes the account and signs it out. */
    @NonNull
    public abstract Task<Void> delete();
}
