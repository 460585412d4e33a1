package ntp

/**
 * Writes and reads the 48-byte SNTP packets of RFC 4330. NTP timestamps count seconds since 1900
 * in their upper 32 bits and fractions of a second in the lower 32.
 */
class NtpPacketCodec {

    /**
     * A client request (version 3, mode 3) whose transmit timestamp is the given posix time.
     */
    fun encodeRequest(posixTimeMs: Long): ByteArray {
        val packet = ByteArray(PACKET_SIZE)
        packet[0] = (NTP_MODE_CLIENT or (NTP_VERSION shl 3)).toByte()
        writeTimestamp(packet, TRANSMIT_TIME_OFFSET, posixTimeMs)
        return packet
    }

    fun leapIndicator(packet: ByteArray): Int = (packet[0].toInt() shr 6) and 0x3

    fun mode(packet: ByteArray): Int = packet[0].toInt() and 0x7

    fun stratum(packet: ByteArray): Int = packet[1].toInt() and 0xff

    fun rootDelayMs(packet: ByteArray): Long = readFixedPointMs(packet, ROOT_DELAY_OFFSET)

    fun rootDispersionMs(packet: ByteArray): Long = readFixedPointMs(packet, ROOT_DISPERSION_OFFSET)

    fun originateTimeMs(packet: ByteArray): Long = readTimestamp(packet, ORIGINATE_TIME_OFFSET)

    fun receiveTimeMs(packet: ByteArray): Long = readTimestamp(packet, RECEIVE_TIME_OFFSET)

    fun transmitTimeMs(packet: ByteArray): Long = readTimestamp(packet, TRANSMIT_TIME_OFFSET)

    /**
     * The raw 64-bit transmit timestamp, compared as it is with the originate timestamp echoed by
     * the server.
     */
    fun rawTimestamp(packet: ByteArray, offset: Int): Long = (read32(packet, offset) shl 32) or read32(packet, offset + 4)

    private fun read32(packet: ByteArray, offset: Int): Long =
        ((packet[offset].toLong() and 0xff) shl 24) or
            ((packet[offset + 1].toLong() and 0xff) shl 16) or
            ((packet[offset + 2].toLong() and 0xff) shl 8) or
            (packet[offset + 3].toLong() and 0xff)

    /**
     * 16.16 fixed-point seconds, as used for root delay and dispersion.
     */
    private fun readFixedPointMs(packet: ByteArray, offset: Int): Long = read32(packet, offset) * 1000L / 0x10000L

    private fun readTimestamp(packet: ByteArray, offset: Int): Long {
        val seconds = read32(packet, offset)
        val fraction = read32(packet, offset + 4)
        // A zero timestamp means "not set", which is kept as 0 rather than 1900.
        if (seconds == 0L && fraction == 0L) return 0L
        return (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L
    }

    private fun writeTimestamp(packet: ByteArray, offset: Int, posixTimeMs: Long) {
        val seconds = posixTimeMs / 1000L + OFFSET_1900_TO_1970
        val fraction = (posixTimeMs % 1000L) * 0x100000000L / 1000L
        for (i in 0..3) {
            packet[offset + i] = (seconds shr (24 - 8 * i)).toByte()
            packet[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }

    companion object {
        const val PACKET_SIZE = 48
        const val NTP_PORT = 123
        const val NTP_MODE_CLIENT = 3
        const val NTP_MODE_SERVER = 4
        const val NTP_MODE_BROADCAST = 5
        const val NTP_VERSION = 3
        const val NTP_LEAP_NOSYNC = 3
        const val NTP_STRATUM_DEATH = 0
        const val NTP_STRATUM_MAX = 15

        const val ROOT_DELAY_OFFSET = 4
        const val ROOT_DISPERSION_OFFSET = 8
        const val ORIGINATE_TIME_OFFSET = 24
        const val RECEIVE_TIME_OFFSET = 32
        const val TRANSMIT_TIME_OFFSET = 40

        /**
         * Seconds from 1900-01-01 to 1970-01-01: 70 years with 17 leap days.
         */
        const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L
    }
}
