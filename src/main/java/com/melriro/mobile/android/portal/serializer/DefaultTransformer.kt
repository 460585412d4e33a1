/*
 * Passes values through unchanged in both directions; SerializerProperty falls back to it when no
 * transformer is named.
 */
package com.melriro.mobile.android.portal.serializer

class DefaultTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return value
    }

    override fun transformToJSON(value: Any?): Any? {
        return value
    }

}
