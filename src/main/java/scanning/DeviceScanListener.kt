package scanning

import app.scan.ScanResultJson
import app.scanner.ScanListener

/**
 * Hears about the devices a scan finds, then once that the scan has ended.
 */
interface DeviceScanListener : ScanListener {
    fun onDeviceUpdated(device: ScanResultJson?)
}
