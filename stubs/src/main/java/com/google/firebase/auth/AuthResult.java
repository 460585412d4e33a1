// Stand-in for Firebase Authentication's AuthResult (firebase-auth is not served here): only the
// members the app calls.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {

    /** The user signed in by the operation. */
    @Nullable
    FirebaseUser getUser();

    @Nullable
    AdditionalUserInfo getAdditionalUserInfo();
}
