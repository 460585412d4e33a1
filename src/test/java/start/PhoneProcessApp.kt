package start

import android.content.pm.PackageManager
import android.content.ContentProvider
import com.cyrano.sense.CyranoApp
import org.robolectric.Robolectric
import standin.StandIn

/**
 * CyranoApp as a phone's process starts it: Android creates the content providers that the
 * manifest declares (androidx.startup's, which initializes WorkManager) before Application.onCreate;
 * Robolectric, the host here, does not (robolectric/robolectric#8461), so this does that step first.
 * The stand-in backend runs by then, its addresses set as the settings that the app reads.
 */
class PhoneProcessApp : CyranoApp() {
    override fun onCreate() {
        StandIn.backend
        // A phone has an ANDROID_ID (the app sends it with each call to the backend); Robolectric sets none.
        android.provider.Settings.Secure.putString(contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e1a0d0c0b0a0f00")
        val providers = packageManager
            .getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
        super.onCreate()
    }
}
