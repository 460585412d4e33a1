/*
 * A shared no-argument predicate that always answers true.
 */
package app.dashboard.composable

internal object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
