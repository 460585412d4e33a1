package ntp

import clock.sync.Clock
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * Asks one NTP server for the time over UDP.
 */
class NtpService(
    private val localClock: Clock,
    private val codec: NtpPacketCodec,
    private val validator: ResponseValidator
) {

    /**
     * Result of one request, read against the local clock: at responseTicks the device clock read
     * deviceTimeMs and true time was deviceTimeMs + offsetMs.
     */
    class SyncResult(
        val deviceTimeMs: Long,
        val responseTicks: Long,
        val offsetMs: Long,
        val roundTripMs: Long,
        private val localClock: Clock
    ) {
        /**
         * True posix time now, measured with the local ticks since the response.
         */
        fun currentTimeMs(): Long = deviceTimeMs + offsetMs + ageMs()

        fun ageMs(): Long = localClock.getElapsedTicks() - responseTicks
    }

    @Throws(IOException::class)
    fun requestTime(host: String, timeoutMs: Long): SyncResult {
        DatagramSocket().use { socket ->
            socket.soTimeout = timeoutMs.toInt()
            val address = InetAddress.getByName(host)
            val requestTime = localClock.getPosixTimeMs()
            val requestTicks = localClock.getElapsedTicks()
            val request = codec.encodeRequest(requestTime)
            socket.send(DatagramPacket(request, request.size, address, NtpPacketCodec.NTP_PORT))

            val response = ByteArray(NtpPacketCodec.PACKET_SIZE)
            socket.receive(DatagramPacket(response, response.size))
            val responseTicks = localClock.getElapsedTicks()
            validator.validate(codec, request, response)

            val responseTime = requestTime + (responseTicks - requestTicks)
            val originateTime = codec.originateTimeMs(response)
            val receiveTime = codec.receiveTimeMs(response)
            val transmitTime = codec.transmitTimeMs(response)
            // RFC 4330: round trip without the server's own processing time, and the offset as
            // the mean of the outbound and inbound differences.
            val roundTrip = (responseTicks - requestTicks) - (transmitTime - receiveTime)
            val offset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
            return SyncResult(responseTime, responseTicks, offset, roundTrip, localClock)
        }
    }
}
