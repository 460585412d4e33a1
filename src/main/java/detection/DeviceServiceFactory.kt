package detection

import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.portal.device.DeviceService

/**
 * Makes the portal's device service (device activation) for a user's identity.
 */
class DeviceServiceFactory {
    fun create(identity: Identity): DeviceService = DeviceService(identity)
}
