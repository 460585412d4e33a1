// Stand-in backend (stands in for the Sense/Cyrano API, the portal, the gateway and the sign-in
// service, which cannot be had here): the state it keeps in memory, and what it computes from it
// (trip scores, monthly figures, leaderboards, badges and perks earned).
package standin.backend

import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToInt

/** A sign-in account (what the app's sign-in service holds): one per email or Google identity. */
class Account(val uid: String, var email: String, var password: String?, val provider: String) {
    var emailVerified = false
    var displayName: String? = null
    /** Each sign-in gets the next number; tokens of an older sign-in belong to another device. */
    var signIns = 0
    var user: SenseUser? = null
}

/** One signed-in session: the tokens a sign-in or a refresh handed out. */
class Session(val account: Account, val signIn: Int, val expiresAt: Instant)

/** A message the backend sent out (email or SMS), kept so that a test can read the codes in it. */
class Outgoing(val to: String, val kind: String, val text: String, val code: String?, val at: Instant = Instant.now())

class Message(val id: Int, val title: String, val caption: String, val text: String, val created: OffsetDateTime)

class Redemption(val id: Int, val perkId: Int, val trackingId: Int, val at: Instant, val securityAnswer: String, val amount: Double?)

/** The user of the Sense API, created by POST v0/users once the account has signed in. */
class SenseUser(val enterpriseId: String, val account: Account) {
    var firstName = ""; var lastName = ""; var title: String? = null; var phoneNumber: String? = null
    var registrationType = "Email"
    val registeredOn: OffsetDateTime = now()
    var lastModified: OffsetDateTime = now()
    var avatarUrl = ""
    var avatar: ByteArray? = null
    var rewardEmail: String? = null; var rewardEmailVerified = false; var rewardEmailCode: String? = null
    var publicProfile: Map<String, Any?>? = null
    var notificationSettings = linkedMapOf<String, Any?>("insurance" to true, "serviceUpdates" to true, "promotionAndOffers" to true)
    var registrationToken: String? = null
    var tripDetectionEnabled = true
    var lastLogin: OffsetDateTime? = null
    val phoneRequests = mutableListOf<Instant>()
    var pendingPhone: String? = null; var pendingPhoneCode: String? = null; var pendingPhoneAt: Instant? = null
    val triviaAnswers = linkedMapOf<Int, Int>()
    val messages = mutableListOf<Message>()
    val redemptions = mutableListOf<Redemption>()
    var insurer: InsurerCustomer? = null
    var linkedPolicy: String? = null
    var portalUserId: String? = null
    val email get() = account.email
    val name get() = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { account.email.substringBefore('@') }
}

/** A trip as the backend holds it, with the measures its scores are computed from. */
class Trip(
    val id: Int, val user: SenseUser, val start: OffsetDateTime, val end: OffsetDateTime, val km: Double, val maxKmh: Double,
    val accelerations: Int, val brakings: Int, val cornerings: Int, val speedings: Int, val distractedSeconds: Int,
    val startLat: Double, val startLon: Double, val endLat: Double, val endLon: Double,
    val deviceId: String?, val uploadedFile: String?
) {
    val summaryId: String = UUID.nameUUIDFromBytes("trip-$id".toByteArray()).toString()
    var passenger = false
    /** The driver's own answer to "were you a passenger?" (the Sense API's passengerFlag): none until given. */
    var passengerFlag: Boolean? = null
    var transportMode = "DRIVER"
    var purpose: String? = null
    var lastModified: OffsetDateTime = now()
    val seconds get() = Duration.between(start, end).seconds.toInt()
    val averageKmh get() = if (seconds > 0) km * 3600 / seconds else 0.0
    /** Trips of the driver count in the scores; those marked as a passenger's do not. */
    val scored get() = !passenger && transportMode == "DRIVER"

    // Each component loses 20 points per event every 10 km (at least 10 km counted).
    private fun perDistance(events: Int) = (100 - 20.0 * events * 10 / maxOf(km, 10.0)).coerceIn(0.0, 100.0)
    val accelerationScore get() = perDistance(accelerations)
    val brakingScore get() = perDistance(brakings)
    val corneringScore get() = perDistance(cornerings)
    val speedingScore get() = perDistance(speedings)
    val distractedScore get() = (100 - 200.0 * distractedSeconds / maxOf(seconds, 1)).coerceIn(0.0, 100.0)
    /** Driving late at night (22:00 to 05:00 at the start) scores lower. */
    val contextualScore get() = if (start.hour >= 22 || start.hour < 5) 70.0 else 100.0
    val overall: Int
        get() = listOf(accelerationScore, brakingScore, corneringScore, speedingScore, distractedScore, contextualScore).average().roundToInt()
    val points get() = (overall * km / 10).roundToInt()
    val month: YearMonth get() = YearMonth.from(end)
}

