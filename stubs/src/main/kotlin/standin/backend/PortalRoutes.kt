// Stand-in backend (stands in for the telematics portal and gateway, which cannot be had here):
// the portal calls of com.melriro.mobile.android.portal under ipaid/api/sdk/ (and ipaid/api/v3/sdk/)
// and the gateway's heartbeat and trip upload. The portal takes the tokens that the Sense API's
// v0/tokens/sign signed; a token's subject is the portal identity of the account that had it signed.
package standin.backend

import com.google.gson.JsonParser
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import kotlin.math.roundToInt

class PortalRoutes(private val backend: StandInBackend) {
    private val state get() = backend.state

    private fun unauthorized(why: String): Nothing = throw ApiError(401, "Unauthorized", why)

    /** The subject of a valid portal token: signed here, and within its nbf..exp window. */
    private fun subject(call: Call): String {
        val parts = call.bearer()?.split('.') ?: unauthorized("No token")
        if (parts.size != 3 || state.signature("${parts[0]}.${parts[1]}") != parts[2]) unauthorized("Bad signature")
        val payload = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        val now = Instant.now().epochSecond
        if (now < (payload.int("nbf") ?: 0) - 10 || now > (payload.int("exp") ?: 0)) unauthorized("The token is outside its validity")
        return payload.str("sub") ?: unauthorized("No subject")
    }

    private fun portalUser(subject: String): PortalUser =
        state.portalUsers.values.firstOrNull { it.externalReferenceId == subject } ?: PortalUser("${state.nextId()}", subject, "A${state.nextId()}").also {
            it.sense = state.tokenSubjects[subject]?.user ?: state.users[subject]
            it.sense?.portalUserId = it.userId
            state.portalUsers[it.userId] = it
        }

    private fun me(call: Call) = portalUser(subject(call))

    /** The caller, who may name only themselves (or "me" in paths built before the id was known). */
    private fun self(call: Call, id: String): PortalUser {
        val me = me(call)
        if (id != me.userId) throw ApiError(403, "Forbidden", "Another user")
        return me
    }

    private fun other(call: Call, id: String): PortalUser {
        me(call)
        return state.portalUsers[id] ?: throw notFound("User $id")
    }

    private fun trips(user: PortalUser) = user.sense?.let { state.tripsOf(it) }.orEmpty()

    private fun userJson(u: PortalUser, expandAssociated: Boolean = false): Map<String, Any?> {
        val sense = u.sense
        return linkedMapOf<String, Any?>("userId" to u.userId, "externalReferenceId" to u.externalReferenceId,
            "publicDisplayName" to (sense?.name ?: u.externalReferenceId), "firstName" to sense?.firstName, "lastName" to sense?.lastName,
            "email" to sense?.email, "phone" to sense?.phoneNumber, "account" to mapOf("accountId" to u.accountId), "activated" to u.activated,
            "firstLogon" to (u.acceptedTerms == null), "acceptedTerms" to (u.acceptedTerms != null), "acceptedTermsDate" to u.acceptedTermsDate,
            "driverPassengerStatus" to if (trips(u).size >= 10) "DETECTION" else "TRAINING",
            "avatar" to sense?.avatarUrl?.ifEmpty { null }).apply {
            putAll(u.fields)
            if (expandAssociated) put("associatedUsers", state.portalUsers.values.filter { it !== u && it.accountId == u.accountId }.map { userJson(it) })
        }
    }

    private fun encodePolyline(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var lastLat = 0L; var lastLon = 0L
        fun put(v: Long) { var s = if (v < 0) (v shl 1).inv() else v shl 1; while (s >= 0x20) { out.append(((0x20 or (s and 0x1f).toInt()) + 63).toChar()); s = s shr 5 }; out.append((s + 63).toInt().toChar()) }
        points.forEach { (lat, lon) ->
            val la = Math.round(lat * 1e6); val lo = Math.round(lon * 1e6)
            put(la - lastLat); put(lo - lastLon); lastLat = la; lastLon = lo
        }
        return out.toString()
    }

