package start

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.security.ProviderInstaller
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's Google Play services, as far as the app's screens ask them to install the security
 * provider: the host JVM's own security providers are already in place, so the install succeeds,
 * and the listener hears it on the main thread as it does on a phone.
 */
@Implements(ProviderInstaller::class)
class PlayServicesProviderInstaller {
    companion object {
        @JvmStatic
        @Implementation
        fun installIfNeededAsync(context: Context, listener: ProviderInstaller.ProviderInstallListener) {
            Handler(Looper.getMainLooper()).post { listener.onProviderInstalled() }
        }
    }
}
