/*
 * Tracks a load as idle, loading, ready with a non-null value, or failed.
 */
package app.result2

sealed class Resource<out T> {

    object Idle : Resource<Nothing>()

    object Loading : Resource<Nothing>()

    data class Ready<T : Any>(val resourceValue: T) : Resource<T>()

    data class Error(val error: Throwable) : Resource<Nothing>()
}
