/*
 * A test double for RequestManager: each request method ignores its URL, body and headers and
 * hands the stored result straight to the callback on the calling thread.
 */
package com.melriro.mobile.android.common

import java.net.URL

class MockRequestManager : RequestManager {

    /**
     * Stays null until set, and a null result is passed to callbacks unchanged.
     */
    private var result: Result<ByteArray>? = null

    fun setResult(result: Result<ByteArray>?) {
        this.result = result
    }

    fun setSuccessJson(json: String) {
        result = Result.Success(json.toByteArray())
    }

    override fun delete(
        url: URL,
        body: ByteArray,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request {
        // The callback has already run by the time the empty anonymous Request is returned.
        callback.execute(result)
        return object : Request {}
    }

    override fun get(
        url: URL,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request {
        callback.execute(result)
        return object : Request {}
    }

    override fun post(
        url: URL,
        body: ByteArray,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request {
        callback.execute(result)
        return object : Request {}
    }
}
