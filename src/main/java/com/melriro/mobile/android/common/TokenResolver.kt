/*
 * Interface that resolves a token string for an identity asynchronously and returns a Request.
 */
package com.melriro.mobile.android.common

interface TokenResolver {
    fun resolve(identity: Identity, offset: Long?, callback: ResultCallback<String>): Request
}
