package app.locale

import java.io.Serializable

/**
 * A [value] with an associated [type].
 *
 * @property type the type of this object.
 */
class TypedValue(
    val type: Type,
    val value: String,
) : Serializable {

    enum class Type(val value: String) {
        LANGUAGE("language")
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TypedValue) return false
        return type == other.type && value == other.value
    }

    /**
     * Combines the same two fields equals compares, so equal values always hash alike.
     */
    override fun hashCode() = 31 * type.hashCode() + value.hashCode()

    companion object
}
