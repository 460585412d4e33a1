package com.melriro.mobile.android.portal.device

/**
 * This object defines a device, containing information relevant to device activation state, push
 * notifications and associated data collection.
 *
 * The instance variables of this object are set by reading and parsing a server response map
 * for a device.
 */
class Device(map: Map<String, Any>) {
    /**
     * Each field uses a safe cast, so a missing key or a value of another type yields null rather
     * than throwing.
     */
    internal val enrollmentDeviceId = map["enrollmentDeviceId"] as? String
    internal val pushNotificationToken = map["pushNotificationToken"] as? String
    val identifier = map["identifier"] as? String
    /**
     * A missing or non-Boolean value reads as inactive.
     */
    val dataCollectionIsActive = map["activeForDataCollection"] as? Boolean ?: false
    internal val deviceType = map["deviceType"] as? String
    internal val serialNumber = map["serialNumber"] as? String
    /**
     * Defaults to false on a missing or non-Boolean value.
     */
    internal val pushNotificationsAreEnabled = map["enablePushNotifications"] as? Boolean ?: false
}
