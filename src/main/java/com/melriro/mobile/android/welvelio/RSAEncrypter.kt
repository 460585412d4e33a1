package com.melriro.mobile.android.welvelio

import java.math.BigInteger
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher

/**
 * Encrypts with an RSA public key given as a hexadecimal modulus and a decimal public exponent.
 */
internal class RSAEncrypter(modulus: String, exponent: String) : AsymmetricEncrypter {

    private val publicKey: RSAPublicKey = KeyFactory.getInstance(ALGORITHM)
        .generatePublic(RSAPublicKeySpec(BigInteger(modulus, 16), BigInteger(exponent))) as RSAPublicKey

    /**
     * For example "RSA-2048-ECB-PKCS1" for a 2048-bit modulus.
     */
    override val type: String = "$ALGORITHM-${publicKey.modulus.bitLength()}-ECB-PKCS1"

    override fun encrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return cipher.doFinal(data)
    }

    private companion object {
        const val ALGORITHM = "RSA"
        const val CIPHER_TRANSFORMATION = "$ALGORITHM/ECB/PKCS1Padding"
    }
}
