// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (firebase-auth is not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** An account already exists for the email (e.g. under another provider). */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    public FirebaseAuthUserCollisionException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
