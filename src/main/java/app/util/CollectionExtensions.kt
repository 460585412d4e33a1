package app.util

import java.util.Collections

/** Create an unmodifiable copy of this list. */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> List<T>.copyList(): List<T> {
    // Empty and single-element lists take the shared empty and singleton forms. Larger ones are
    // copied, so later changes to the source don't show through.
    return when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(first())
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}

/** Create an unmodifiable copy of this map. */
@Suppress("NOTHING_TO_INLINE")
inline fun <K, V> Map<K, V>.copyMap(): Map<K, V> {
    // LinkedHashMap keeps the source's iteration order.
    return when (size) {
        0 -> emptyMap()
        1 -> with(entries.first()) { Collections.singletonMap(key, value) }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}
