package start

import android.content.pm.PackageManager
import android.content.ContentProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.provider.Settings
import com.cyrano.sense.CyranoApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import standin.StandIn

/**
 * CyranoApp as a phone's process starts it: Android creates the content providers that the
 * manifest declares (androidx.startup's) before Application.onCreate;
 * Robolectric, the host here, does not (robolectric/robolectric#8461), so this does that step first.
 * The stand-in backend runs by then, its addresses set as the settings that the app reads. The
 * phone's own state that Robolectric leaves unset comes first: a network, an ANDROID_ID, the process name.
 */
class PhoneProcessApp : CyranoApp() {
    override fun onCreate() {
        StandIn.backend
        val connectivity = getSystemService(ConnectivityManager::class.java)!! // the phone is online (Wi-Fi, validated)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5e75e0a1dd00b1e5") // every phone has one
        applicationInfo.processName = packageName // the default process's name, as Android gives it (WorkManager runs there only)
        val providers = packageManager
            .getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
        super.onCreate()
    }
}
