/*
 * Describes the request for one localized content entry, supplying the path and optional headers
 * the URLComposer caller needs.
 */
package com.melriro.mobile.android.portal.content

import com.melriro.mobile.android.portal.URLComposer

internal class ContentComposer internal constructor(
    private val contextKey: String,
    private val languageTags: String?
) : URLComposer {

    /**
     * The path depends only on the content key; userID is ignored, so every user gets the same
     * path.
     */
    override fun createPath(userID: String) =
        "system/i18nContent/$contextKey"

    /**
     * Without tags, no Accept-Language header is sent and the server picks the language.
     */
    override val headers: Map<String, String> get() =
        if (languageTags != null)
            mapOf("Accept-Language" to languageTags)
        else
            mutableMapOf()

}
