/*
 * Collects class-to-provider entries and returns the same map instance typed as a read-only Map.
 */
package injection

class ModuleBuilder {

    private val providers: MutableMap<Class<*>, SingletonProvider<*>> = HashMap()

    fun getProviders(): Map<Class<*>, SingletonProvider<*>> = providers
}
