/*
 * Builds a multipart/form-data body and its matching headers for a portal call. Until
 * generateMultipart runs, body and headers are empty, and each later call picks a fresh random
 * boundary and replaces the body.
 */
package com.melriro.mobile.android.portal

import java.util.UUID

abstract class UrlMultipartComposer : URLComposer {
    private var bodyData = byteArrayOf()
    private val headerMap = mutableMapOf<String, String>()

    final override val body: ByteArray get() = bodyData

    final override val headers: Map<String, String> get() = headerMap

    fun generateMultipart(parameters: List<Parameter>) {
        val boundary = UUID.randomUUID().toString().replace("-", "")
        headerMap["Content-Type"] = "multipart/form-data; boundary=$boundary"
        // A string part is boundary line, Content-Disposition, blank line, then value. A file part
        // also carries filename and Content-Type and wraps the raw bytes, and any other Parameter
        // type adds no bytes.
        val boundaryData = parameters.map<Parameter, ByteArray> {
            when (it) {
                is StringParameter -> {
                    val data = "--$boundary\r\nContent-Disposition: form-data; name=\"${it.key}\"\r\n\r\n${it.value}\r\n"
                    data.toByteArray()
                }
                is FileParameter -> {
                    val header = "--$boundary\r\nContent-Disposition: form-data; name=\"${it.key}\"; filename=\"${it.filename}\"\r\nContent-Type: ${it.contentType}\r\n\r\n"
                    val headerData = header.toByteArray()
                    val footerData = "\r\n".toByteArray()
                    headerData + it.data + footerData
                }
                else -> byteArrayOf()
            }
        }
        // An empty parameter list makes reduce throw, so at least one parameter is required.
        val bodyData = boundaryData.reduce { acc, data -> acc + data }
        val trailerData = "--$boundary--".toByteArray()
        this.bodyData = bodyData + trailerData
        // The length counts every byte, including the closing boundary, and overwrites any value
        // from an earlier call.
        headerMap["Content-Length"] = "${this.bodyData.size}"
    }
}
