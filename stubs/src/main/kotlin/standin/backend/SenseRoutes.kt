// Stand-in backend (stands in for the Sense API, which cannot be had here): the calls of the
// app's Retrofit SenseApiService (users, dashboard, trips, monthly stats, leaderboards, badges,
// rewards, trivia, notification centre, token signing), each answer computed from the state.
package standin.backend

import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import kotlin.math.roundToInt

fun iso(time: OffsetDateTime): String = time.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

fun code(digits: Int) = (1..digits).map { (0..9).random() }.joinToString("")

class SenseRoutes(private val backend: StandInBackend) {
    private val state get() = backend.state

    fun image(name: String) = backend.url("standin/images/$name.png")

    fun profile(user: SenseUser) = linkedMapOf(
        "authId" to user.account.uid, "avatarUrl" to user.avatarUrl, "email" to user.email, "phoneNumber" to user.phoneNumber,
        "enterpriseId" to user.enterpriseId, "firstName" to user.firstName, "appleAuthCode" to null,
        "lastModified" to iso(user.lastModified), "lastName" to user.lastName, "registeredOn" to iso(user.registeredOn),
        "registrationType" to user.registrationType, "status" to "Active",
        "rewardEmailNeeded" to !user.rewardEmailVerified, "rewardEmail" to user.rewardEmail, "publicProfile" to user.publicProfile)

    private fun userById(id: String) = state.users[id] ?: state.users.values.firstOrNull { it.account.uid == id } ?: throw notFound("User $id")

    private fun tripGet(t: Trip) = linkedMapOf(
        "tripId" to t.id, "summaryId" to t.summaryId, "endLatitude" to t.endLat, "endLongitude" to t.endLon, "score" to t.overall,
        "navigated" to false, "distracted" to (t.distractedSeconds > 0), "startDateTime" to iso(t.start), "endDateTime" to iso(t.end),
        "lastModified" to iso(t.lastModified), "passengerFlag" to t.passengerFlag)

    fun tripOf(user: SenseUser, id: String): Trip =
        state.tripsOf(user).firstOrNull { it.id.toString() == id } ?: throw notFound("Trip $id")

    private fun driver(position: Int, user: SenseUser, score: Double) = linkedMapOf(
        "position" to position, "score" to score.toFloat(), "name" to user.name, "avatarUrl" to user.avatarUrl.ifEmpty { null })

    /** A month's leaderboard among the given users, as the caller sees it. */
    private fun current(me: SenseUser, among: Collection<SenseUser>, groupName: String?): Reply {
        val month = YearMonth.now(ZoneOffset.UTC)
        val ranking = state.ranking(month, among).mapIndexed { i, (u, s) -> driver(i + 1, u, s) to u }
        val mine = ranking.indexOfFirst { it.second === me }
        val around = if (mine < 0) emptyList() else ranking.subList(maxOf(0, mine - 2), minOf(ranking.size, mine + 3))
        val closes = month.plusMonths(1).atDay(1).atStartOfDay().atOffset(ZoneOffset.UTC)
        return ok("groupName" to groupName, "position" to (mine + 1).takeIf { mine >= 0 }, "score" to ranking.getOrNull(mine)?.first?.get("score"),
            "nextCalculation" to Duration.between(now(), closes).toMinutes().toInt(), "participantsCount" to ranking.size,
            "topPositions" to ranking.take(10).map { it.first }, "positions" to around.map { it.first })
    }

    private fun results(me: SenseUser, among: Collection<SenseUser>): Reply {
        val month = YearMonth.now(ZoneOffset.UTC).minusMonths(1)
        val ranking = state.ranking(month, among)
        val mine = ranking.indexOfFirst { it.first === me }
        return ok("position" to (mine + 1).takeIf { mine >= 0 }, "score" to ranking.getOrNull(mine)?.second?.toFloat(),
            "month" to month.monthValue, "participantsCount" to ranking.size, "finalizing" to false,
            "topPositions" to ranking.take(10).mapIndexed { i, (u, s) -> driver(i + 1, u, s) })
    }

