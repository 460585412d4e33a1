// Stand-in for the monitoring SDK's SystemInfoProvider, which is not on the build's class path. Only the members
// the app reads are here.
package systeminfo

interface SystemInfoProvider {
    val latestSystemInfo: SystemInfo
}

data class SystemInfo(
    val batteryLevel: Int,
    val isPluggedIn: Boolean,
    val isLowPowerMode: Boolean,
    val isDeviceIdle: Boolean
)
