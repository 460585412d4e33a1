package app.rum.tracking

/**
 * No-op [ViewNameResolver] implementation, it simply reports a null view name.
 */
internal class NoOpViewNameResolver : ViewNameResolver {

    override fun resolveViewName(target: Any) = null

    /**
     * All instances are interchangeable, so the constant hash 0 stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is NoOpViewNameResolver
    }

    override fun hashCode(): Int {
        return 0
    }
}
