// Stand-in for Firebase Authentication's SignInMethodQueryResult (firebase-auth is not served
// here): only the members the app calls.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

import java.util.List;

public interface SignInMethodQueryResult {

    /** The sign-in methods of the looked-up email ("password", "google.com", ...); empty when none. */
    @Nullable
    List<String> getSignInMethods();
}
