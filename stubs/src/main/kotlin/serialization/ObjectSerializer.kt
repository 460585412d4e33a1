// Stand-in for the monitoring SDK's serializer interface, which is not on the build's class path.
package serialization

fun interface ObjectSerializer<T> {
    /**
     * The serialized model, or null when it cannot be serialized.
     */
    fun serialize(model: T): String?
}
