package app.deflate

import java.io.Closeable
import java.io.IOException
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

class MessageInflater(private val noContextTakeover: Boolean) : Closeable {
    /** The compressed bytes waiting to be inflated. */
    private val deflatedBytes = Buffer()

    /**
     * nowrap = true reads raw deflate data with no zlib header, as MessageDeflater produces.
     */
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(deflatedBytes, inflater)

    /**
     * Inflates [buffer] in place.
     */
    fun decompress(buffer: Buffer) {
        // Each call inflates everything it queued, so nothing may be left over.
        require(deflatedBytes.size == 0L)
        if (noContextTakeover) {
            // reset() clears the context
            inflater.reset()
        }

        // Write the entire message followed by a trailer.
        deflatedBytes.writeAll(buffer)
        // Restores the four bytes 00 00 ff ff that the sender strips from the flushed tail.
        deflatedBytes.writeInt(0x0000FFFF)

        // Inflate until every compressed byte written so far has been consumed.
        val expectedUncompressedBytesRead = inflater.bytesRead + deflatedBytes.size
        // bytesRead is cumulative across calls. The target is the earlier total plus this message
        // plus the 4 trailer bytes.
        do {
            inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < expectedUncompressedBytesRead)
    }

    @Throws(IOException::class)
    override fun close() = inflaterSource.close()
}
