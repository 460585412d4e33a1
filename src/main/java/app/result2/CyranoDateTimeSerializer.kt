/*
 * Lets kotlinx.serialization read and write CyranoDateTime as a single string primitive. Decoding
 * wraps the incoming text in a CyranoDateTime, and encoding writes back what getIsoDateTime
 * returns.
 */
package app.result2

import com.cyrano.core.data.model.common.CyranoDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class CyranoDateTimeSerializer : KSerializer<CyranoDateTime> {
    /**
     * The STRING kind tells formats to expect a bare string rather than a structure. The serial
     * name must not clash with other serializers in use.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "kotlinx.serialization.CyranoDateTimeSerializer",
            PrimitiveKind.STRING
        )

    /**
     * The string is handed to CyranoDateTime unchanged; any parsing or validation happens there.
     */
    override fun deserialize(decoder: Decoder): CyranoDateTime =
        CyranoDateTime(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: CyranoDateTime) {
        encoder.encodeString(value.getIsoDateTime())
    }
}
