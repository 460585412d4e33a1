/*
 * Encrypts a byte array with AES in CBC mode under a freshly generated random key and IV, and
 * renders bytes as lowercase hex. encrypt returns the ciphertext with the key and IV, so the
 * caller must keep all three to decrypt, since nothing is stored on the instance.
 */
package com.melriro.mobile.android.welvelio

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESEncrypter() : SymmetricBlockEncrypter {

    companion object {
        private const val ALGORITHM = "AES"
        private const val CIPHER_TRANSFORMATION = "$ALGORITHM/CBC/PKCS7Padding"
        private const val KEY_SIZE = 16//128bits
    }

    override val type = "AES-128-CBC-PKCS7"

    /**
     * Each call makes a new key and IV, so the same input encrypts differently each time. Padding
     * always adds 1 to 16 bytes: 20 input bytes give 32, and empty input gives 16.
     */
    override fun encrypt(bytes: ByteArray): Triple<ByteArray, ByteArray, ByteArray> {
        val secureRnd = SecureRandom()

        // Generate Key
        val key = ByteArray(KEY_SIZE)
        secureRnd.nextBytes(key)
        val keySpec = SecretKeySpec(key, ALGORITHM)

        // Generate Initialization Vector
        val iv = ByteArray(KEY_SIZE)
        secureRnd.nextBytes(iv)
        val ivSpec = IvParameterSpec(iv)

        val bis = ByteArrayInputStream(bytes)
        val bos = ByteArrayOutputStream()

        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

        val cos = CipherOutputStream(bos, cipher)
        val buffer = ByteArray(KEY_SIZE)
        var size = bis.read(buffer)
        while (size != -1) {
            cos.write(buffer, 0, size)
            size = bis.read(buffer)
        }
        cos.flush()
        // Closing finalizes the cipher and writes the last padded block into bos, so bos must not
        // be read before this.
        cos.close()
        bis.close()

        return Triple(bos.toByteArray(), key, iv)
    }

}

fun bytesToHex(bytes: ByteArray): String {
    var s = ""
    for (i in bytes.indices) {
        // toHexString does not pad, so each value is left-padded to two digits ("0a", not "a").
        s += Integer.toHexString(toUnsignedInt(bytes[i])).padStart(2, '0')
    }
    return s
}

// Converts a signed byte to its unsigned value (0..255)
fun toUnsignedInt(byte: Byte): Int {
    var i = byte.toInt()
    if (i < 0) {
        // Adding 256 in total maps the signed range onto 0..255; for example, -1 becomes 255 and
        // -128 becomes 128.
        i += 255
        i++
    }
    return i
}
