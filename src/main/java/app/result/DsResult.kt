/*
 * Models a result that is a success carrying an optional value, with one shared value-less success
 * reachable as EMPTY.
 */
package app.result

sealed interface DsResult {
    val isSuccess: Boolean
    val isFailure: Boolean

    open class Success<T>(val value: T? = null) : DsResult {
        override val isSuccess: Boolean
            get() = true

        override val isFailure: Boolean
            get() = false

        override fun toString(): String =
            "DsResult.Success(value=$value)"
    }

    /**
     * Keeps Success's flags, so isSuccess is true; only toString changes, dropping the null value.
     */
    object EmptySuccess : Success<Any?>() {
        override fun toString(): String =
            "DsResult.Success"
    }

    companion object {
        val EMPTY: EmptySuccess = EmptySuccess
    }
}
