/*
 * Declares a contract for symmetric block cipher encryption: implementations name their cipher
 * through type and turn a byte array into three byte arrays. Cipher setup failures and IO failures
 * are declared as checked exceptions for Java callers.
 */
package com.melriro.mobile.android.welvelio

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException

// Encrypter for symmetric block ciphers.
internal interface SymmetricBlockEncrypter {

    val type: String

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(bytes: ByteArray): Triple<ByteArray, ByteArray, ByteArray>
}
