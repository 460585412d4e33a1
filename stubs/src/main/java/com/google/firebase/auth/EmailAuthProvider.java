// Stand-in for Firebase Authentication's EmailAuthProvider and EmailAuthCredential (firebase-auth
// is not served here): only the members the app calls.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider {

    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {}

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        return new EmailAuthCredential(email, password);
    }

    /** An email and password to sign in with. */
    public static final class EmailAuthCredential extends AuthCredential {
        private final String email;
        private final String password;

        EmailAuthCredential(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @NonNull
        @Override
        public String getProvider() {
            return PROVIDER_ID;
        }

        @NonNull
        public String getEmail() {
            return email;
        }

        @NonNull
        public String getPassword() {
            return password;
        }
    }
}
