/*
 * A two-way conversion contract between raw JSON values and typed model values.
 */
package com.melriro.mobile.android.portal.serializer

interface Transformer
{
    fun transformFromJSON(value: Any?) : Any?
    fun transformToJSON(value: Any?) : Any?
}
