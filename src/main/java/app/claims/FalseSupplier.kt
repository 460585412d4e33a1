package app.claims

/**
 * Always supplies false
 */
internal object FalseSupplier: () -> Boolean {
    /**
     * Passed as a supplier where a constant false is needed, such as in PoliciesHandler.
     */
    override fun invoke(): Boolean = false
}
