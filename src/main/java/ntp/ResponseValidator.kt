package ntp

import java.io.IOException

/**
 * Rejects NTP answers that cannot be trusted, by throwing an IOException that says why.
 */
class ResponseValidator {

    /**
     * @param request the packet that was sent
     * @param response the packet that came back
     */
    @Throws(IOException::class)
    fun validate(codec: NtpPacketCodec, request: ByteArray, response: ByteArray) {
        if (codec.leapIndicator(response) == NtpPacketCodec.NTP_LEAP_NOSYNC) {
            throw IOException("Server is not synchronised")
        }
        val mode = codec.mode(response)
        if (mode != NtpPacketCodec.NTP_MODE_SERVER && mode != NtpPacketCodec.NTP_MODE_BROADCAST) {
            throw IOException("Untrusted mode: $mode")
        }
        val stratum = codec.stratum(response)
        if (stratum == NtpPacketCodec.NTP_STRATUM_DEATH || stratum > NtpPacketCodec.NTP_STRATUM_MAX) {
            throw IOException("Untrusted stratum: $stratum")
        }
        // The server must echo our transmit timestamp, or the answer belongs to another request.
        if (codec.rawTimestamp(response, NtpPacketCodec.ORIGINATE_TIME_OFFSET) !=
            codec.rawTimestamp(request, NtpPacketCodec.TRANSMIT_TIME_OFFSET)) {
            throw IOException("Originate time does not match the request")
        }
        if (codec.transmitTimeMs(response) == 0L) {
            throw IOException("Zero transmit time")
        }
        val rootDelay = codec.rootDelayMs(response)
        val rootDispersion = codec.rootDispersionMs(response)
        if (rootDelay > MAX_ROOT_MS || rootDispersion > MAX_ROOT_MS) {
            throw IOException("Root delay ($rootDelay ms) or dispersion ($rootDispersion ms) too large")
        }
    }

    private companion object {
        const val MAX_ROOT_MS = 1000L
    }
}
