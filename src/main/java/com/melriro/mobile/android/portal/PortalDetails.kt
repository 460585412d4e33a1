package com.melriro.mobile.android.portal

import java.net.URL

/**
 * Provides details an [Portal].
 *
 * @property apiURL Base URI
 * @property headers HTTP headers
 * @property userID Portal user identifier
 */
class PortalDetails(
    val apiURL: URL,
    val headers:Map<String, String>,
    val userID:String
)
