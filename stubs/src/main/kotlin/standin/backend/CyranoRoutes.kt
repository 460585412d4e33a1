// Stand-in backend (stands in for the Cyrano API, which cannot be had here): the calls that the
// app's Ktor client makes through app.api.RemoteApiClient besides the shared Sense ones: groups,
// public profile, phone and reward-email verification, reward progress and cashback donation, the
// trip logbook, and the insurer's side (sign-in at the insurer, policies, documents, claims).
// The insurer's customers and policies are not the app's to create: SetupRoutes takes them.
package standin.backend

import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.Duration
import java.time.Instant
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.UUID
import kotlin.math.roundToInt

class CyranoRoutes(private val backend: StandInBackend) {
    private val state get() = backend.state
    private val sense get() = backend.sense

    private val maxGroups = 5
    private val colors = listOf("E53935", "8E24AA", "1E88E5", "43A047", "FDD835", "FB8C00")

    private fun colorUrl(id: Int) = sense.image("group-color-${colors[(id - 1).coerceIn(0, colors.lastIndex)]}")

    private fun member(user: SenseUser, group: Group) = linkedMapOf("id" to user.enterpriseId, "avatarUrl" to user.avatarUrl,
        "name" to user.name, "isOwner" to (group.owner === user))

    private fun group(id: String) = state.groups[id]?.takeIf { it.active } ?: throw notFound("Group $id")

    private fun checkGroup(body: com.google.gson.JsonObject): Pair<String, Int> {
        val name = body.str("name")?.trim().orEmpty()
        val colorId = body.int("colorId") ?: 0
        if (name.isEmpty() || name.length > 40) throw invalid("A group name of 1 to 40 characters is needed")
        if (colorId !in 1..colors.size) throw invalid("Unknown colour $colorId")
        return name to colorId
    }

    // The insurer's side.

    private fun insurer(user: SenseUser) = user.insurer ?: throw ApiError(200, "InsuranceConnectionError", "Sign in to the insurer first")

    private fun policyKey(p: Map<String, Any?>) = p["cyranoPolicyId"].toString()

    private fun allAutoPolicies() = state.insurers.values.flatMap { it.autoPolicies }

    private fun status(p: Map<String, Any?>, user: SenseUser): String {
        val holder = state.users.values.firstOrNull { it.linkedPolicy == policyKey(p) }
        return when { holder === user -> "Connected"; holder != null -> "LinkedToAnotherAccount"; else -> "Disconnected" }
    }

    private fun withStatus(p: Map<String, Any?>, user: SenseUser) = LinkedHashMap(p).apply { put("status", status(p, user)) }

    private fun linkStatus(user: SenseUser): Reply {
        val policy = user.linkedPolicy?.let { key -> allAutoPolicies().firstOrNull { policyKey(it) == key } }
        return ok("linked" to (policy != null), "policyId" to user.linkedPolicy?.toIntOrNull(), "policy" to policy?.let { withStatus(it, user) })
    }

    private fun login(c: Call): Pair<SenseUser, InsurerCustomer> {
        val user = backend.user(c)
        val body = c.json()
        val customer = state.insurers[body.str("username")]?.takeIf { it.password == body.str("password") }
            ?: throw ApiError(200, "WrongInsuranceCredentials", "The insurer does not know these credentials")
        user.insurer = customer
        return user to customer
    }

    private fun policies(customer: InsurerCustomer) = customer.autoPolicies + customer.homePolicies

    /** The pink slip is digital (the app adds it to the wallet); the declarations are a file to open. */
    private fun documents(p: Map<String, Any?>) = listOfNotNull(
        if (p in allAutoPolicies()) mapOf("documentId" to "DPKSL", "documentName" to "Pink slip", "isDigital" to true, "isVisible" to true) else null,
        mapOf("documentId" to "DEC", "documentName" to "Declarations", "isDigital" to false, "isVisible" to true))

    private fun infoLinks() = ok(
        "getAQuoteLink" to mapOf("subtitle" to "Auto and home", "targetUrl" to backend.url("standin/pages/insurer-quote"), "title" to "Get a quote"),
        "websiteForgotPasswordLink" to mapOf("subtitle" to "", "targetUrl" to backend.url("standin/pages/insurer-password"), "title" to "Forgot your password?"))

    // Claims (first notice of loss).