    private fun scores(t: Trip) = linkedMapOf("overall" to t.overall.toDouble(), "harsh.acceleration" to t.accelerationScore,
        "harsh.braking" to t.brakingScore, "harsh.cornering" to t.corneringScore, "speeding" to t.speedingScore, "distracted_driving" to t.distractedScore)

    // The portal knows a trip by its summary id (the id that the app fetches and updates it by).
    private fun tripJson(t: Trip, expand: Set<String>, owner: PortalUser?): Map<String, Any?> = linkedMapOf<String, Any?>(
        "tripId" to t.summaryId, "tripStartTimestampUtc" to t.start.toInstant().toEpochMilli(), "tripEndTimestampUtc" to t.end.toInstant().toEpochMilli(),
        "tripProcessingEndTimestampUtc" to t.lastModified.toInstant().toEpochMilli(), "kilometers" to t.km, "avgKilometersPerHour" to t.averageKmh,
        "maxKilometersPerHour" to t.maxKmh, "seconds" to t.seconds, "timeZoneOffsetMillis" to 0, "tripStatus" to "FINISHED",
        "transportMode" to t.transportMode, "purpose" to t.purpose, "tripScore" to t.overall.toDouble(),
        "geometry" to encodePolyline(listOf(t.startLat to t.startLon, t.endLat to t.endLon))).apply {
        if ("scores" in expand) put("tripScores", mapOf("scores" to scores(t)))
        if ("events" in expand) put("events", events(t))
        if ("user" in expand && owner != null) put("user", userJson(owner))
    }

    /**
     * The trip's recorded events by kind, each one spread evenly along the route and in time (the
     * stand-in keeps the counts, not the places): level 3 (medium).
     */
    private fun events(t: Trip): Map<String, List<Map<String, Any>>> = linkedMapOf(
        "MultiLevelAccelerationViolation" to t.accelerations, "MultiLevelBrakingViolation" to t.brakings,
        "MultiLevelCorneringViolation" to t.cornerings, "MultiLevelSpeedViolation" to t.speedings
    ).filterValues { it > 0 }.mapValues { (_, n) ->
        (1..n).map { i ->
            val f = i.toDouble() / (n + 1)
            mapOf("latitude" to t.startLat + (t.endLat - t.startLat) * f, "longitude" to t.startLon + (t.endLon - t.startLon) * f,
                "timeStamp" to t.start.toInstant().toEpochMilli() + ((t.end.toInstant().toEpochMilli() - t.start.toInstant().toEpochMilli()) * f).toLong(),
                "kmPerHour" to t.averageKmh, "secondsOfDriving" to 2, "level" to 3)
        }
    }

    private fun expand(call: Call) = call.query["expand"].orEmpty().map { it.trimEnd('?') }.toSet()

    private fun filtered(call: Call, trips: List<Trip>): List<Trip> {
        val start = call.query("startDate")?.let(::day)
        val end = call.query("endDate")?.let(::day)?.plusDays(1)
        val offset = call.query("offset")?.trimEnd('?')?.toInt() ?: 0
        val limit = call.query("limit")?.trimEnd('?')?.toInt() ?: Int.MAX_VALUE
        return trips.filter { (start == null || !it.end.toLocalDate().isBefore(start)) && (end == null || it.end.toLocalDate().isBefore(end)) }
            .drop(offset).take(limit)
    }

    private fun day(text: String) = LocalDate.parse(text.trimEnd('?'))

    /** Discount by score: the portal's table; the projection needs this many km in the period. */
    private val discountTable = listOf(Triple(90.0, 100.0, 25.0), Triple(80.0, 90.0, 15.0), Triple(70.0, 80.0, 10.0), Triple(0.0, 70.0, 5.0))
    private val minimumKm = 100

