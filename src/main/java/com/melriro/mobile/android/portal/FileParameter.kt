/*
 * A file upload parameter carrying its key, filename, content type and raw bytes.
 */
package com.melriro.mobile.android.portal

class FileParameter(
    val key: String,
    val filename: String,
    val contentType: String,
    val data: ByteArray
) : Parameter
