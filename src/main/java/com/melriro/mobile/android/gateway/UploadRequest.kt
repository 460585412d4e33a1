/*
 * Contract for uploading named bytes; it returns a Request handle and reports completion through
 * the callback.
 */
package com.melriro.mobile.android.gateway

import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.ResultCallback

interface UploadRequest {
    fun upload(filename: String, data: ByteArray, callback: ResultCallback<Unit>): Request
}
