// Stand-in for Firebase Authentication's AdditionalUserInfo (firebase-auth is not served here):
// only the members the app calls.
package com.google.firebase.auth;

public interface AdditionalUserInfo {

    /** Whether the sign-in created this user. */
    boolean isNewUser();
}
