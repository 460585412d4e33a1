/*
 * Reads a JSON string as a java.net.URL and writes a URL back as its string; other types give
 * null.
 */
package com.melriro.mobile.android.portal.serializer

import java.net.URL

class URLTransformer : Transformer
{
    override fun transformFromJSON(value: Any?): Any? = if (value is String) {
        // A malformed string makes the URL constructor throw MalformedURLException instead of
        // yielding null.
        URL(value)
    } else {
        null
    }

    override fun transformToJSON(value: Any?): Any? = (value as? URL)?.toString()
}
