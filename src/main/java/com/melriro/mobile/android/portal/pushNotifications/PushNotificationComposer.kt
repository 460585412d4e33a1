package com.melriro.mobile.android.portal.pushNotifications

import androidx.annotation.VisibleForTesting
import com.melriro.mobile.android.portal.URLComposer

/**
 * Production code treats this as package-private; internal visibility only widens access for
 * tests. The path binds the token to one user's device, and the query carries the token with a
 * fixed app id.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
internal class PushNotificationComposer(private val deviceToken: String, private val deviceIdentifier: String) : URLComposer {

    /**
     * APP_IDENTIFIER is a fixed string, so every request sends appId=2.
     */
    companion object {

        /**
         * App identifier sent to the server in the query
         */
        private const val APP_IDENTIFIER = "2"
    }

    // region Properties


    override val query: String = "deviceToken=$deviceToken&appId=$APP_IDENTIFIER"

    // endregion

    // region URLComposer Members


    override fun createPath(userID: String): String = "users/$userID/devices/$deviceIdentifier"

    // endregion
}
