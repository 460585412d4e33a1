/*
 * Wraps a map from Class to provider and delegates every Map call to it.
 */
package injection

class ProviderMap(
        private val providers: Map<Class<*>, SingletonProvider<*>> = HashMap()
) : Map<Class<*>, SingletonProvider<*>> by providers
