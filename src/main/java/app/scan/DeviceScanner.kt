/*
 * Combines several scanners behind one scanner interface. Preparing and scanning are forwarded to
 * every provider in scanProviders. The listener is told once that the whole scan has ended, and
 * only after each provider reports its own end. A shared counter joins the separate callbacks into
 * that single report, whether they arrive during the start loop or later on other threads.
 */
package app.scan

import android.content.Context
import app.logging2.Logs
import app.result.DsResult
import app.scanner.ScanListener
import app.scanner.ScannerApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object DeviceScanner : ScannerApi {
    private val TAG = DeviceScanner::class.java.simpleName

    private val scanProviders = hashSetOf<ScannerApi>()

    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    private val events = MutableSharedFlow<Any>()

    private val discoveredDevices = CopyOnWriteArrayList<ScanResultJson>()

    override fun prepare(context: Context, listener: ScanListener) {
        for (scannerCategory in scanProviders) {
            scannerCategory.prepare(context, listener)
        }
    }

    override fun scan(
        context: Context,
        devices: List<ScanResultJson>?,
        timeout: Long,
        listener: ScanListener
    ) {
        // one count per running scanner, plus one held until every scan has been started
        val scanningCategoryCounter = AtomicInteger(1)

        // start scanning with each scanner
        for (scannerCategory in scanProviders) {
            // The counter starts at 1, and each provider adds one. With two providers that both
            // finish at once inside scan(), it goes 1→2→1→2→1, and the final decrement below takes
            // it to 0. Without the starting 1, the first quick finish would reach 0 and report too
            // early.
            scanningCategoryCounter.incrementAndGet()
            Logs.debug(TAG, "Start scan: $scannerCategory")
            scannerCategory.scan(context, devices, timeout, object :
                ScanListener {
                override fun onScanFinished(status: DsResult) {
                    // one of the scanners finished, report the end once all of them have finished
                    Logs.debug(TAG, "Scan finished: $scannerCategory")
                    // A provider's own status is ignored, and the combined end is always reported
                    // as DsResult.EMPTY.
                    if (scanningCategoryCounter.decrementAndGet() == 0) {
                        Logs.debug(TAG, "Report end of scan")
                        listener.onScanFinished(DsResult.EMPTY)
                    }
                }
            })
        }

        // Releases the hold taken at the start. With no providers, this takes 1 to 0 and reports
        // the end at once.
        if (scanningCategoryCounter.decrementAndGet() == 0) {
            Logs.debug(TAG, "Report end of scan")
            listener.onScanFinished(DsResult.EMPTY)
        }
    }

    /**
     * Returns the backing list itself rather than a copy.
     */
    fun getDiscoveredDevices(): List<ScanResultJson> {
        return this.discoveredDevices
    }
}
