package com.melriro.mobile.android.welvelio

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Encrypts a whole message in one call, returning the encrypted bytes.
 */
interface MessageEncrypter {
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * May throw any of the declared I/O or JCE exceptions, and callers in Java must handle them as
     * checked exceptions.
     */
    fun encrypt(message: ByteArray): ByteArray
}
