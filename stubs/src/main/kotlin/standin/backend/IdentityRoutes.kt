// Stand-in backend (stands in for the sign-in service, Firebase Authentication, which cannot be
// had here): accounts with email and password or a Google identity, ID and refresh tokens, and
// the emails with codes that reset a password or verify an address. The calls and their bodies
// follow Firebase Auth's REST API (identitytoolkit accounts:* and securetoken token), so that the
// FirebaseAuth stand-in can sign in here; the ID tokens are the bearer tokens of the Sense API.
package standin.backend

import java.time.Instant
import java.util.UUID

class IdentityRoutes(private val backend: StandInBackend) {
    private val state get() = backend.state

    private fun fail(message: String): Nothing = throw IdentityError(message)

    class IdentityError(message: String) : RuntimeException(message)

    private fun handler(block: (Call) -> Map<String, Any?>): (Call) -> Reply = { call ->
        try {
            Reply.json(block(call))
        } catch (e: IdentityError) {
            Reply.json(mapOf("error" to mapOf("code" to 400, "message" to e.message,
                "errors" to listOf(mapOf("message" to e.message, "domain" to "global", "reason" to "invalid")))), 400)
        }
    }

    private fun byEmail(email: String?) = state.accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    /** A new sign-in of the account: tokens of its earlier sign-ins now belong to another device. */
    private fun signIn(account: Account, isNew: Boolean): Map<String, Any?> {
        account.signIns++
        return tokens(account, account.signIns) + mapOf("localId" to account.uid, "email" to account.email,
            "displayName" to account.displayName, "registered" to !isNew, "isNewUser" to isNew, "providerId" to account.provider)
    }

    private fun tokens(account: Account, signIn: Int): Map<String, Any?> {
        val idToken = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
        val refreshToken = UUID.randomUUID().toString()
        state.sessions[idToken] = Session(account, signIn, Instant.now().plus(state.tokenLifetime))
        state.refreshTokens[refreshToken] = account to signIn
        return mapOf("idToken" to idToken, "refreshToken" to refreshToken, "expiresIn" to state.tokenLifetime.seconds.toString())
    }

    private fun accountOf(idToken: String?): Account =
        (state.sessions[idToken]?.takeIf { Instant.now().isBefore(it.expiresAt) }?.account ?: fail("INVALID_ID_TOKEN"))
            .also { if (it.uid !in state.accounts) fail("USER_NOT_FOUND") }

    private fun describe(account: Account) = mapOf("localId" to account.uid, "email" to account.email,
        "emailVerified" to account.emailVerified, "displayName" to account.displayName,
        "providerUserInfo" to listOf(mapOf("providerId" to account.provider, "email" to account.email)))

    private fun sendCode(account: Account, requestType: String) {
        val code = UUID.randomUUID().toString()
        state.oobCodes += mapOf("email" to account.email, "requestType" to requestType, "oobCode" to code,
            "oobLink" to backend.url("identity/v1/action?mode=$requestType&oobCode=$code"))
        state.outbox += Outgoing(account.email, requestType, "Your code: $code", code)
    }

    private fun useCode(code: String?, requestType: String): Account {
        val entry = state.oobCodes.firstOrNull { it["oobCode"] == code && it["requestType"] == requestType } ?: fail("INVALID_OOB_CODE")
        state.oobCodes -= entry
        return byEmail(entry["email"] as String) ?: fail("EMAIL_NOT_FOUND")
    }

