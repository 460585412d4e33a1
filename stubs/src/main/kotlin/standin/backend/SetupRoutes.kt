// Stand-in backend (stands in for the services behind the app, which cannot be had here): the
// stand-in's own calls under /standin/, for what the app itself never sends:
//   GET  /standin/outbox[?to=]            emails and SMS the backend sent (codes included)
//   POST /standin/trips                   a recorded trip with its measures, for a user by email
//   POST /standin/insurer/customers       an insurer's customer: username, password, policies, contractors
//   POST /standin/insurer/claims/{fileNumber}/resolve   the insurer closes a claim
//   POST /standin/insurer/customers/{username}/signout  the insurer ends that customer's sessions (they expire)
//   GET  /standin/images/{name}.png, /standin/pages/{name}   the images and pages the answers link to
//   GET  /standin/remoteconfig, POST /standin/remoteconfig   the app's remote config values, and publishing them
//   POST /standin/places {address, country, latitude, longitude}   a place that the geocoder finds
//   POST /standin/outage {path}, DELETE /standin/outage    a service down (calls under path fail with 500), and back up
package standin.backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.time.OffsetDateTime
import java.util.zip.CRC32
import java.util.zip.Deflater

class SetupRoutes(private val backend: StandInBackend) {
    private val state get() = backend.state

    fun register(router: Router) {
        router.get("standin/outbox") { c ->
            Reply.json(state.outbox.filter { o -> c.query("to")?.let { o.to.equals(it, ignoreCase = true) } ?: true }
                .map { mapOf("to" to it.to, "kind" to it.kind, "text" to it.text, "code" to it.code, "at" to it.at.toString()) })
        }
        router.post("standin/trips") { c ->
            val b = c.json()
            val user = state.users.values.firstOrNull { it.email.equals(b.str("email"), ignoreCase = true) } ?: throw notFound("User ${b.str("email")}")
            val start = OffsetDateTime.parse(b.str("start") ?: throw invalid("start is missing"))
            val end = OffsetDateTime.parse(b.str("end") ?: throw invalid("end is missing"))
            if (!end.isAfter(start)) throw invalid("end must follow start")
            val trip = Trip(state.nextId(), user, start, end, b.double("km") ?: 0.0, b.double("maxKmh") ?: 0.0,
                b.int("accelerations") ?: 0, b.int("brakings") ?: 0, b.int("cornerings") ?: 0, b.int("speedings") ?: 0,
                b.int("distractedSeconds") ?: 0, b.double("startLat") ?: 0.0, b.double("startLon") ?: 0.0,
                b.double("endLat") ?: 0.0, b.double("endLon") ?: 0.0, b.str("deviceId"), null)
            state.addTrip(trip)
            Reply.json(mapOf("tripId" to trip.id, "score" to trip.overall))
        }
        router.post("standin/insurer/customers") { c ->
            val b = c.json()
            @Suppress("UNCHECKED_CAST")
            fun list(name: String) = (b.get(name)?.toPlain() as? List<Map<String, Any?>>).orEmpty()
            val customer = InsurerCustomer(b.str("username") ?: throw invalid("username is missing"), b.str("password") ?: throw invalid("password is missing"),
                list("autoPolicies"), list("homePolicies"), list("contractors"))
            state.insurers[customer.username] = customer
            Reply.json(mapOf("username" to customer.username))
        }
        router.post("standin/insurer/customers/{username}/signout") { c ->
            val signedIn = state.users.values.filter { it.insurer?.username == c.param("username") }
            signedIn.forEach { it.insurer = null }
            Reply.json(mapOf("sessionsEnded" to signedIn.size))
        }
        router.post("standin/insurer/claims/{fileNumber}/resolve") { c ->
            val claim = state.claims.values.firstOrNull { it.fileNumber == c.param("fileNumber") } ?: throw notFound("Claim")
            claim.status = "Resolved"
            state.notify(claim.user, "Claim ${claim.fileNumber} resolved", "Your claim is closed", "<p>Claim ${claim.fileNumber} is resolved.</p>")
            Reply.json(mapOf("fileNumber" to claim.fileNumber, "status" to claim.status))
        }
        router.post("standin/places") { c ->
            val b = c.json()
            val place = KnownPlace(b.str("address")?.takeIf { it.isNotBlank() } ?: throw invalid("address is missing"), b.str("country") ?: "CA",
                b.double("latitude"), b.double("longitude"))
            state.places += place
            Reply.json(mapOf("address" to place.address))
        }
        router.post("standin/outage") { c -> state.outages += c.json().str("path") ?: throw invalid("path is missing"); ok() }
        router.delete("standin/outage") { state.outages.clear(); ok() }
        router.get("standin/remoteconfig") { Reply.json(state.remoteConfig) }
        router.post("standin/remoteconfig") { c ->
            @Suppress("UNCHECKED_CAST")
            (c.json().toPlain() as Map<String, Any?>).forEach { (key, value) -> state.remoteConfig[key] = value.toString() }
            Reply.json(state.remoteConfig)
        }
        router.get("standin/images/{name}") { c -> Reply.bytes(png(c.param("name")), "image/png") }
        router.get("standin/pages/{name}") { c ->
            Reply.text("<html><body><h1>${c.param("name").replace('-', ' ')}</h1></body></html>", "text/html; charset=utf-8")
        }
    }

    companion object {
        /** A 16x16 PNG of one colour, taken from the name, so that each image has its own. */
        fun png(name: String): ByteArray {
            val rgb = name.hashCode().let { byteArrayOf((it shr 16).toByte(), (it shr 8).toByte(), it.toByte()) }
            val raw = ByteArrayOutputStream().apply { repeat(16) { write(0); repeat(16) { write(rgb) } } }.toByteArray()
            val out = ByteArrayOutputStream()
            val data = DataOutputStream(out)
            fun chunk(type: String, body: ByteArray) {
                data.writeInt(body.size); val typed = type.toByteArray() + body; data.write(typed)
                data.writeInt(CRC32().apply { update(typed) }.value.toInt())
            }
            data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk("IHDR", ByteArrayOutputStream().apply { DataOutputStream(this).run { writeInt(16); writeInt(16); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
            val deflater = Deflater().apply { setInput(raw); finish() }
            val compressed = ByteArray(4096).let { it.copyOf(deflater.deflate(it)) }
            chunk("IDAT", compressed)
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }
    }
}
