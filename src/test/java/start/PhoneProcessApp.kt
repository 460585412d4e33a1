package start

import android.content.pm.PackageManager
import android.content.ContentProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cyrano.sense.CyranoApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandIn

/**
 * CyranoApp as a phone's process starts it: Android creates the content providers that the
 * manifest declares (androidx.startup's, which initializes WorkManager) before Application.onCreate;
 * Robolectric, the host here, does not (robolectric/robolectric#8461), so this does that step first.
 * The stand-in backend runs by then, its addresses set as the settings that the app reads, and the
 * phone's network reaches the internet (Robolectric's default network has no capabilities).
 */
class PhoneProcessApp : CyranoApp() {
    override fun onCreate() {
        StandIn.backend
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            shadowOf(ShadowNetworkCapabilities.newInstance()).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        val providers = packageManager
            .getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
        super.onCreate()
    }
}
