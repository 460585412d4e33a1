/*
 * Lets kotlinx.serialization treat DollarAmount as a bare double. Decoding wraps the number in a
 * DollarAmount, and encoding writes getRawDollarAmount.
 */
package app.result2

import com.cyrano.core.data.model.common.DollarAmount
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class DollarAmountSerializer : KSerializer<DollarAmount> {
    /**
     * Declared DOUBLE so formats expect a plain number, not a string or object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "kotlinx.serialization.DollarAmountSerializer",
            PrimitiveKind.DOUBLE
        )

    /**
     * Input that is not a number fails in decodeDouble, before any DollarAmount is built.
     */
    override fun deserialize(decoder: Decoder): DollarAmount =
        DollarAmount(decoder.decodeDouble())

    override fun serialize(encoder: Encoder, value: DollarAmount) {
        encoder.encodeDouble(value.getRawDollarAmount())
    }
}
