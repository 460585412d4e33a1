package standin

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.services.onlia.sense.R
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import standin.backend.Reply
import standin.backend.StandInBackend

/**
 * The stand-in backend for the tests: started once, its addresses set as the settings the app
 * reads (system properties), and a few calls to prepare what the app itself never sends.
 */
object StandIn {

    val backend: StandInBackend by lazy {
        StandInBackend.fromSettings().start().also { b -> b.settings().forEach { (k, v) -> System.setProperty(k, v) } }
    }

    private val http = OkHttpClient()

    fun call(method: String, path: String, body: Any? = null, token: String? = null): JsonElement {
        val request = Request.Builder().url(backend.url(path))
            .method(method, body?.let { Reply.gson.toJson(it).toRequestBody("application/json".toMediaType()) })
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
    }

    /** Signs in with the sign-in service (a new account when asked), giving the ID token. */
    fun signIn(email: String, create: Boolean = false): String =
        call("POST", "identity/v1/accounts:" + if (create) "signUp" else "signInWithPassword",
            mapOf("email" to email, "password" to "secret-1")).asJsonObject["idToken"].asString

    /** A signed-up account with its Sense user, as sign-up leaves it: the ID token. */
    fun newUser(email: String): String = signIn(email, create = true).also {
        call("POST", "api/v0/users", mapOf("user" to mapOf("firstName" to email.substringBefore('@'), "lastName" to "Test", "email" to email)), it)
    }

    /** Verifies the account's email with the code that the sign-in service mails for it. */
    fun verifyEmail(email: String, token: String) {
        call("POST", "identity/v1/accounts:sendOobCode", mapOf("requestType" to "VERIFY_EMAIL", "idToken" to token))
        val code = call("GET", "identity/v1/oobCodes").asJsonObject["oobCodes"].asJsonArray
            .map { it.asJsonObject }.last { it["email"].asString == email }["oobCode"].asString
        call("POST", "identity/v1/accounts:update", mapOf("oobCode" to code))
    }

    /**
     * Signs in as a user does, on the app's sign-in screen (email, continue, password, sign in),
     * so that the app stores the user as its sign-in does; done when the app moves on.
     */
    fun signInWithTheApp(email: String): android.content.Intent {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val screen = org.robolectric.Robolectric.buildActivity(com.cyrano.sense.presentation.feature.LoginActivity::class.java).setup().get()
        fun nodes(view: android.view.View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { all(it) }
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun node(text: String, action: SemanticsPropertyKey<*>): SemanticsNode {
            var found: SemanticsNode? = null
            idleUntil { found = nodes(screen.window.decorView).firstOrNull { n -> action in n.config && texts(n).any { it.equals(text, true) } }; found != null }
            return found!!
        }
        fun type(label: Int, value: String) = node(app.getString(label), SemanticsActions.SetText).config.let {
            it.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke(); shadowOf(Looper.getMainLooper()).idle()
            it[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        }
        fun tap(label: Int) = node(app.getString(label), SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        type(R.string.hint_email, email); tap(R.string.continue_label)
        type(R.string.hint_password, "secret-1"); tap(R.string.sign_in)
        var next: android.content.Intent? = null
        idleUntil { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * A trip recorded for the user, ending [hoursBeforeNoon] before noon (UTC) of today: whatever the
     * hour a test runs at, the default is a trip of this month that starts by day (05:00 to 22:00,
     * which the backend scores as such), and so is each of up to six hours before noon.
     */
    fun trip(email: String, km: Double, brakings: Int = 0, hoursBeforeNoon: Long = 1): Int {
        val utc = java.time.ZoneOffset.UTC
        val end = java.time.LocalDate.now(utc).atTime(12, 0).atOffset(utc).minusHours(hoursBeforeNoon)
        return call("POST", "standin/trips", mapOf("email" to email, "start" to end.minusMinutes(20).toString(), "end" to end.toString(),
            "km" to km, "maxKmh" to 110, "brakings" to brakings, "endLat" to 45.5, "endLon" to -73.6)).asJsonObject["tripId"].asInt
    }

    /** The sign-in service as the app sees it: signed in with the given token, or nobody when null. */
    fun firebaseAuth(token: () -> String?): FirebaseAuth = object : FirebaseAuth() {
        override fun getCurrentUser(): FirebaseUser? = token()?.let { idToken ->
            object : FirebaseUser() {
                override fun getIdToken(forceRefresh: Boolean) = Tasks.forResult(GetTokenResult(idToken))
                override fun getUid() = unused()
                override fun getEmail() = unused()
                override fun getDisplayName() = unused()
                override fun getPhotoUrl() = unused()
                override fun isEmailVerified() = true
                override fun getProviderData() = unused()
                override fun getProviderId() = unused()
                override fun sendEmailVerification(settings: ActionCodeSettings) = unused()
                override fun reauthenticateAndRetrieveData(credential: AuthCredential) = unused()
                override fun reload() = unused()
                override fun updatePassword(password: String) = unused()
                override fun delete() = unused()
            }
        }
        override fun fetchSignInMethodsForEmail(email: String) = unused()
        override fun createUserWithEmailAndPassword(email: String, password: String) = unused()
        override fun signInWithEmailAndPassword(email: String, password: String) = unused()
        override fun signInWithCredential(credential: AuthCredential) = unused()
        override fun sendPasswordResetEmail(email: String, settings: ActionCodeSettings) = unused()
        override fun signOut() = unused()
    }

    /** What the clients under test never ask of the sign-in service. */
    private fun unused(): Nothing = throw UnsupportedOperationException("not used by these tests")

    /** Runs the main looper (where the app delivers results) until [done]. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
