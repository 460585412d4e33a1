// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served here): a
// provider's credential, made by EmailAuthProvider or GoogleAuthProvider.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public abstract class AuthCredential {

    /** The provider id, e.g. "password" or "google.com". */
    @NonNull
    public abstract String getProvider();
}
