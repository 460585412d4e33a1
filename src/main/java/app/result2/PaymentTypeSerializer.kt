/*
 * Serializes PaymentType by its paymentType string rather than by the constant's name, so the wire
 * text can differ from the Kotlin identifier.
 */
package app.result2

import com.cyrano.core.data.model.common.PaymentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PaymentTypeSerializer : KSerializer<PaymentType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "kotlinx.serialization.PaymentTypeSerializer",
            PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): PaymentType {
        val value = decoder.decodeString()

        // Scans every constant. If none matches, first throws NoSuchElementException. If two share
        // a string, the earliest declared one wins.
        return PaymentType.values().first { it.paymentType == value }
    }

    override fun serialize(encoder: Encoder, value: PaymentType) {
        encoder.encodeString(value.paymentType)
    }
}
