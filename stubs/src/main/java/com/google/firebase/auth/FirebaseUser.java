// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served here): only the
// members the app calls.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {

    /** Fetches the user's ID token, from the server when forceRefresh is set or the token expired. */
    @NonNull
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