class Group(val id: String, var name: String, var colorId: Int, val owner: SenseUser) {
    val members = linkedSetOf(owner)
    var active = true
}

class InsurerCustomer(val username: String, val password: String, val autoPolicies: List<Map<String, Any?>>,
                      val homePolicies: List<Map<String, Any?>>, val contractors: List<Map<String, Any?>>)

class ClaimDocument(val kind: String, val name: String, val size: Int, val received: OffsetDateTime)

class Claim(val id: Int, val user: SenseUser, val request: Map<String, Any?>) {
    var description: String? = null
    var quantityDamaged: String? = null
    var status = "Draft"
    var fileNumber: String? = null
    /** The claim's one reference: its file number once submitted, and the reference its updates answer with before. */
    val reference get() = "F$id"
    val documents = mutableListOf<ClaimDocument>()
    val policyType get() = (request["policyType"] as? String).orEmpty()
    val isHome get() = policyType.equals("home", true) || policyType.equals("property", true)
}

/** The portal's view of a user, keyed by the external reference id (the signed token's subject). */
class PortalUser(val userId: String, val externalReferenceId: String, val accountId: String) {
    var sense: SenseUser? = null
    val fields = linkedMapOf<String, Any?>()
    var activated = false
    var acceptedTerms: String? = null; var acceptedTermsDate: Long? = null
    var optedIn = false
    val devices = linkedMapOf<String, MutableMap<String, Any?>>()
    val settings = linkedMapOf<String, Any?>()
    val created: Long = System.currentTimeMillis()
}

class Invitation(val id: String, val from: PortalUser, val firstName: String, val lastName: String, val email: String,
                 val phone: String?, val accountId: String?, val vehicleId: String?) {
    var to: PortalUser? = null
    var status = "PENDING"
    val created = System.currentTimeMillis()
    var updated = created
}

/** A place that the geocoder finds by its address (coordinates when known). */
class KnownPlace(val address: String, val country: String, val latitude: Double?, val longitude: Double?)

class Upload(val user: PortalUser?, val deviceId: String?, val fileName: String, val size: Int, val at: Instant = Instant.now())

fun now(): OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC)

/** Everything the backend knows; one lock guards it, as requests come on several threads. */
class State {
    val accounts = linkedMapOf<String, Account>()
    val sessions = hashMapOf<String, Session>()
    val refreshTokens = hashMapOf<String, Pair<Account, Int>>()
    val oobCodes = mutableListOf<Map<String, Any?>>()
    val outbox = mutableListOf<Outgoing>()
    val users = linkedMapOf<String, SenseUser>()
    val trips = mutableListOf<Trip>()
    val groups = linkedMapOf<String, Group>()
    val insurers = linkedMapOf<String, InsurerCustomer>()
    val claims = linkedMapOf<Int, Claim>()
    val portalUsers = linkedMapOf<String, PortalUser>()
    val tokenSubjects = hashMapOf<String, Account>()
    val remoteConfig = linkedMapOf<String, String>()
    val invitations = linkedMapOf<String, Invitation>()
    val uploads = mutableListOf<Upload>()
    val heartbeats = mutableListOf<Map<String, Any?>>()
    /** Dynamic links' short links and the long links they stand for. */
    val shortLinks = linkedMapOf<String, String>()
    /** Places published for the geocoder (POST /standin/places). */
    val places = mutableListOf<KnownPlace>()
    private var counter = 1000
    fun nextId() = ++counter
    var tokenLifetime: Duration = Duration.ofHours(1)
    /** Paths (prefixes) of the services that are down: each call to one fails with a server error. */
    val outages = mutableSetOf<String>()

