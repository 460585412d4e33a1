/*
 * Wraps a no-argument Kotlin function so it can be passed where a Runnable is expected.
 */
package app.insurance.billpay

internal class FunctionRunnable(private val function: () -> Unit): Runnable {
    override fun run() {
        function()
    }
}
