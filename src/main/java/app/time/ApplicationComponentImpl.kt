package app.time

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a string in memory, such as the current bearer token. It reads as an empty string until
 * the first value is stored; a value stored on one thread is seen by reads on any other.
 */
class ApplicationComponentImpl : ReadWriteProperty<Any?, String> {

    @Volatile
    private var value: String = ""

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        this.value = value
    }
}
