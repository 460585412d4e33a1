/*
 * Resolves instances by Class from providers merged out of the given ProviderMaps, checking the
 * parent chain first so that ancestors win over local entries. The factory receives the component
 * that was asked, even when the provider belongs to a parent, and the provider caches the first
 * result. resolve throws when nothing matches, while get returns null.
 */
package injection

class Component(
        modules: List<ProviderMap>,
        private val parent: Component? = null) {

    private val providers: Map<Class<*>, SingletonProvider<*>>

    init {
        val mutableProviders = HashMap<Class<*>, SingletonProvider<*>>()
        for (module in modules) {
            // When two modules share a class key, the later module's provider replaces the earlier
            // one.
            mutableProviders.putAll(module)
        }
        providers = mutableProviders
    }

    @SuppressWarnings("unchecked")
    private fun <T> requireDefinition(clazz: Class<T>): SingletonProvider<T> {
        return findDefinition(clazz) ?: error("No definition found for ${clazz.simpleName}")
    }

    // The parent component takes precedence over this component's own providers.
    @SuppressWarnings("unchecked")
    private fun <T> findDefinition(clazz: Class<T>): SingletonProvider<T>? {
        return parent?.findDefinition(clazz) ?: providers[clazz] as? SingletonProvider<T>
    }

    @Suppress("UnsafeCast")
    internal fun <T> resolve(clazz: Class<T>): T {
        return requireDefinition(clazz).getOrCreate(this)
    }

    @Suppress("UnsafeCast")
    operator fun <T> get(clazz: Class<T>): T? {
        return findDefinition(clazz)?.getOrCreate(this)
    }
}