    private fun groupOf(me: SenseUser, id: String): Group {
        val group = state.groups[id]?.takeIf { it.active } ?: throw notFound("Group $id")
        if (me !in group.members) throw ApiError(403, "NotAllowed", "Not a member of the group")
        return group
    }

    private fun badges(user: SenseUser) = state.badgeDefs.mapIndexed { index, def ->
        val reached = state.badgeTiers(user, def)
        val progress = def.measure(state.scoredTrips(user))
        linkedMapOf("id" to def.id, "name" to def.name, "imageUrl" to image("badge-${def.id}"), "unearnedImageUrl" to image("badge-${def.id}-locked"),
            "categoryId" to def.categoryId, "order" to index + 1, "isEarned" to reached.isNotEmpty(),
            "earnedAt" to reached.firstOrNull()?.let(::iso).orEmpty(), "criteria" to def.criteria,
            "description" to "${def.criteria}: ${def.goals.joinToString(", ")}", "congratulatoryMessage" to "You earned ${def.name}!",
            "surveyUrl" to null, "videoUrl" to null, "points" to def.pointsPerTier * reached.size, "quickTip" to null,
            "currentTier" to reached.size,
            // A badge of one goal has no tiers; a tiered one lists tier 0 (nothing reached yet) to 3, as the
            // app reads them by tier number: each with its goal, the points it brings and the progress to it (%).
            "tiers" to if (def.goals.size < 2) emptyList() else (listOf(0) + def.goals).mapIndexed { i, goal ->
                linkedMapOf("tier" to i, "description" to if (i == 0) def.criteria else "${def.criteria}: $goal",
                    "congratulatoryMessage" to "Tier $i of ${def.name}", "points" to def.pointsPerTier * i,
                    "progress" to if (goal == 0) 100 else (minOf(progress, goal.toDouble()) * 100 / goal).toInt(), "quickTip" to null)
            })
    }

    private fun perk(def: State.PerkDef) = linkedMapOf("perkId" to def.id, "perkCategory" to def.category, "name" to def.name,
        "description" to def.description, "backgroundImageUrl" to image("perk-${def.id}"), "logoUrl" to image("partner-${def.partner}"))

    private fun redemption(r: Redemption) = linkedMapOf("id" to r.id,
        "daysLeft" to maxOf(0, 30 - Duration.between(r.at, Instant.now()).toDays().toInt()), "securityAnswer" to r.securityAnswer)

    /** Redeems the oldest earned, not yet redeemed instance of a perk. */
    fun redeem(user: SenseUser, perkId: Int, amount: Double?): Redemption {
        val redeemed = user.redemptions.filter { it.perkId == perkId }.map { it.trackingId }.toSet()
        val earned = state.earnedPerks(user).filter { it.perk.id == perkId }
        val next = if (perkId == 204) earned.lastOrNull() else earned.firstOrNull { it.trackingId !in redeemed }
        if (next == null || (amount != null && amount > state.cashbackBalance(user) + 1e-9))
            throw ApiError(200, "NotEarned", "Perk $perkId has nothing to redeem")
        return Redemption(state.nextId(), perkId, next.trackingId, Instant.now(), code(8), amount).also { user.redemptions += it }
    }

