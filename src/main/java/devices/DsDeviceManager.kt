package devices

import android.content.Context
import app.result.DsResult
import app.scan.DeviceScanner
import app.scan.ScanResultJson
import app.scanner.ScanListener
import scanning.DeviceScanListener
import java.util.concurrent.ConcurrentHashMap

/**
 * Scans for the user's devices through DeviceScanner. Each scan ends exactly once for its
 * listener: when the scanners finish, or earlier through stopScan.
 */
object DsDeviceManager {

    private val activeScans = ConcurrentHashMap<DeviceScanListener, ScanListener>()

    /**
     * The devices found by earlier scans.
     */
    fun registeredDevices(): List<ScanResultJson> = DeviceScanner.getDiscoveredDevices().toList()

    /**
     * Scans for the given devices, or for any when devices is null, for at most timeout
     * milliseconds. The devices found are reported before the end of the scan.
     */
    fun startScan(context: Context, devices: List<ScanResultJson>?, timeout: Long, listener: DeviceScanListener) {
        val relay = object : ScanListener {
            override fun onScanFinished(status: DsResult) {
                // A scan already ended by stopScan reports nothing more.
                if (!activeScans.remove(listener, this)) return
                DeviceScanner.getDiscoveredDevices()
                    .filter { devices == null || devices.contains(it) }
                    .forEach { listener.onDeviceUpdated(it) }
                listener.onScanFinished(status)
            }
        }
        activeScans[listener] = relay
        DeviceScanner.scan(context, devices, timeout, relay)
    }

    /**
     * Ends the listener's scan now; its onScanFinished runs here and not again later.
     */
    fun stopScan(context: Context, listener: DeviceScanListener) {
        if (activeScans.remove(listener) != null) {
            listener.onScanFinished(DsResult.EMPTY)
        }
    }
}
