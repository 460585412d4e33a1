// Stand-in for Firebase Authentication's GoogleAuthProvider and GoogleAuthCredential
// (firebase-auth is not served here): only the members the app calls.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {}

    /** A credential from a Google ID token and/or access token. */
    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new GoogleAuthCredential(idToken, accessToken);
    }

    public static final class GoogleAuthCredential extends AuthCredential {
        private final String idToken;
        private final String accessToken;

        GoogleAuthCredential(String idToken, String accessToken) {
            this.idToken = idToken;
            this.accessToken = accessToken;
        }

        @NonNull
        @Override
        public String getProvider() {
            return PROVIDER_ID;
        }

        @Nullable
        public String getIdToken() {
            return idToken;
        }

        @Nullable
        public String getAccessToken() {
            return accessToken;
        }
    }
}
