/*
 * Supplies a shared no-op callback wherever a () -> Unit is needed.
 */
package app.dashboard.composable

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