    fun register(router: Router) {
        router.post("identity/v1/accounts:signUp", handler { call ->
            val body = call.json()
            val email = body.str("email")?.trim() ?: fail("MISSING_EMAIL")
            val password = body.str("password") ?: fail("MISSING_PASSWORD")
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail("INVALID_EMAIL")
            if (password.length < 6) fail("WEAK_PASSWORD : Password should be at least 6 characters")
            if (byEmail(email) != null) fail("EMAIL_EXISTS")
            val account = Account(UUID.randomUUID().toString().replace("-", "").take(28), email, password, "password")
            account.displayName = body.str("displayName")
            state.accounts[account.uid] = account
            signIn(account, isNew = true)
        })
        router.post("identity/v1/accounts:signInWithPassword", handler { call ->
            val body = call.json()
            val account = byEmail(body.str("email")) ?: fail("EMAIL_NOT_FOUND")
            if (account.password == null || account.password != body.str("password")) fail("INVALID_PASSWORD")
            signIn(account, isNew = false)
        })
        // A Google identity: the postBody carries the provider and the identity's email (and name).
        router.post("identity/v1/accounts:signInWithIdp", handler { call ->
            val post = Call.parseQuery(call.json().str("postBody"))
            val provider = post["providerId"]?.firstOrNull() ?: fail("INVALID_IDP_RESPONSE")
            val email = post["email"]?.firstOrNull() ?: fail("INVALID_IDP_RESPONSE")
            val existing = byEmail(email)
            if (existing != null && existing.provider != provider) {
                mapOf("needConfirmation" to true, "email" to email, "providerId" to provider, "verifiedProvider" to listOf(existing.provider))
            } else {
                val account = existing ?: Account(UUID.randomUUID().toString().replace("-", "").take(28), email, null, provider).also {
                    it.emailVerified = true
                    it.displayName = post["name"]?.firstOrNull()
                    state.accounts[it.uid] = it
                }
                signIn(account, isNew = existing == null)
            }
        })
        router.post("identity/v1/accounts:createAuthUri", handler { call ->
            val account = byEmail(call.json().str("identifier"))
            val methods = listOfNotNull(account?.provider)
            mapOf("registered" to (account != null), "signinMethods" to methods, "allProviders" to methods)
        })
        router.post("identity/v1/accounts:sendOobCode", handler { call ->
            val body = call.json()
            val type = body.str("requestType") ?: fail("MISSING_REQ_TYPE")
            val account = if (type == "VERIFY_EMAIL") accountOf(body.str("idToken")) else byEmail(body.str("email")) ?: fail("EMAIL_NOT_FOUND")
            sendCode(account, type)
            mapOf("email" to account.email)
        })
        router.post("identity/v1/accounts:resetPassword", handler { call ->
            val body = call.json()
            val account = useCode(body.str("oobCode"), "PASSWORD_RESET")
            val password = body.str("newPassword") ?: fail("MISSING_PASSWORD")
            if (password.length < 6) fail("WEAK_PASSWORD : Password should be at least 6 characters")
            account.password = password
            // A new password ends the sign-ins made with the old one.
            account.signIns++
            mapOf("email" to account.email, "requestType" to "PASSWORD_RESET")
        })
        router.post("identity/v1/accounts:update", handler { call ->
            val body = call.json()
            val account = body.str("oobCode")?.let { code -> useCode(code, "VERIFY_EMAIL").also { it.emailVerified = true } }
                ?: accountOf(body.str("idToken")).also { account ->
                    body.str("email")?.let { email ->
                        if (byEmail(email)?.takeIf { it !== account } != null) fail("EMAIL_EXISTS")
                        account.email = email; account.emailVerified = false
                    }
                    body.str("password")?.let { account.password = it }
                    body.str("displayName")?.let { account.displayName = it }
                }
            describe(account) + (body.str("idToken")?.let { tokens(account, account.signIns) } ?: emptyMap())
        })
        router.post("identity/v1/accounts:lookup", handler { call ->
            mapOf("users" to listOf(describe(accountOf(call.json().str("idToken")))))
        })
        router.post("identity/v1/accounts:delete", handler { call ->
            val account = accountOf(call.json().str("idToken"))
            state.accounts.remove(account.uid)
            account.signIns++
            emptyMap()
        })
        // Refresh: new tokens for the same sign-in, unless the account signed in elsewhere since.
        router.post("identity/v1/token", handler { call ->
            val form = if (call.header("Content-Type").orEmpty().contains("json")) call.json().entrySet().associate { it.key to it.value.asString }
            else Call.parseQuery(call.text()).mapValues { it.value.first() }
            val (account, signIn) = state.refreshTokens[form["refresh_token"]] ?: fail("INVALID_REFRESH_TOKEN")
            if (account.uid !in state.accounts) fail("USER_NOT_FOUND")
            if (signIn != account.signIns) fail("TOKEN_EXPIRED")
            val t = tokens(account, signIn)
            mapOf("id_token" to t["idToken"], "refresh_token" to t["refreshToken"], "expires_in" to t["expiresIn"],
                "token_type" to "Bearer", "user_id" to account.uid)
        })
        // Like the Firebase emulator's list of out-of-band codes: what the emails would carry.
        router.get("identity/v1/oobCodes") { Reply.json(mapOf("oobCodes" to state.oobCodes)) }
    }
}
