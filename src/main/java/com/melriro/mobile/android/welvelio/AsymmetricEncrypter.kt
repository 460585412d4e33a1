/*
 * Contract for an encrypter that names its scheme through type and turns bytes into ciphertext.
 */
package com.melriro.mobile.android.welvelio

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

interface AsymmetricEncrypter {
	val type: String
	@Throws(IllegalBlockSizeException::class, BadPaddingException::class)
	fun encrypt(data: ByteArray) : ByteArray
}
