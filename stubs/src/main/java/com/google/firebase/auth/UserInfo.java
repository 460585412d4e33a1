// Stand-in for Firebase Authentication's UserInfo (firebase-auth is not served here): only the
// members the app calls.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public interface UserInfo {

    /** The provider of this user data, e.g. "password" or "google.com". */
    @NonNull
    String getProviderId();
}
