/*
 * Empty () -> Unit callback for handlers that must do nothing.
 */
package app.claimdetail

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
