package app.scanner

import android.content.Context
import app.scan.ScanResultJson

/**
 * A scanner for one kind of device.
 */
interface ScannerApi {
    /**
     * Readies the scanner, for example by asking for what it needs; the listener hears when this
     * is done.
     */
    fun prepare(context: Context, listener: ScanListener)

    /**
     * Scans for the given devices, or for any when devices is null, for at most timeout
     * milliseconds, then calls the listener once.
     */
    fun scan(context: Context, devices: List<ScanResultJson>?, timeout: Long, listener: ScanListener)
}
