// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (firebase-auth is not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** The credential (e.g. the password) is wrong or malformed. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

    public FirebaseAuthInvalidCredentialsException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
