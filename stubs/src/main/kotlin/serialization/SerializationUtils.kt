// Stand-in for the monitoring SDK's serialization helper, which is not on the build's class path.
package serialization

import logging.InternalLogger

object SerializationUtils {
    /**
     * UTF-8 bytes of the serialized model; null when serializing gives nothing or fails, the
     * failure being reported to the logger.
     */
    fun <T> serializeToByteArray(serializer: ObjectSerializer<T>, model: T, internalLogger: InternalLogger): ByteArray? {
        return try {
            serializer.serialize(model)?.toByteArray(Charsets.UTF_8)
        } catch (e: Exception) {
            internalLogger.log("Error serializing ${model}", e)
            null
        }
    }
}