    private val documentKinds = mapOf(false to listOf("driverslicense", "vehicle", "damage", "othervehicle"), true to listOf("contentdamage"))

    /** A claim's date of loss as the app sends it: the day, 'T', the time of day (its seconds with a fraction) and the offset as +HHMM (or +HH:MM, Z). */
    private val claimDateFormat = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ss")
        .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd().appendPattern("[XXX][XX]").toFormatter()

    private fun claimOf(user: SenseUser, id: Int?) = state.claims[id]?.takeIf { it.user === user } ?: throw notFound("Claim $id")

    private fun policyOfClaim(claim: Claim): Map<String, Any?>? {
        val keys = listOfNotNull(claim.request["policyId"]?.toString(), claim.request["policyNumber"]?.toString())
        return state.insurers.values.flatMap { policies(it) }.firstOrNull { p -> keys.any { it == policyKey(p) || it == p["policyId"]?.toString() } }
    }

    private fun claimSummary(claim: Claim): Map<String, Any?> {
        val p = policyOfClaim(claim).orEmpty()
        val date = (claim.request["claimDate"] as? String).orEmpty()
        return if (claim.isHome) linkedMapOf("addressLine1" to (p["addressLine1"] ?: claim.request["address"] ?: ""), "city" to (p["city"] ?: ""),
            "dateOfLoss" to date, "description" to claim.description.orEmpty(), "fileNumber" to claim.fileNumber, "postalCode" to (p["postalCode"] ?: ""),
            "province" to (p["province"] ?: ""), "status" to claim.status)
        else linkedMapOf("dateOfLoss" to date, "description" to claim.description.orEmpty(), "fileNumber" to claim.fileNumber,
            "make" to (p["make"] ?: ""), "model" to (p["model"] ?: ""),
            // the policy's number at the insurer: the one the claim names, else the policy's place in the insurer's records
            "policyId" to ((claim.request["policyId"] as? Number)?.toInt() ?: allAutoPolicies().indexOf(p).takeIf { it >= 0 }?.plus(1)),
            "status" to claim.status, "vin" to (p["vin"] ?: ""), "year" to (p["year"] as? Number)?.toInt())
    }

    private fun upload(c: Call): Reply {
        val user = backend.user(c)
        val claim = claimOf(user, c.header("claimId")?.toIntOrNull())
        val parts = c.parts().filter { it.fileName != null }
        if (parts.isEmpty()) throw invalid("No files")
        parts.forEach { claim.documents += ClaimDocument(c.param("kind"), it.fileName!!, it.data.size, now()) }
        return ok()
    }