    private fun periodScore(trips: List<Trip>): Double? {
        val scored = trips.filter { it.scored }.ifEmpty { return null }
        val km = scored.sumOf { it.km }
        return if (km > 0) scored.sumOf { it.overall * it.km } / km else scored.map { it.overall }.average()
    }

    private fun discountOf(score: Double?) = score?.let { s -> discountTable.first { s >= it.first }.third } ?: 0.0

    private fun discount(u: PortalUser): Map<String, Any?> {
        val trips = trips(u).filter { it.scored }
        val projected = discountOf(periodScore(trips))
        return linkedMapOf("currentDiscount" to if (trips.sumOf { it.km } >= minimumKm) projected else 0.0, "projectedDiscount" to projected,
            "projectedDiscountMinimum" to discountTable.last().third, "projectedDiscountMaximum" to discountTable.first().third,
            "discountRangeMin" to discountTable.last().third, "discountRangeMax" to discountTable.first().third)
    }

    private fun settingsJson(u: PortalUser): Map<String, Any?> = linkedMapOf("settings" to u.settings.mapValues { (key, v) ->
        linkedMapOf("value" to v, "descriptionMessageCode" to "settings.$key", "resolvedDescriptionText" to key)
    })

    private fun invitationJson(i: Invitation) = linkedMapOf("invitationId" to i.id,
        "fromUser" to mapOf("userId" to i.from.userId, "firstName" to i.from.sense?.firstName, "lastName" to i.from.sense?.lastName, "displayName" to i.from.sense?.name),
        "toUser" to mapOf("userId" to i.to?.userId, "firstName" to i.firstName, "lastName" to i.lastName, "displayName" to "${i.firstName} ${i.lastName}".trim()),
        "account" to i.accountId?.let { mapOf("accountId" to it) }, "creationTimestamp" to i.created, "lastUpdatedTimestamp" to i.updated, "status" to i.status)

    /** Registers a portal call under both API bases (unversioned and v3). */
    private fun Router.portal(method: String, path: String, handler: (Call) -> Reply) {
        route(method, "ipaid/api/sdk/$path", handler)
        route(method, "ipaid/api/v3/sdk/$path", handler)
    }

