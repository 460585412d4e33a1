/*
 * Builds the user-scoped device path and the action query for device requests. The private
 * constructor means instances come only from the three companion factories, each of which fixes a
 * RequestType. All three request types share one path and differ only in their query.
 */
package com.melriro.mobile.android.portal.trip

import com.melriro.mobile.android.portal.URLComposer
import com.melriro.mobile.android.portal.device.DeviceService

class DeviceComposer private constructor(
  private val requestType: RequestType,
  private val deviceIdentifier: String,
  val activationMode: DeviceService.ActivationMode? = null
) : URLComposer {

  /**
   * Only ACTIVATE reads activationMode. For example, ACTIVATE with ACTIVATE_LIMIT_ONE yields
   * "action=activateLimitOne", while RESOURCE yields no query. The else branch returns null for a
   * null mode or for any other value.
   */
  override val query: String? get() {
    return when (this.requestType) {
      RequestType.ACTIVATE -> when (this.activationMode) {
        DeviceService.ActivationMode.ACTIVATE -> "action=activate"
        DeviceService.ActivationMode.ACTIVATE_LIMIT_ONE -> "action=activateLimitOne"
        DeviceService.ActivationMode.ACTIVATE_ONLY_IF_NO_ACTIVE_DEVICE -> "action=activateOnlyIfNoActiveDevice"
        else -> null
      }
      RequestType.DEACTIVATE -> "action=deactivate"
      RequestType.RESOURCE -> null
    }
  }

  override fun createPath(userID: String): String {
    return "users/$userID/devices/$deviceIdentifier"
  }

  enum class RequestType {
    ACTIVATE,
    DEACTIVATE,
    RESOURCE;
  }

  companion object {

    fun ACTIVATE(deviceIdentifier: String, activationMode: DeviceService.ActivationMode): DeviceComposer =
        DeviceComposer(RequestType.ACTIVATE, deviceIdentifier, activationMode)

    fun DEACTIVATE(deviceIdentifier: String): DeviceComposer =
        DeviceComposer(RequestType.DEACTIVATE, deviceIdentifier)

    fun RESOURCE(deviceIdentifier: String): DeviceComposer =
        DeviceComposer(RequestType.RESOURCE, deviceIdentifier)
  }
}
