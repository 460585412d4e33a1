package app.deflate

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

class MessageDeflater(private val noContextTakeover: Boolean) : Closeable {
    /** The deflated bytes after a single explicit flush. */
    private val deflatedBytes = Buffer()

    /**
     * nowrap = true gives raw deflate, with no zlib header or checksum, matching the raw Inflater
     * in MessageInflater.
     */
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(deflatedBytes, deflater)

    /**
     * Deflates [buffer].
     */
    fun compress(buffer: Buffer) {
        // Each call drains deflatedBytes into buffer, so it must be empty on entry.
        require(deflatedBytes.size == 0L)
        if (noContextTakeover) {
            // reset() clears the context
            deflater.reset()
        }

        // Compress the entire message.
        deflaterSink.write(buffer, buffer.size)
        // The flush ends the output with TAIL_BYTES, an empty stored block.
        deflaterSink.flush()

        // Cut the trailer down to its first byte if present, else append a zero byte,
        // and then write the deflated data back to [buffer].
        if (deflatedBytes.endsWithTail(TAIL_BYTES)) {
            // Drops the last four bytes and keeps the leading zero. For example, 12 bytes ending
            // in the 5-byte tail become 8.
            deflatedBytes.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(deflatedBytes.size - 4)
            }
        } else {
            deflatedBytes.writeByte(0x00)
        }

        // The write above consumed all of buffer, so buffer now holds only the compressed bytes.
        buffer.write(deflatedBytes, deflatedBytes.size)
    }

    private fun Buffer.endsWithTail(suffix: ByteString): Boolean =
        rangeEquals(size - suffix.size, suffix)

    override fun close() = deflaterSink.close()
}