    fun register(router: Router) = with(router) {
        portal("GET", "identity") { c -> Reply.json(mapOf("userId" to me(c).userId)) }
        // Activation: the email names the Sense account to enrol; the account id is the token's subject.
        portal("POST", "activation") { c ->
            val sense = state.users.values.firstOrNull { it.email.equals(c.query("email"), ignoreCase = true) } ?: throw notFound("Enrolment of ${c.query("email")}")
            val subject = c.query("accountId")?.takeIf { it != "null" } ?: sense.enterpriseId
            val u = portalUser(subject).apply { this.sense = sense; activated = true; sense.portalUserId = userId }
            c.query("phoneIdentifier")?.let { u.devices.getOrPut(it) { linkedMapOf("identifier" to it) } }
            Reply.json(mapOf("userId" to u.userId))
        }
        portal("GET", "users/{u}") { c -> Reply.json(userJson(other(c, c.param("u")), "associatedUsers" in expand(c))) }
        portal("POST", "users/{u}") { c ->
            val u = self(c, c.param("u"))
            // The form's postalCode is the user's "postalcode".
            c.parts().forEach { part -> if (part.fileName == null) u.fields[part.name?.replace("postalCode", "postalcode") ?: return@forEach] = part.text() }
            Reply.json(userJson(u))
        }
        portal("GET", "users/{u}/devices/{d}") { c -> Reply.json(self(c, c.param("u")).devices[c.param("d")] ?: throw notFound("Device")) }
        portal("POST", "users/{u}/devices/{d}") { c ->
            val u = self(c, c.param("u"))
            val device = u.devices.getOrPut(c.param("d")) { linkedMapOf("identifier" to c.param("d"), "deviceType" to "ANDROID", "enablePushNotifications" to false) }
            when (c.query("action")) {
                "activate" -> device["activeForDataCollection"] = true
                "activateLimitOne" -> { u.devices.values.forEach { it["activeForDataCollection"] = false }; device["activeForDataCollection"] = true }
                "activateOnlyIfNoActiveDevice" -> {
                    if (u.devices.values.any { it !== device && it["activeForDataCollection"] == true }) throw ApiError(409, "Conflict", "Another device is active")
                    device["activeForDataCollection"] = true
                }
                "deactivate" -> device["activeForDataCollection"] = false
            }
            c.query("deviceToken")?.let { device["pushNotificationToken"] = it; device["enablePushNotifications"] = true }
            Reply.json(device)
        }
        portal("GET", "users/{u}/settings") { c -> Reply.json(settingsJson(self(c, c.param("u")))) }
        portal("POST", "users/{u}/settings") { c ->
            val u = self(c, c.param("u"))
            c.query.filterKeys { it != "targetId" && it != "targetType" }.forEach { (k, v) ->
                val value = v.first()
                u.settings[k] = value.toBooleanStrictOrNull() ?: value.toDoubleOrNull() ?: value
            }
            Reply.json(settingsJson(u))
        }
        portal("GET", "system/i18nContent/{key}") { c ->
            me(c)
            val body = content[c.param("key")] ?: throw notFound("Content ${c.param("key")}")
            Reply.json(mapOf("body" to body))
        }
        portal("GET", "users/{u}/discount") { c -> Reply.json(discount(self(c, c.param("u")))) }
        portal("GET", "discountMetadata") { c ->
            me(c)
            Reply.json(mapOf("discountsForScores" to discountTable.map { mapOf("minimumScoreRequired" to it.first, "scoreUpperRange" to it.second, "projectDiscount" to it.third) },
                "minimumKmRequired" to minimumKm))
        }
        portal("GET", "users/{u}/drivingSummary") { c ->
            val u = self(c, c.param("u"))
            val trips = filtered(c, trips(u)).filter { it.scored }
            val score = periodScore(trips)
            val d = discount(u)
            val start = trips.minOfOrNull { it.start.toInstant().toEpochMilli() } ?: u.created
            if (c.path.contains("/v3/")) Reply.json(mapOf(
                "discount" to linkedMapOf("id" to u.userId.toLong(), "userId" to u.userId.toLong(), "currentDiscount" to d["currentDiscount"],
                    "projectedDiscount" to d["projectedDiscount"], "maximumAvailableDiscount" to discountTable.first().third,
                    "kmOfDriving" to trips.sumOf { it.km }, "numberOfTrips" to trips.size, "overallScore" to score, "assessmentPeriodStartUtc" to start),
                "summaries" to trips.groupBy { it.end.toLocalDate() }.toSortedMap().map { (day, list) ->
                    val seconds = list.sumOf { it.seconds.toLong() }
                    linkedMapOf("startDate" to day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
                        "endDate" to day.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
                        "kmOfDriving" to list.sumOf { it.km }, "numberOfTrips" to list.size, "secondsOfDriving" to seconds, "secondsInMotion" to seconds,
                        "secondsOfIdling" to 0L, "averageKilometerPerHour" to if (seconds > 0) list.sumOf { it.km } * 3600 / seconds else 0.0, "litresOfFuel" to null)
                }))
            else Reply.json(linkedMapOf("assessmentPeriodStartUtc" to start, "currentDiscount" to d["currentDiscount"], "projectedDiscount" to d["projectedDiscount"],
                "kmOfDriving" to trips.sumOf { it.km }, "numberOfTrips" to trips.size, "overallScore" to score,
                "driverPassengerDetectionStatus" to mapOf("status" to if (trips(u).size >= 10) "DETECTION" else "TRAINING",
                    "numberOfDriverTrips" to trips(u).count { it.scored }, "minimumNumberOfDriverTrips" to 10)))
        }
        portal("GET", "leaderboards") { c ->
            val me = me(c)
            val month = c.query("localDate")?.let { YearMonth.from(day(it)) } ?: YearMonth.now(ZoneOffset.UTC)
            val among = state.portalUsers.values.filter { it.optedIn && it.sense != null }
                .filter { u -> c.query("location")?.let { u.fields["postalcode"] == it } ?: true }
            val ranking = state.ranking(month, among.mapNotNull { it.sense })
            val entries = ranking.mapIndexed { i, (sense, score) ->
                linkedMapOf("leaderboardEntryId" to "${month}-${sense.enterpriseId}", "position" to i + 1, "points" to score.roundToInt(),
                    "publicUserResource" to userJson(among.first { it.sense === sense }))
            }
            val mine = ranking.indexOfFirst { it.first === me.sense }
            Reply.json(linkedMapOf("optedIn" to me.optedIn, "inLeaderboard" to (mine >= 0), "inTop" to (mine in 0..9), "leaderboardEntries" to entries.take(10)))
        }
        portal("POST", "leaderboards") { c ->
            val me = me(c)
            when (c.query("action")) { "optin" -> me.optedIn = true; "optout" -> me.optedIn = false; else -> throw invalid("action must be optin or optout") }
            Reply.json(mapOf("optedIn" to me.optedIn))
        }
        portal("POST", "users/{u}/eula") { c ->
            val u = self(c, c.param("u"))
            u.acceptedTerms = c.query("acceptedTerms") ?: throw invalid("acceptedTerms is missing"); u.acceptedTermsDate = System.currentTimeMillis()
            Reply.json(userJson(u))
        }
        portal("GET", "users/{u}/lastKnownLocation") { c ->
            val t = trips(self(c, c.param("u"))).firstOrNull() ?: throw notFound("Location")
            Reply.json(mapOf("lat" to t.endLat, "lng" to t.endLon, "utcDateTime" to t.end.toInstant().toEpochMilli()))
        }
        // A token for the rewards provider: the user as subject, signed by this server, as bare text.
        portal("GET", "jwtgenerator") { c ->
            val u = me(c)
            val enc = Base64.getUrlEncoder().withoutPadding()
            val now = Instant.now().epochSecond
            val unsigned = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
                enc.encodeToString(Reply.gson.toJson(mapOf("sub" to u.userId, "iat" to now, "exp" to now + 900)).toByteArray())
            Reply.text("$unsigned.${state.signature(unsigned)}")
        }
        portal("GET", "users/{u}/averageScores") { c ->
            val u = self(c, c.param("u"))
            val week = c.query("userScoreWeek")?.toLong()
            val (start, end) = if (week != null) LocalDate.now(ZoneOffset.UTC).minusWeeks(week).let { it.minusDays(6) to it }
            else day(c.query("startDate") ?: throw invalid("startDate is missing")) to day(c.query("endDate") ?: throw invalid("endDate is missing"))
            val trips = trips(u).filter { it.scored && !it.end.toLocalDate().isBefore(start) && !it.end.toLocalDate().isAfter(end) }
            Reply.json(linkedMapOf<String, Any?>("highestScore" to trips.maxOfOrNull { it.overall.toDouble() }, "lowestScore" to trips.minOfOrNull { it.overall.toDouble() },
                "averageScore" to periodScore(trips), "periodStartDate" to start.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
                "periodEndDate" to end.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
                "tripScoringAverage" to mapOf<String, Any?>("trackingType" to "MOBILE", "date" to System.currentTimeMillis(),
                    "componentScores" to if (trips.isEmpty()) emptyMap<String, Double>() else scores(trips.first()).keys.associateWith { k -> trips.map { scores(it).getValue(k) }.average() })))
        }
        portal("GET", "users/{u}/statisticScores") { c ->
            val u = self(c, c.param("u"))
            val trips = filtered(c, trips(u)).filter { it.scored }
            Reply.json(linkedMapOf("tripScoringDailyAggregate" to trips.groupBy { it.end.toLocalDate() }.toSortedMap().map { (d, list) ->
                linkedMapOf("date" to d.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), "score" to periodScore(list),
                    "secondsOfDriving" to list.sumOf { it.seconds.toLong() }, "componentScores" to scores(list.first()))
            }, "averageScore" to periodScore(trips), "highestScore" to trips.maxOfOrNull { it.overall.toDouble() }))
        }
        portal("GET", "users/{u}/subscriptions") { c ->
            val u = self(c, c.param("u"))
            val year = Duration.ofDays(365).toMillis(); val trial = Duration.ofDays(30).toMillis()
            Reply.json(listOf(linkedMapOf("telematicSubscriptionEnrollmentId" to u.userId.toInt(), "telematicSubscriptionType" to if (u.activated) "FULL" else "TRIAL",
                "startTimestamp" to u.created, "endTimestamp" to u.created + year, "subscriptionLengthMillis" to year,
                "trialLengthMillis" to trial, "trialEndTimestamp" to u.created + trial)))
        }
        portal("GET", "trips/{tripId}") { c ->
            val me = me(c)
            val t = trips(me).firstOrNull { it.summaryId == c.param("tripId") } ?: throw notFound("Trip")
            Reply.json(tripJson(t, expand(c), me))
        }
        portal("POST", "trips/{tripId}") { c ->
            val me = me(c)
            val t = trips(me).firstOrNull { it.summaryId == c.param("tripId") } ?: throw notFound("Trip")
            c.query("transportMode")?.let { t.transportMode = it; t.passenger = it != "DRIVER" }
            c.query("purpose")?.let { t.purpose = it }
            t.lastModified = now()
            Reply.json(tripJson(t, emptySet(), me))
        }
        portal("GET", "users/{u}/trips") { c -> val u = other(c, c.param("u")); Reply.json(filtered(c, trips(u)).map { tripJson(it, expand(c), u) }) }
        portal("GET", "users/{u}/logbook/trips") { c ->
            val u = other(c, c.param("u"))
            Reply.json(mapOf("items" to filtered(c, trips(u)).map { mapOf("trip" to tripJson(it, expand(c), u)) }))
        }
        portal("GET", "vehicles/{v}/trips") { c -> me(c); throw notFound("Vehicle ${c.param("v")}") }
        portal("GET", "users/{u}/vehicles") { c -> self(c, c.param("u")); Reply.json(emptyList<Any>()) }
        portal("GET", "users/{u}/vehicles/{v}") { c -> self(c, c.param("u")); throw notFound("Vehicle ${c.param("v")}") }
        portal("GET", "users/{u}/invitations") { c ->
            val u = self(c, c.param("u"))
            Reply.json(state.invitations.values.filter { it.from === u || it.to === u || (it.to == null && it.email.equals(u.sense?.email, true)) }.map(::invitationJson))
        }
        portal("POST", "users/{u}/invitations") { c ->
            val u = self(c, c.param("u"))
            val email = c.query("email") ?: throw invalid("email is missing")
            val ids = (c.query("accountId") ?: c.query("vehicleId"))?.split(',').orEmpty().ifEmpty { listOf(null) }
            val created = ids.map { id ->
                Invitation(UUID.randomUUID().toString(), u, c.query("firstName").orEmpty(), c.query("lastName").orEmpty(), email, c.query("phone"),
                    if (c.query("accountId") != null) id else null, if (c.query("vehicleId") != null) id else null).also {
                    it.to = state.portalUsers.values.firstOrNull { p -> p.sense?.email.equals(email, true) }
                    state.invitations[it.id] = it
                }
            }
            state.outbox += Outgoing(email, "INVITATION", "${u.sense?.name} invited you to share driving", null)
            Reply.json(created.map(::invitationJson))
        }
        portal("POST", "users/{u}/invitations/{i}") { c ->
            val u = self(c, c.param("u"))
            val inv = state.invitations[c.param("i")]?.takeIf { it.status == "PENDING" } ?: throw notFound("Invitation")
            if (inv.to !== u && !inv.email.equals(u.sense?.email, true)) throw ApiError(403, "Forbidden", "Not invited")
            inv.to = u; inv.updated = System.currentTimeMillis()
            inv.status = when (c.query("response")) { "ACCEPT" -> "ACCEPTED"; "DECLINE" -> "DECLINED"; else -> throw invalid("response must be ACCEPT or DECLINE") }
            Reply.json(invitationJson(inv))
        }
        portal("DELETE", "users/{u}/invitations/{i}") { c ->
            val u = self(c, c.param("u"))
            val inv = state.invitations[c.param("i")]?.takeIf { it.from === u } ?: throw notFound("Invitation")
            inv.status = "CANCELLED"; inv.updated = System.currentTimeMillis()
            Reply.empty()
        }
        portal("DELETE", "accounts/{a}/users/{u}") { c ->
            val me = me(c)
            val u = state.portalUsers[c.param("u")]?.takeIf { it.accountId == c.param("a") && me.accountId == c.param("a") && it !== me } ?: throw notFound("Driver")
            state.portalUsers.remove(u.userId)
            Reply.empty()
        }
        portal("DELETE", "vehicles/{v}/users/{u}") { c -> me(c); throw notFound("Vehicle ${c.param("v")}") }

