package app.rum.tracking

/**
 * Gives the name under which a tracked Activity or Fragment is reported.
 */
interface ViewNameResolver {
    /**
     * @param target the Activity or Fragment being tracked
     * @return its view name, or null to fall back to the default name
     */
    fun resolveViewName(target: Any): String?
}