    fun register(router: Router) {
        router.get("api/v0/groups/colors") { c -> backend.user(c); ok("groupColors" to colors.indices.map { mapOf("id" to it + 1, "colorUrl" to colorUrl(it + 1)) }) }
        router.get("api/v0/groups") { c ->
            val me = backend.user(c)
            val month = YearMonth.now(ZoneOffset.UTC)
            val mine = state.groupsOf(me)
            ok("canCreateGroup" to (mine.size < maxGroups),
                "systemGenerated" to listOf(linkedMapOf("colorBackgroundUrl" to colorUrl(3), "currentRank" to (state.position(me, month) ?: 0),
                    "id" to "everyone", "name" to "Everyone", "hasLinkedPolicy" to (me.linkedPolicy != null))),
                "userGenerated" to mine.map { g ->
                    linkedMapOf("colorBackgroundUrl" to colorUrl(g.colorId), "currentRank" to (state.position(me, month, g.members) ?: 0),
                        "id" to g.id, "name" to g.name, "hasLinkedPolicy" to (me.linkedPolicy != null))
                })
        }
        router.post("api/v0/groups") { c ->
            val me = backend.user(c)
            val (name, colorId) = checkGroup(c.json())
            if (state.groupsOf(me).size >= maxGroups) throw ApiError(200, "LimitExceeded", "At most $maxGroups groups")
            val group = Group(UUID.randomUUID().toString(), name, colorId, me)
            state.groups[group.id] = group
            ok("id" to group.id)
        }
        router.get("api/v0/groups/{id}") { c ->
            val me = backend.user(c)
            val g = group(c.param("id"))
            val full = state.groupsOf(me).size >= maxGroups
            ok("canJoinGroup" to (me !in g.members && !full), "colorId" to g.colorId, "hasPublicProfile" to (me.publicProfile != null),
                "groupName" to g.name, "isGroupMember" to (me in g.members), "id" to g.id, "maxNumberOfGroupsReached" to full, "isActive" to g.active)
        }
        router.patch("api/v0/groups/{id}") { c ->
            val me = backend.user(c)
            val g = group(c.param("id"))
            if (g.owner !== me) throw ApiError(403, "NotAllowed", "Only the owner edits the group")
            val (name, colorId) = checkGroup(c.json())
            g.name = name; g.colorId = colorId
            ok("id" to g.id)
        }
        router.delete("api/v0/groups/{id}") { c ->
            val me = backend.user(c)
            val g = group(c.param("id"))
            if (g.owner !== me) throw ApiError(403, "NotAllowed", "Only the owner deletes the group")
            g.active = false
            Reply.empty()
        }
        router.get("api/v0/groups/{id}/members") { c ->
            val me = backend.user(c)
            // Whoever holds the group's id (its invite link) sees its members before joining.
            val g = group(c.param("id"))
            ok("groupId" to g.id, "isOwner" to (g.owner === me), "groupName" to g.name, "colorId" to g.colorId,
                "owner" to member(g.owner, g), "members" to (g.members - g.owner).map { member(it, g) })
        }
        router.patch("api/v0/groups/{id}/join") { c ->
            val me = backend.user(c)
            val g = group(c.param("id"))
            if (me !in g.members) {
                if (state.groupsOf(me).size >= maxGroups) throw ApiError(200, "LimitExceeded", "At most $maxGroups groups")
                g.members += me
                state.notify(g.owner, "${me.name} joined ${g.name}", "A new member", "<p>${me.name} joined your group ${g.name}.</p>")
            }
            ok()
        }
        router.patch("api/v0/groups/{id}/leave") { c ->
            val me = backend.user(c)
            val g = group(c.param("id"))
            if (g.owner === me) throw ApiError(200, "NotAllowed", "The owner deletes the group instead")
            g.members.remove(me)
            Reply.empty()
        }
        router.delete("api/v0/groups/{id}/member/{memberId}") { c ->
            val me = backend.user(c)
            val g = group(c.param("id"))
            if (g.owner !== me) throw ApiError(403, "NotAllowed", "Only the owner removes members")
            val m = g.members.firstOrNull { it.enterpriseId == c.param("memberId") && it !== me } ?: throw notFound("Member")
            g.members.remove(m)
            ok()
        }

        router.post("api/v0/users/publicprofile") { c ->
            val user = backend.user(c)
            val body = c.json()
            val profile = linkedMapOf<String, Any?>("licenseType" to body.str("licenseType"), "licenseIssueYear" to body.int("licenseIssueYear"),
                "gender" to body.str("gender"), "birthYear" to body.int("birthYear"))
            if (profile.values.any { it == null }) throw invalid("licenseType, licenseIssueYear, gender and birthYear are needed")
            user.publicProfile = profile; user.lastModified = now()
            ok()
        }
        // Phone numbers of Canada only; a 4-digit code (the app types it in four fields) goes out by SMS at most once a minute, five times a day.
        router.post("api/v0/users/phonenumberverification/sms") { c ->
            val user = backend.user(c)
            val digits = c.json().str("phoneNumber").orEmpty().filter { it.isDigit() }.removePrefix("1").takeIf { it.length == 10 }
                ?: throw invalid("A 10-digit number is needed")
            if (digits.take(3) !in canadianAreaCodes) return@post Reply.json(errorBody("NotAllowed", "Not a Canadian number"))
            val recent = user.phoneRequests.filter { Duration.between(it, Instant.now()) < Duration.ofDays(1) }
            if (recent.size >= 5) return@post Reply.json(errorBody("LimitExceeded", "Too many codes today"))
            val wait = recent.lastOrNull()?.let { 60 - Duration.between(it, Instant.now()).seconds }?.takeIf { it > 0 }
            if (wait != null) return@post Reply.json(errorBody("RequestDenied", "Wait before asking again") + ("secondsToNextRequest" to wait.toInt()))
            user.phoneRequests += Instant.now()
            user.pendingPhone = "+1$digits"; user.pendingPhoneCode = code(4); user.pendingPhoneAt = Instant.now()
            state.outbox += Outgoing(user.pendingPhone!!, "SMS", "Your Sense code is ${user.pendingPhoneCode}", user.pendingPhoneCode)
            ok("secondsToNextRequest" to 60)
        }
        router.post("api/v0/users/registerrewardemail") { c ->
            val user = backend.user(c)
            val email = c.json().str("email")?.takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) } ?: throw invalid("A valid email is needed")
            user.rewardEmail = email; user.rewardEmailVerified = false; user.rewardEmailCode = code(6)
            state.outbox += Outgoing(email, "REWARD_EMAIL", "Your verification code is ${user.rewardEmailCode}", user.rewardEmailCode)
            ok()
        }
        router.post("api/v0/users/verifyrewardemail") { c ->
            val user = backend.user(c)
            if (user.rewardEmailCode == null) throw ApiError(200, "NotFound", "No email to verify")
            if (c.json().str("code") != user.rewardEmailCode) throw invalid("The code does not match")
            user.rewardEmailVerified = true; user.rewardEmailCode = null
            ok()
        }

        router.get("api/v0/rewards/perk/{perkId}/progress") { c ->
            val user = backend.user(c)
            val def = state.perkDefs.firstOrNull { it.id.toString() == c.param("perkId") } ?: throw notFound("Perk ${c.param("perkId")}")
            val month = YearMonth.now(ZoneOffset.UTC)
            val trips = state.scoredTrips(user, month)
            val rules = when (def.id) {
                201 -> listOf(Triple("Trips scoring 80 or more", trips.count { it.overall >= 80 }, 5))
                202 -> state.challengeRules(user, month)
                203 -> listOf(Triple("Your place this month", state.position(user, month) ?: 0, 3))
                else -> listOf(Triple("Score 80 this month", state.monthScore(user, month)?.roundToInt() ?: 0, 80))
            }
            ok("amount" to if (def.id == 204) state.cashbackBalance(user) else state.earnedPerks(user).count { it.perk === def }.toDouble(),
                "amountList" to def.amounts.map { (level, amount) -> mapOf("level" to level, "amount" to amount, "imageUrl" to sense.image("perk-${def.id}"), "tierTitle" to def.name) },
                "logoUrl" to sense.image("partner-${def.partner}"), "footnotes" to def.description, "perkId" to def.id, "title" to def.name,
                "subtitle" to def.description, "backgroundUrl" to sense.image("perk-${def.id}"),
                "rules" to rules.map { (title, progress, goal) -> mapOf("title" to title, "progress" to progress, "goal" to goal, "displayType" to "Bar", "subtitle" to "$progress / $goal") })
        }
        router.put("api/v0/rewards/perk/{perkId}/redeem") { c ->
            val user = backend.user(c)
            val amount = c.json().double("donationAmount")?.takeIf { it > 0 } ?: throw invalid("donationAmount must be positive")
            val r = sense.redeem(user, c.param("perkId").toInt(), amount)
            ok("reward" to mapOf("id" to r.id, "daysLeft" to 30, "securityAnswer" to r.securityAnswer))
        }

        router.get("api/v1/trips/logbook") { c ->
            val user = backend.user(c)
            // The app reads pendingForDriverSelection inverted (TripListMapper): true once the driver answered
            // (here, by passenger flag, or through the portal by transport mode).
            ok("trips" to state.tripsOf(user).map { t ->
                linkedMapOf("distracted" to (t.distractedSeconds > 0), "id" to t.id, "lastModified" to iso(t.lastModified), "overallScore" to t.overall.toDouble(),
                    "pendingForDriverSelection" to (t.passengerFlag != null || t.transportMode != "DRIVER"), "summaryId" to t.summaryId, "tripEndDateTime" to iso(t.end),
                    "tripStartDateTime" to iso(t.start), "remainingTime" to null, "stars" to if (t.overall >= 90) 1 else 0)
            })
        }
        router.post("api/v0/trips/detection") { c ->
            val user = backend.user(c)
            user.tripDetectionEnabled = c.json().bool("isToggleEnabled") ?: throw invalid("isToggleEnabled is missing")
            ok("isToggleEnabled" to user.tripDetectionEnabled)
        }

        router.post("api/v0/insurance/login") { c ->
            val (user, customer) = login(c)
            if (customer.autoPolicies.isEmpty()) throw ApiError(200, "NoActiveInsurancePolicies", "No active auto policy")
            ok("policies" to customer.autoPolicies.map { withStatus(it, user) })
        }
        router.post("api/v0/insurance/cyrano/login") { c -> login(c); Reply.empty() } // the app takes only an empty answer as signed in
        router.post("api/v0/insurance/link") { c ->
            val user = backend.user(c)
            val id = c.json().str("policyId") ?: throw invalid("policyId is missing")
            val policy = insurer(user).autoPolicies.firstOrNull { policyKey(it) == id || it["policyId"]?.toString() == id } ?: throw notFound("Policy $id")
            if (status(policy, user) == "LinkedToAnotherAccount") throw ApiError(200, "AlreadyExists", "The policy is linked to another account")
            user.linkedPolicy = policyKey(policy)
            Reply.empty() // the app takes only an empty answer as connected
        }
        router.get("api/v0/insurance/isLinked") { c -> linkStatus(backend.user(c)) }
        router.get("api/v0/insurance/policy") { c -> linkStatus(backend.user(c)) }
        router.delete("api/v0/insurance/{id}") { c ->
            val user = backend.user(c)
            if (user.linkedPolicy != c.param("id")) throw notFound("Linked policy ${c.param("id")}")
            user.linkedPolicy = null
            ok()
        }
        router.get("api/v0/insurance/cyrano/info") { c -> backend.user(c); infoLinks() }
        router.get("api/v0/insurance/cyrano/policy") { c ->
            val user = backend.user(c); val customer = insurer(user)
            ok("autoPolicies" to customer.autoPolicies.map { withStatus(it, user) }, "homePolicies" to customer.homePolicies)
        }
        router.get("api/v0/insurance/cyrano/policy/type/auto") { c ->
            val user = backend.user(c); ok("autoPolicies" to insurer(user).autoPolicies.map { withStatus(it, user) })
        }
        router.get("api/v0/insurance/cyrano/policy/type/home") { c -> ok("homePolicies" to insurer(backend.user(c)).homePolicies) }
        router.get("api/v0/insurance/cyrano/policy/type/{type}/documents") { c ->
            // The app asks by policy type ("auto", "home"): the documents its policies of that type have.
            val customer = insurer(backend.user(c))
            val p = when (c.param("type")) {
                "auto" -> customer.autoPolicies.firstOrNull()
                "home" -> customer.homePolicies.firstOrNull()
                else -> policies(customer).firstOrNull { policyKey(it) == c.param("type") }
            } ?: throw notFound("Policy")
            ok("documents" to documents(p))
        }
        router.get("api/v0/insurance/cyrano/policy/{policyId}/document/{docType}") { c ->
            val p = policies(insurer(backend.user(c))).firstOrNull { policyKey(it) == c.param("policyId") } ?: throw notFound("Policy")
            val doc = documents(p).firstOrNull { it["documentId"] == c.param("docType") } ?: throw notFound("Document")
            Reply.bytes(pdf(listOf(doc["documentName"].toString(), "Policy ${policyKey(p)}") + p.entries.map { "${it.key}: ${it.value}" }), "application/pdf")
        }
        router.get("api/v0/insurance/cyrano/cashback") { c ->
            val user = backend.user(c)
            val policy = user.linkedPolicy?.let { key -> allAutoPolicies().firstOrNull { policyKey(it) == key } } ?: throw notFound("Linked policy")
            val items = state.earnedPerks(user).filter { it.perk.id == 204 }
            ok("linkedPolicy" to withStatus(policy, user), "items" to items.map { mapOf("amount" to it.amount, "dateEarned" to iso(it.at)) },
                "total" to items.sumOf { it.amount ?: 0.0 })
        }

        router.post("api/v0/insurance/cyrano/policy/expressclaim/create") { c ->
            val user = backend.user(c)
            val request = c.json().toPlain() as Map<String, Any?>
            if (request["policyId"] == null && request["policyNumber"] == null) throw invalid("policyId or policyNumber is needed")
            val claim = Claim(state.nextId(), user, request)
            state.claims[claim.id] = claim
            ok("claimId" to claim.id, "result" to "Created")
        }
        router.post("api/v0/insurance/cyrano/policy/expressclaim/update") { c ->
            val body = c.json()
            val claim = claimOf(backend.user(c), body.int("claimId"))
            body.str("description")?.let { claim.description = it }
            body.str("quantityDamaged")?.let { claim.quantityDamaged = it }
            ok("claimId" to claim.id, "claimReferenceCode" to claim.reference, "result" to "Updated")
        }
        router.post("api/v0/insurance/cyrano/policy/expressclaim/submit") { c ->
            val user = backend.user(c)
            val claim = claimOf(user, c.json().int("claimId"))
            if (claim.status != "Draft") throw ApiError(200, "AlreadyExists", "The claim was submitted")
            claim.status = "Submitted"; claim.fileNumber = claim.reference
            state.notify(user, "Claim ${claim.fileNumber} received", "Your claim was submitted", "<p>We received claim ${claim.fileNumber}.</p>")
            ok("message" to "Claim ${claim.fileNumber} submitted", "success" to true)
        }
        router.post("api/v0/insurance/cyrano/policy/expressclaim/email") { c ->
            val body = c.json()
            val claim = claimOf(backend.user(c), body.int("claimId"))
            val email = body.str("email") ?: throw invalid("email is missing")
            state.outbox += Outgoing(email, "CLAIM", "Claim ${claim.reference}: ${claim.description.orEmpty()}", null)
            ok("message" to "Sent to $email", "success" to true)
        }
        router.get("api/v0/insurance/cyrano/policy/expressclaim/contractors") { c ->
            ok("contractorList" to (backend.user(c).insurer?.contractors ?: emptyList()))
        }
        router.post("api/v0/insurance/cyrano/policy/expressclaim/detail/{kind}") { c -> upload(c) }
        router.delete("api/v0/insurance/cyrano/policy/expressclaim/detail/{kind}") { c ->
            val user = backend.user(c)
            val claim = state.claims.values.lastOrNull { it.user === user && it.status == "Draft" } ?: throw notFound("Draft claim")
            ok("success" to claim.documents.removeAll { it.kind == c.param("kind") })
        }
        router.get("api/v0/insurance/cyrano/policy/claim") { c ->
            val user = backend.user(c)
            val claims = state.claims.values.filter { it.user === user && it.fileNumber != null }
            fun split(list: List<Claim>) = mapOf("autoClaims" to list.filter { !it.isHome }.map(::claimSummary), "homeClaims" to list.filter { it.isHome }.map(::claimSummary))
            ok("activeClaims" to split(claims.filter { it.status != "Resolved" }), "resolvedClaims" to split(claims.filter { it.status == "Resolved" }))
        }
        router.post("api/v0/insurance/cyrano/policy/claim") { c ->
            val user = backend.user(c)
            val fileNumber = c.json().str("fileNumber")
            val claim = state.claims.values.firstOrNull { it.user === user && it.fileNumber == fileNumber } ?: throw notFound("Claim $fileNumber")
            val uploaded = claim.documents.map { it.kind }.toSet()
            ok("claimType" to if (claim.isHome) "HOME" else "AUTO", "contactEmail" to user.email,
                "dateOfLoss" to ((claim.request["claimDate"] as? String)?.let { runCatching { iso(OffsetDateTime.parse(it, claimDateFormat)) }.getOrNull() } ?: iso(now())),
                "details" to claim.description.orEmpty(), "fileNumber" to claim.fileNumber, "claimStatus" to if (claim.status == "Resolved") "Resolved" else "Open",
                "pendingDocuments" to documentKinds.getValue(claim.isHome).filter { it !in uploaded }.map { mapOf("documentName" to it) },
                "availableDocuments" to claim.documents.map {
                    mapOf("documentName" to it.name, "isDigital" to true, "isVisible" to true, "receivedDate" to iso(it.received))
                })
        }
    }

    companion object {
        /** Area codes of Canada. */
        val canadianAreaCodes = setOf("204", "226", "236", "249", "250", "263", "289", "306", "343", "354", "365", "367", "368", "382",
            "403", "416", "418", "428", "431", "437", "438", "450", "468", "474", "506", "514", "519", "548", "579", "581", "584", "587",
            "604", "613", "639", "647", "672", "683", "705", "709", "742", "753", "778", "780", "782", "807", "819", "825", "867", "873",
            "879", "902", "905")

        /** A one-page PDF with the given lines of text. */
        fun pdf(lines: List<String>): ByteArray {
            val text = lines.joinToString(" T* ") { "(" + it.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj" }
            val stream = "BT /F1 11 Tf 14 TL 50 780 Td $text ET"
            val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length ${stream.length} >>\nstream\n$stream\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }
    }
}