    private fun monthlyStats(user: SenseUser, month: YearMonth): Reply {
        val trips = state.scoredTrips(user, month)
        val score = state.monthScore(user, month)
        val previous = state.monthScore(user, month.minusMonths(1))
        fun avg(f: (Trip) -> Double) = trips.takeIf { it.isNotEmpty() }?.map(f)?.average()?.roundToInt()
        val km = trips.sumOf { it.km }
        val lastKm = state.scoredTrips(user, month.minusMonths(1)).sumOf { it.km }
        val earnedBadges = state.badgeDefs.flatMap { def -> state.badgeTiers(user, def).mapIndexed { i, at -> Triple(def, i + 1, at) } }
            .filter { YearMonth.from(it.third) == month }
        return ok("year" to month.year, "month" to month.monthValue, "score" to score?.roundToInt(), "rank" to state.position(user, month),
            "improvements" to if (score != null && previous != null) (score - previous).roundToInt() else null,
            "accelerationScore" to avg { it.accelerationScore }, "brakingScore" to avg { it.brakingScore },
            "contextualScore" to avg { it.contextualScore }, "corneringScore" to avg { it.corneringScore },
            "speedingScore" to avg { it.speedingScore }, "distractedDrivingScore" to avg { it.distractedScore },
            "tripsRecorded" to trips.size, "safeDrivingChallengesCount" to trips.count { it.overall >= 90 },
            "distractionFreeTripsCount" to trips.count { it.distractedSeconds == 0 },
            "badges" to earnedBadges.map { (def, tier, _) -> linkedMapOf("id" to def.id, "name" to def.name, "imageUrl" to image("badge-${def.id}"), "tier" to tier, "points" to def.pointsPerTier) },
            "perks" to state.earnedPerks(user).filter { YearMonth.from(it.at) == month }.map {
                linkedMapOf("id" to it.perk.id, "name" to it.perk.name, "imageUrl" to image("perk-${it.perk.id}"), "amount" to (it.amount ?: 1.0).roundToInt())
            },
            "activity" to linkedMapOf("distance" to km.roundToInt(),
                "lastMonthComparison" to if (lastKm > 0) "%+d%%".format(((km - lastKm) * 100 / lastKm).roundToInt()) else "",
                "leaderboardPosition" to (state.position(user, month) ?: 0),
                "percentDistractionFree" to if (trips.isEmpty()) 0 else trips.count { it.distractedSeconds == 0 } * 100 / trips.size,
                "tripsCount" to trips.size))
    }

    /** A trivia question of the day: the bank is asked in order, one question a day. */
    class Trivia(val id: Int, val question: String, val answers: List<String>, val correct: Int, val explanation: String, val points: Int)

    val trivia = listOf(
        Trivia(1, "What should you leave between you and the car ahead?", listOf("One second", "At least two seconds", "Half a car length"), 2,
            "Keep at least two seconds of distance, more in rain or snow.", 10),
        Trivia(2, "When may you use a hand-held phone while driving?", listOf("At a red light", "Never", "Below 30 km/h"), 2,
            "Hand-held use is never allowed while driving, even when stopped in traffic.", 10),
        Trivia(3, "What does a flashing yellow light mean?", listOf("Stop", "Speed up", "Proceed with caution"), 3,
            "A flashing yellow light means slow down and proceed with caution.", 10))

    fun nextTrivia(user: SenseUser) = trivia.firstOrNull { it.id !in user.triviaAnswers }

