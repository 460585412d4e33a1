// Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException (firebase-auth is not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** The user does not exist or was disabled. */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

    public FirebaseAuthInvalidUserException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
