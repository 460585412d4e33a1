package app.scanner

import app.result.DsResult

/**
 * Told once when a device scan has ended, with the scan's outcome.
 */
interface ScanListener {
    fun onScanFinished(status: DsResult)
}
