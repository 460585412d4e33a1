package injection

import kotlin.reflect.KProperty

/**
 * Wraps an initializer so it can back a property via delegation.
 */
class LazyDelegate<out T>(private val initializer: () -> T) {

    // The initializer runs again on every access; the value is not cached.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return initializer.invoke()
    }
}
