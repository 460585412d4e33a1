/*
 * Compresses a byte array with GZIP in memory and returns the finished compressed bytes.
 */
package com.melriro.mobile.android.welvelio

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

/**
 * GZIP _compress_ the ByteArray.
 */

@Throws(IOException::class)
fun ByteArray.gzipped(): ByteArray {
	// The buffer starts at the input size and grows if the output is larger.
	val outStream = ByteArrayOutputStream(size)
	// The gzip stream must be closed before outStream is read, because closing writes the final
	// block and trailer and an earlier read would be truncated.
	val gOut = GZIPOutputStream(outStream).apply {
		write(this@gzipped)
		close()
	}
	val normBytes = outStream.toByteArray()
	outStream.close()
	return normBytes
}
