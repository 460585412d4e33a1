/*
 * Encrypts a message in hybrid form and wraps the result in a text envelope returned as bytes. The
 * message is gzipped and encrypted by the symmetric block encrypter. The key that step returns is
 * then encrypted by the asymmetric encrypter. The envelope has header lines for the version, both
 * algorithm types, the Base64 initialization vector, the encrypted key and the content encoding,
 * then a blank line and the Base64 ciphertext.
 */
package com.melriro.mobile.android.welvelio

import android.util.Base64

internal class CryptripEncrypter(
    val dataEncrypter: SymmetricBlockEncrypter,
    val keyEncrypter: AsymmetricEncrypter
) : MessageEncrypter {
    private enum class Encoding(val string: String) {
        GZIP("gzip")
    }

    override fun encrypt(message: ByteArray): ByteArray {
        val messageGZip = message.gzipped()

        // The symmetric encrypter returns the ciphertext along with the key and vector it used.
        // Only the key goes through the asymmetric step, and the vector is written unencrypted.
        val (encryptedMessage, key, initVector) = dataEncrypter.encrypt(messageGZip)
        val encryptedKey = keyEncrypter.encrypt(key)

        return assembleEncryptedMessage(encryptedMessage, encryptedKey, initVector)
    }

    private fun assembleEncryptedMessage(
        message: ByteArray,
        key: ByteArray,
        initVector: ByteArray
    ) = buildString {
        append(ASCII_ARMOR_BEGIN)
        append("\n${VERSION}")
        append("\n${SYMMETRIC_ALGORITHM(dataEncrypter)}")
        append("\n${ASYMMETRIC_ALGORITHM(keyEncrypter)}")
        append("\n${INITIALIZATION_VECTOR(initVector)}")
        append("\n${ENCRYPTED_KEY(key)}")
        append("\n${CONTENT_ENCODING(Encoding.GZIP)}")
        // This empty line separates the header lines from the Base64 body.
        append("\n")
        append("\n${MESSAGE(message)}")
        append("\n$ASCII_ARMOR_END")
    }.toByteArray()

    private companion object {
        @Deprecated("the approach has not been decided yet")
        val VERSION = "Version: 1.0"

        @Deprecated("the approach has not been decided yet")
        val ASCII_ARMOR_BEGIN = "-----BEGIN CRYPTO MESSAGE-----"

        @Deprecated("the approach has not been decided yet")
        val ASCII_ARMOR_END = "-----END CRYPTO MESSAGE-----"

        fun SYMMETRIC_ALGORITHM(encrypter: SymmetricBlockEncrypter) =
            "Symmetric-Algorithm: ${encrypter.type}"

        fun ASYMMETRIC_ALGORITHM(encrypter: AsymmetricEncrypter) =
            "Asymmetric-Algorithm: ${encrypter.type}"

        // NO_WRAP keeps each Base64 value on a single line, so every header stays one line.
        fun INITIALIZATION_VECTOR(bytes: ByteArray) =
            "Initialization-Vector: ${Base64.encodeToString(bytes, Base64.NO_WRAP)}"

        fun CONTENT_ENCODING(encoding: Encoding) = "Content-Encoding: ${encoding.string}"

        fun ENCRYPTED_KEY(bytes: ByteArray) = "Encrypted-Key: ${Base64.encodeToString(bytes, Base64.NO_WRAP)}"
        fun MESSAGE(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
