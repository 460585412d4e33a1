package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandIn
import java.io.File

/**
 * The app's start, as a phone starts it: the application that the manifest names, then the launcher
 * activity, then each activity that the app itself starts, with the stand-in backend running. It
 * prints the texts of the screen it reaches and writes its screenshot to target/start/screen.png.
 * With -Dstart.email=<address> it starts signed in as that account (when new, made as sign-up and
 * the emailed verification link leave it), as a phone that signed in before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTheApp {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        System.getProperty("start.email")?.let { email ->
            runCatching { StandIn.signIn(email) }.getOrElse { StandIn.verifyEmail(email, StandIn.newUser(email)) }
            val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
            StandIn.idleUntil { signIn.isComplete }
        }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        val seen = mutableListOf<String>()
        while (intent != null && seen.size < 10) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(type, intent).setup().get()
            seen += type.simpleName
            settle()
            intent = shadowOf(app).nextStartedActivity
        }
        val reached = screen!!
        println("Screens: " + seen.joinToString(" -> "))
        val texts = texts(reached.window.decorView)
        println("Texts of ${reached.javaClass.simpleName}:")
        texts.forEach { println("  $it") }
        val root = reached.window.decorView
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        assertTrue("the app reached no screen with text", texts.isNotEmpty())
    }

    /**
     * Lets the app's background work and the main looper run until the screen starts another one,
     * or for at most 10 s (the splash screen stays at least 2 s).
     */
    private fun settle() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(app).peekNextStartedActivity() != null) return
            Thread.sleep(25)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode, Rect(0f, 0f, view.view.width.toFloat(), view.view.height.toFloat()))
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString())
    }

    /** The texts of a compose screen, from its semantics: those of nodes on the [screen] (a hidden sheet lies below it). */
    private fun texts(node: SemanticsNode, screen: Rect): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().takeIf { node.boundsInRoot.overlaps(screen) }.orEmpty().map { it.text }.filter { it.isNotBlank() } +
            node.children.flatMap { texts(it, screen) }
}
