package com.melriro.mobile.android.common

import java.net.URL

/**
 * Manager that handles the networking for request, usually via HTTP.
 */
interface RequestManager {
    /**
     * Sends a POST request.
     * @param url the URL where the POST request will be sent.
     * @param body the body to be sent.
     * @param headers the headers to be sent.
     * @param callback the callback handling a result of this POST request.
     * @return the request object.
     */
    fun post(
        url: URL,
        body: ByteArray,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request

    /**
     * Sends a GET request.
     * @param url the URL where the GET request will be sent.
     * @param headers the headers to be sent.
     * @param callback the callback handling a result of this GET request.
     * @return the request object.
     */
    fun get(
        url: URL,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request

    /**
     * Sends a DELETE request.
     * @param url the URL where the DELETE request will be sent.
     * @param body the body to be sent.
     * @param headers the headers to be sent.
     * @param callback the callback handling a result of this DELETE request.
     * @return the request object.
     */
    fun delete(
        url: URL,
        body: ByteArray,
        headers: Map<String, String>,
        callback: ResultCallback<ByteArray>
    ): Request
}
