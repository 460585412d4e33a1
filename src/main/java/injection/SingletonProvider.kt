/*
 * Builds one value lazily from a factory that receives a Component, caches it, and bases equality
 * and hashing on the factory alone.
 */
package injection

class SingletonProvider<out T>(private val factory: (Component) -> T) {

    private var cachedValue: T? = null

    @Synchronized
    fun getOrCreate(component: Component): T {
        // A null factory result is not cached, so the factory runs again on the next call.
        return cachedValue ?: factory(component).also { cachedValue = it }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingletonProvider<*>) return false
        if (factory != other.factory) return false
        return true
    }

    override fun hashCode(): Int = factory.hashCode()

    override fun toString(): String = "Provider(create=$factory)"
}