        // The gateway: heartbeats and uploads of recorded trip files.
        get("gateway") { c ->
            val u = me(c)
            state.heartbeats += mapOf("userId" to (c.header("userID") ?: u.userId), "deviceId" to c.header("deviceID"),
                "diagnosis" to c.header("diagnosis"), "at" to System.currentTimeMillis())
            Reply.json(mapOf("received" to state.heartbeats.count { it["deviceId"] == c.header("deviceID") }))
        }
        post("gateway") { c ->
            val u = me(c)
            val fileName = c.header("filename") ?: throw invalid("filename is missing")
            if (c.body.isEmpty()) throw invalid("The file is empty")
            // The trip first: a caller that sees the upload listed finds its trip too.
            recordTrip(u, fileName, c.header("deviceID"))
            state.uploads += Upload(u, c.header("deviceID"), fileName, c.body.size)
            Reply.json(mapOf("stored" to fileName, "size" to c.body.size))
        }
    }

    /**
     * A trip file is encrypted for the production service's key, which this stand-in does not
     * hold: the trip is recorded from what the upload tells in clear (the user, the device, and the
     * time the file was written, from its name device_millis_3.ext), with no distance or events.
     */
    private fun recordTrip(u: PortalUser, fileName: String, deviceId: String?) {
        val sense = u.sense ?: return
        if (!fileName.endsWith(".cryptrip") && !fileName.endsWith(".encrypted")) return
        val written = fileName.split('_').getOrNull(1)?.toLongOrNull()?.let { Instant.ofEpochMilli(it) } ?: Instant.now()
        val end = OffsetDateTime.ofInstant(written, ZoneOffset.UTC)
        state.addTrip(Trip(state.nextId(), sense, end, end, 0.0, 0.0, 0, 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, deviceId, fileName))
    }

    private val content = mapOf(
        "contactUs.message.pageContent" to "<p>Write to us from the app's support page.</p>",
        "privacyPolicy.page.title" to "Privacy policy",
        "privacyPolicy.message.pageContent" to "<p>We keep your trips to score them and delete them with your account.</p>",
        "termsAndConditions.page.title" to "Terms and conditions",
        "termsAndConditions.message.pageContent" to "<p>Use of the app is subject to these terms.</p>")
}
