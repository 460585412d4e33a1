/*
 * Interface that signs an unsigned token and delivers the signed result through a callback.
 */
package com.melriro.mobile.android.common

interface TokenSigner {
    fun sign(unsignedToken: String, callback: ResultCallback<String>)
}