    private val secret = UUID.randomUUID().toString().toByteArray()

    /** The signature of a portal token: HMAC-SHA256 with this server's secret, base64url without padding. */
    fun signature(unsigned: String): String = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(unsigned.toByteArray()))

    fun tripsOf(user: SenseUser) = trips.filter { it.user === user }.sortedByDescending { it.end }
    fun scoredTrips(user: SenseUser, month: YearMonth? = null) =
        tripsOf(user).filter { it.scored && (month == null || it.month == month) }

    /** The month's score: the distance-weighted mean of its scored trips (a plain mean if none has distance). */
    fun monthScore(user: SenseUser, month: YearMonth): Double? {
        val trips = scoredTrips(user, month).ifEmpty { return null }
        val km = trips.sumOf { it.km }
        return if (km > 0) trips.sumOf { it.overall * it.km } / km else trips.map { it.overall }.average()
    }

    /** Ranks the given users by their score of the month; users without a scored trip are left out. */
    fun ranking(month: YearMonth, among: Collection<SenseUser>): List<Pair<SenseUser, Double>> =
        among.mapNotNull { u -> monthScore(u, month)?.let { u to it } }
            .sortedWith(compareByDescending<Pair<SenseUser, Double>> { it.second }.thenByDescending { p -> scoredTrips(p.first, month).sumOf { it.km } })

    fun position(user: SenseUser, month: YearMonth, among: Collection<SenseUser> = users.values): Int? =
        ranking(month, among).indexOfFirst { it.first === user }.takeIf { it >= 0 }?.plus(1)

    fun groupsOf(user: SenseUser) = groups.values.filter { it.active && user in it.members }

    // Badges: each is earned when its measure over the user's scored trips reaches a tier's goal.
    class BadgeDef(val id: Int, val name: String, val categoryId: Int, val criteria: String, val goals: List<Int>,
                   val pointsPerTier: Int, val measure: (List<Trip>) -> Double)

    val badgeCategories = listOf(
        Triple(1, "Getting started", "Your first drives"),
        Triple(2, "Milestones", "Trips and distance"),
        Triple(3, "Safe driving", "Drive smoothly and stay focused"))
    val badgeDefs = listOf(
        BadgeDef(1, "First drive", 1, "Record your first trip", listOf(1), 50) { it.size.toDouble() },
        BadgeDef(2, "Regular driver", 2, "Record trips", listOf(5, 25, 100), 100) { it.size.toDouble() },
        BadgeDef(3, "Distance", 2, "Drive kilometres", listOf(50, 250, 1000), 100) { t -> t.sumOf { it.km } },
        BadgeDef(4, "Smooth driver", 3, "Trips scoring 90 or more", listOf(1, 10, 50), 150) { t -> t.count { it.overall >= 90 }.toDouble() },
        BadgeDef(5, "Focused", 3, "Trips without distraction", listOf(5, 50, 200), 150) { t -> t.count { it.distractedSeconds == 0 }.toDouble() })

    /** The tiers of a badge reached, each with the end of the trip that reached it. */
    fun badgeTiers(user: SenseUser, def: BadgeDef): List<OffsetDateTime> {
        val chronological = scoredTrips(user).sortedBy { it.end }
        return def.goals.mapNotNull { goal ->
            chronological.indices.firstOrNull { def.measure(chronological.subList(0, it + 1)) >= goal }?.let { chronological[it].end }
        }
    }

    // Perks: coffee for a good month, the monthly challenge, a place on the podium, insurance cashback.
    // Each perk's value by level, as the app reads its progress: the coffee's and the challenge's at
    // level 0, the podium's for places 1, 2, 3 and (level 4) places 4 to 10, the cashback's at level 1.
    class PerkDef(val id: Int, val partner: Int, val category: String, val name: String, val description: String,
                  val amounts: Map<Int, String>)

    val partners = listOf(Triple(1, "Coffee House", "#00704A"), Triple(2, "Sense Rewards", "#3366CC"))
    val perkDefs = listOf(
        PerkDef(201, 1, "Starbucks", "Free coffee", "Five trips in a month with a score of 80 or more", mapOf(0 to "5.00")),
        PerkDef(202, 2, "MonthlyChallenge", "Monthly challenge", "10 trips, 200 km and a score of 85 in a month", mapOf(0 to "25.00")),
        PerkDef(203, 1, "LeaderboardStarbucks", "Podium coffee", "Finish a month in the top 3 of the leaderboard",
            mapOf(1 to "15.00", 2 to "10.00", 3 to "5.00", 4 to "0.00")),
        PerkDef(204, 2, "InsuranceCashback", "Insurance cashback", "Cashback on your linked auto policy for each month scoring 80 or more",
            mapOf(1 to "5.00")))

    /** The month's challenge rules: title, progress, goal. */
    fun challengeRules(user: SenseUser, month: YearMonth): List<Triple<String, Int, Int>> {
        val trips = scoredTrips(user, month)
        return listOf(Triple("Drive 10 trips", trips.size, 10), Triple("Drive 200 km", trips.sumOf { it.km }.toInt(), 200),
            Triple("Keep a score of 85", monthScore(user, month)?.roundToInt() ?: 0, 85))
    }

    class Earned(val perk: PerkDef, val trackingId: Int, val at: OffsetDateTime, val amount: Double?)

    /** Every perk the user earned, month by month; a month earns a perk once. */
    fun earnedPerks(user: SenseUser): List<Earned> {
        val months = scoredTrips(user).map { it.month }.distinct().sorted()
        val current = YearMonth.now(ZoneOffset.UTC)
        return months.flatMap { m ->
            val trips = scoredTrips(user, m).sortedBy { it.end }
            val track = m.year * 100 + m.monthValue
            val list = mutableListOf<Earned>()
            val good = trips.filter { it.overall >= 80 }
            if (good.size >= 5) list += Earned(perkDefs[0], track, good[4].end, null)
            if (challengeRules(user, m).all { it.second >= it.third }) list += Earned(perkDefs[1], track, trips.last().end, null)
            if (m < current && (position(user, m) ?: Int.MAX_VALUE) <= 3)
                list += Earned(perkDefs[2], track, m.plusMonths(1).atDay(1).atStartOfDay().atOffset(ZoneOffset.UTC), null)
            if (user.linkedPolicy != null && (monthScore(user, m) ?: 0.0) >= 80) list += Earned(perkDefs[3], track, trips.last().end, 5.0)
            list
        }
    }

    fun cashbackBalance(user: SenseUser) =
        earnedPerks(user).filter { it.perk.id == 204 }.sumOf { it.amount ?: 0.0 } - user.redemptions.filter { it.perkId == 204 }.sumOf { it.amount ?: 0.0 }

    /** Adds a message to the user's notification centre. */
    fun notify(user: SenseUser, title: String, caption: String, text: String) {
        user.messages += Message(nextId(), title, caption, text, now())
    }

    /** Records a trip; the badges it completes each leave a message. */
    fun addTrip(trip: Trip) {
        val before = badgeDefs.associate { it.id to badgeTiers(trip.user, it).size }
        trips += trip
        badgeDefs.filter { badgeTiers(trip.user, it).size > before.getValue(it.id) }
            .forEach { notify(trip.user, "New badge: ${it.name}", it.criteria, "<p>You earned the ${it.name} badge.</p>") }
    }
}
