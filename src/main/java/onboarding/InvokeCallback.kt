/*
 * Function object that forwards every call to the wrapped callback unchanged.
 */
package onboarding

internal class InvokeCallback(private val callback: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        callback.invoke()
    }
}
