// Stand-in for Firebase Authentication's GetTokenResult (firebase-auth is not served here): only
// the members the app calls.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {

    @Nullable
    private final String token;

    public GetTokenResult(@Nullable String token) {
        this.token = token;
    }

    /** The ID token. */
    @Nullable
    public String getToken() {
        return token;
    }
}
