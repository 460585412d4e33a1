/*
 * Dependency container keyed by a type's canonical name, or by its toString when it has none.
 * inject tries this container and then each parent in turn.
 */
package com.melriro.mobile.android.common

class Container(val parent: Container? = null) {
    var injections: MutableMap<String, ((Container, List<Any?>) -> Any?)> = mutableMapOf()

    inline fun <reified T> register(noinline injection: (Container, List<Any?>) -> T?) {
        val key = T::class.java.canonicalName ?: T::class.java.toString()
        injections[key] = injection
    }

    inline fun <reified T> deregister() {
        val key = T::class.java.canonicalName ?: T::class.java.toString()
        injections.remove(key)
    }

    @Throws(InjectionException::class)
    inline fun <reified T> inject(vararg arguments: Any?): T {
        val key = T::class.java.canonicalName ?: T::class.java.toString()
        var result: T? = null
        var container: Container? = this
        while (container != null && result == null) {
            // Parent factories still receive the requesting container. A null result falls through
            // to the parent.
            result = (container.injections[key]?.invoke(this, arguments.asList())) as T?
            container = container.parent
        }
        return result ?: throw InjectionException.UNDEFINED
    }

    companion object
}