    fun register(router: Router) {
        router.get("api/v0/users/{id}/profile") { c -> backend.user(c); ok("user" to profile(userById(c.param("id")))) }
        router.get("api/v0/users/{authId}/eid") { c ->
            val account = backend.session(c).account
            val user = account.user?.takeIf { it.account.uid == c.param("authId") } ?: throw notFound("User ${c.param("authId")}")
            ok("enterpriseId" to user.enterpriseId)
        }
        router.post("api/v0/users") { c ->
            val account = backend.session(c).account
            if (account.user != null) throw ApiError(409, "AlreadyExists", "The user exists")
            val body = c.json().obj("user") ?: throw invalid("user is missing")
            val email = body.str("email") ?: account.email
            if (!email.equals(account.email, ignoreCase = true)) throw invalid("The email is not the account's")
            val user = SenseUser("E${state.nextId()}", account).apply {
                firstName = body.str("firstName").orEmpty(); lastName = body.str("lastName").orEmpty(); title = body.str("title")
                phoneNumber = body.str("phoneNumber"); registrationType = body.str("registrationType") ?: account.provider
            }
            account.user = user
            state.users[user.enterpriseId] = user
            state.notify(user, "Welcome", "Welcome to Sense", "<p>Welcome, ${user.name}! Drive safely to earn badges and perks.</p>")
            if (body.bool("sendWelcomeEmail") == true) state.outbox += Outgoing(user.email, "WELCOME", "Welcome, ${user.name}", null)
            ok("userId" to user.enterpriseId)
        }
        router.put("api/v0/users/{id}") { c ->
            val user = backend.user(c)
            if (c.param("id") != user.enterpriseId) throw ApiError(403, "NotAllowed", "Another user")
            val body = c.json().obj("user") ?: throw invalid("user is missing")
            body.str("firstName")?.let { user.firstName = it }; body.str("lastName")?.let { user.lastName = it }
            user.title = body.str("title") ?: user.title; user.phoneNumber = body.str("phoneNumber") ?: user.phoneNumber
            user.lastModified = now()
            ok()
        }
        router.post("api/v0/users/login") { c -> backend.user(c).lastLogin = now(); ok() }
        router.get("api/v0/users/session") { c -> backend.user(c); ok() }
        router.delete("api/v0/users") { c ->
            val user = backend.user(c)
            state.groups.values.filter { it.owner === user }.forEach { it.active = false }
            state.groups.values.forEach { it.members.remove(user) }
            state.trips.removeAll { it.user === user }
            state.users.remove(user.enterpriseId)
            user.account.user = null
            // The account goes with its sign-in: its tokens no longer refresh.
            state.accounts.remove(user.account.uid)
            ok()
        }
        router.get("api/v0/users/welcomeemail") { c ->
            val user = backend.user(c); state.outbox += Outgoing(user.email, "WELCOME", "Welcome, ${user.name}", null); ok()
        }
        router.put("api/v0/users/email") { c ->
            val user = backend.user(c)
            val body = c.json().obj("user") ?: throw invalid("user is missing")
            val newEmail = body.str("newEmail") ?: throw invalid("newEmail is missing")
            if (!user.email.equals(body.str("oldEmail"), ignoreCase = true)) throw invalid("oldEmail is not the user's email")
            if (state.accounts.values.any { it !== user.account && it.email.equals(newEmail, ignoreCase = true) })
                throw ApiError(200, "AlreadyExists", "The email is taken")
            user.account.email = newEmail; user.account.emailVerified = false; user.lastModified = now()
            ok()
        }
        router.post("api/v0/users/avatar") { c ->
            val user = backend.user(c)
            val part = c.parts().firstOrNull { it.fileName != null } ?: throw invalid("No file part")
            user.avatar = part.data
            user.avatarUrl = backend.url("api/avatars/${user.enterpriseId}/${state.nextId()}")
            user.lastModified = now()
            ok("url" to user.avatarUrl)
        }
        router.get("api/avatars/{eid}/{n}") { c ->
            val user = state.users[c.param("eid")]?.takeIf { it.avatarUrl.endsWith("/" + c.param("n")) } ?: throw notFound("Avatar")
            Reply.bytes(user.avatar ?: throw notFound("Avatar"), "image/jpeg")
        }
        router.put("api/v0/users/avatar/exturl") { c ->
            val user = backend.user(c); user.avatarUrl = c.json().str("exturl") ?: throw invalid("exturl is missing"); user.avatar = null; ok()
        }
        router.delete("api/v0/users/avatar") { c -> val user = backend.user(c); user.avatarUrl = ""; user.avatar = null; ok() }
        router.get("api/v0/users/phonenumberverification/sms") { c ->
            val user = backend.user(c)
            val code = c.query("code")
            when {
                user.pendingPhoneCode == null -> Reply.json(errorBody("NotFound", "No verification was requested"))
                Duration.between(user.pendingPhoneAt, Instant.now()) > Duration.ofMinutes(10) ->
                    Reply.json(errorBody("Expired", "The code has expired"))
                code != user.pendingPhoneCode -> Reply.json(errorBody("InvalidCode", "The code does not match"))
                else -> {
                    user.phoneNumber = user.pendingPhone; user.pendingPhone = null; user.pendingPhoneCode = null; user.lastModified = now(); ok()
                }
            }
        }
        router.delete("api/v0/users/phonenumber") { c -> val user = backend.user(c); user.phoneNumber = null; user.lastModified = now(); ok() }
        router.get("api/v0/users/pushnotificationsettings") { c -> ok(*backend.user(c).notificationSettings.toList().toTypedArray()) }
        router.put("api/v0/users/pushnotificationsettings") { c -> updateSettings(c) }
        router.patch("api/v0/users/pushnotificationsettings") { c -> updateSettings(c) }
        router.post("api/v0/users/regtoken") { c -> backend.user(c).registrationToken = c.json().str("token") ?: throw invalid("token is missing"); ok() }

        // Signs the portal's tokens: header.payload as text, back with a signature of this server.
        router.post("api/v0/tokens/sign") { c ->
            val account = backend.session(c).account
            val unsigned = c.text().trim()
            val parts = unsigned.split('.')
            if (parts.size != 2) throw invalid("header.payload expected")
            val payload = com.google.gson.JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
            val subject = payload.str("sub") ?: throw invalid("sub is missing")
            state.tokenSubjects[subject] = account
            Reply.json(mapOf("signedToken" to "$unsigned.${state.signature(unsigned)}"))
        }

        router.get("api/v1/dashboard") { c ->
            val user = backend.user(c)
            val month = YearMonth.now(ZoneOffset.UTC)
            val trips = state.scoredTrips(user, month)
            val rules = state.challengeRules(user, month)
            val endOfDay = now().toLocalDate().plusDays(1).atStartOfDay().atOffset(ZoneOffset.UTC)
            ok("currentDate" to mapOf("month" to month.monthValue, "year" to month.year), "user" to emptyMap<String, Any>(),
                "drivingTrivia" to nextTrivia(user)?.let { mapOf("id" to it.id, "remainingTime" to Duration.between(now(), endOfDay).seconds.toInt()) },
                "monthlyStats" to mapOf("totalDistance" to trips.sumOf { it.km }.roundToInt(), "totalTrips" to trips.size,
                    "leaderboardPosition" to (state.position(user, month) ?: 0)),
                "cashbackProgress" to user.linkedPolicy?.let {
                    mapOf("perkId" to 204, "rewardValue" to state.cashbackBalance(user),
                        "rules" to listOf(mapOf("goal" to 80, "progress" to (state.monthScore(user, month)?.roundToInt() ?: 0), "title" to "Score 80 this month")),
                        "title" to "Insurance cashback", "suggestion" to null)
                },
                "driveScore" to state.monthScore(user, month)?.roundToInt(),
                "monthlyChallenge" to mapOf("backgroundUrl" to image("perk-202"), "perkId" to 202,
                    "subtitle" to rules.joinToString(" · ") { "${it.first}: ${it.second}/${it.third}" }, "title" to "Monthly challenge"),
                "rewardRedeemBy" to iso(month.atEndOfMonth().plusDays(30).atStartOfDay().atOffset(ZoneOffset.UTC)),
                "promos" to emptyList<Any>(), "stars" to trips.count { it.overall >= 90 })
        }

        router.get("api/v0/trips/logbook") { c ->
            val user = backend.user(c)
            val from = c.query("fromDate")?.let(OffsetDateTime::parse)
            val to = c.query("toDate")?.let(OffsetDateTime::parse)
            val trips = state.tripsOf(user).filter { (from == null || !it.start.isBefore(from)) && (to == null || !it.start.isAfter(to)) }
            ok("trips" to trips.take(c.query("limit")?.toInt() ?: Int.MAX_VALUE).map(::tripGet))
        }
        router.get("api/v0/trips/{tripId}") { c ->
            val t = tripOf(backend.user(c), c.param("tripId"))
            ok("trip" to linkedMapOf("accelerationScore" to t.accelerationScore, "achmeaScore" to t.overall.toDouble(), "averageSpeed" to t.averageKmh,
                "brakingScore" to t.brakingScore, "contextualScore" to t.contextualScore, "corneringScore" to t.corneringScore,
                "distanceTravelled" to t.km, "distractedDrivingDuration" to t.distractedSeconds, "distractedDrivingScore" to t.distractedScore,
                "id" to t.id, "maxSpeed" to t.maxKmh, "overallScore" to t.overall, "points" to t.points, "speedingScore" to t.speedingScore,
                "summaryId" to t.summaryId, "tripDuration" to t.seconds, "tripEndTime" to iso(t.end), "tripStartTime" to iso(t.start),
                // A trip that went somewhere has a route for the map to show.
                "navigated" to false, "hasEventsMap" to ((t.startLat to t.startLon) != (t.endLat to t.endLon))))
        }
        router.put("api/v0/trips/{tripId}/markaspassenger/{passenger}") { c ->
            val t = tripOf(backend.user(c), c.param("tripId"))
            t.passenger = c.param("passenger").toBooleanStrict()
            t.passengerFlag = t.passenger
            t.transportMode = if (t.passenger) "CAR_PASSENGER" else "DRIVER"
            t.lastModified = now()
            ok()
        }

        router.get("api/v0/monthlystats/userstats/archive") { c ->
            val user = backend.user(c)
            ok("items" to state.scoredTrips(user).map { it.month }.distinct().sortedDescending().map {
                linkedMapOf("year" to it.year, "month" to it.monthValue, "score" to state.monthScore(user, it)?.roundToInt(), "rank" to state.position(user, it))
            })
        }
        router.get("api/v0/monthlystats/userstats/{year}/{month}") { c ->
            monthlyStats(backend.user(c), YearMonth.of(c.param("year").toInt(), c.param("month").toInt()))
        }

        router.get("api/v0/leaderboard/current") { c -> current(backend.user(c), state.users.values, null) }
        router.get("api/v0/leaderboard/results") { c -> results(backend.user(c), state.users.values) }
        router.get("api/v0/groups/{groupId}/leaderboard/current") { c ->
            val me = backend.user(c); val g = groupOf(me, c.param("groupId")); current(me, g.members, g.name)
        }
        router.get("api/v0/groups/{groupId}/leaderboard/results") { c ->
            val me = backend.user(c); results(me, groupOf(me, c.param("groupId")).members)
        }

        router.get("api/v0/quizzes/drivingtrivia/{id}") { c ->
            backend.user(c)
            val t = trivia.firstOrNull { it.id.toString() == c.param("id") } ?: throw notFound("Trivia ${c.param("id")}")
            ok("question" to t.question, "answers" to t.answers.mapIndexed { i, a -> mapOf("id" to i + 1, "text" to a) },
                "explanationMessage" to t.explanation, "points" to t.points)
        }
        router.post("api/v0/quizzes/drivingtrivia/{triviaId}/answer/{answerId}") { c ->
            val user = backend.user(c)
            val t = trivia.firstOrNull { it.id.toString() == c.param("triviaId") } ?: throw notFound("Trivia ${c.param("triviaId")}")
            val answer = user.triviaAnswers.getOrPut(t.id) { c.param("answerId").toInt() }
            ok("isCorrectAnswer" to (answer == t.correct), "correctAnswerId" to t.correct)
        }

        router.get("api/v0/notificationcenter/messages/list") { c ->
            ok("messages" to backend.user(c).messages.sortedByDescending { it.id }.map {
                linkedMapOf("id" to it.id, "title" to it.title, "message" to it.caption, "created" to iso(it.created))
            })
        }
        router.get("api/v0/notificationcenter/messages/lastid") { c -> ok("lastId" to (backend.user(c).messages.maxOfOrNull { it.id } ?: 0)) }
        router.get("api/v0/notificationcenter/messages/{messageId}") { c ->
            val m = backend.user(c).messages.firstOrNull { it.id.toString() == c.param("messageId") } ?: throw notFound("Message")
            ok("id" to m.id, "title" to m.title, "caption" to m.caption, "imageUrl" to image("message"), "htmlText" to m.text)
        }

        router.get("api/v0/awards/badges") { c ->
            ok("badges" to badges(backend.user(c)), "badgeCategories" to state.badgeCategories.mapIndexed { i, (id, title, subtitle) ->
                linkedMapOf("id" to id, "title" to title, "subtitle" to subtitle, "order" to i + 1)
            })
        }

        router.get("api/v0/rewards/perklist") { c ->
            backend.user(c)
            ok("partners" to state.partners.map { (id, name, color) ->
                linkedMapOf("id" to id, "name" to name, "color" to color, "perks" to state.perkDefs.filter { it.partner == id }.map(::perk))
            }, "rewardLink" to linkedMapOf("type" to "terms", "text" to "Rewards terms",
                "urls" to listOf(linkedMapOf("id" to "terms", "text" to "Terms and conditions", "url" to backend.url("standin/pages/rewards-terms")))))
        }
        router.get("api/v0/rewards/perks/earned") { c ->
            val user = backend.user(c)
            ok("earnedPerks" to state.earnedPerks(user).map { e ->
                val redeemed = user.redemptions.lastOrNull { it.perkId == e.perk.id && it.trackingId == e.trackingId }
                val partner = state.partners.first { it.first == e.perk.partner }
                // No card art: the wallet shows a reward's name only when it has none (art carries the name; these one-colour images do not).
                linkedMapOf("perkId" to e.perk.id, "badgeDefinitionId" to e.trackingId, "backgroundImageUrl" to null,
                    "color" to partner.third, "name" to e.perk.name, "amount" to (e.amount?.let { "$%.2f".format(it) } ?: "1"),
                    "expirationDate" to iso(e.at.plusDays(60)), "earnedDate" to iso(e.at),
                    "statusDate" to iso(redeemed?.at?.atOffset(ZoneOffset.UTC) ?: e.at), "statusId" to if (redeemed != null) 2 else 1,
                    // The app's earned reward types: 1 a gift card, 2 an e-transfer (the insurance cashback).
                    "rewardTypeId" to if (e.perk.id == 204) 2 else 1)
            })
        }
        router.get("api/v0/rewards/news") { c ->
            val user = backend.user(c)
            val from = c.query("fromDate")?.let(OffsetDateTime::parse) ?: OffsetDateTime.MIN
            ok("newBadgeIds" to state.badgeDefs.filter { def -> state.badgeTiers(user, def).any { it.isAfter(from) } }.map { it.id },
                "newRewardIds" to state.earnedPerks(user).filter { it.at.isAfter(from) }.map { it.perk.id }.distinct())
        }
        router.get("api/v0/rewards/perk/{rewardId}/redeemed") { c ->
            val r = backend.user(c).redemptions.lastOrNull { it.perkId.toString() == c.param("rewardId") } ?: throw notFound("Redemption")
            ok("reward" to redemption(r))
        }
        router.post("api/v0/rewards/perk/{rewardId}/redeem") { c ->
            ok("reward" to redemption(redeem(backend.user(c), c.param("rewardId").toInt(), null)))
        }
    }

    private fun updateSettings(c: Call): Reply {
        val user = backend.user(c)
        val body = c.json()
        listOf("insurance", "serviceUpdates", "promotionAndOffers").forEach { key -> body.bool(key)?.let { user.notificationSettings[key] = it } }
        return ok()
    }
}
