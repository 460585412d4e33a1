// Stand-in for Firebase Authentication's FirebaseAuthException (firebase-auth is not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

/** A failed Firebase Authentication operation; errorCode names the failure (e.g. ERROR_WRONG_PASSWORD). */
public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    @NonNull
    public String getErrorCode() {
        return errorCode;
    }
}
