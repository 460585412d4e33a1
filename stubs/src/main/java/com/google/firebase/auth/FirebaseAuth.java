// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served here): only the
// members the app calls.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public abstract class FirebaseAuth {

    /** The signed-in user, or null when nobody is signed in. */
    @Nullable
    public abstract FirebaseUser getCurrentUser();
}
