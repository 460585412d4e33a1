package com.melriro.mobile.android.common

/**
 * Result of a request.
 * @property type Type result (success, failure).
 * @property value True value of a success result.
 * @property throwable Exception in case of a failure result.
 */

sealed class Result<T> @Deprecated(
    message = "This constructor will be removed in a future release. Instead, use the nested classes [Success] and [Failure]."
) constructor(
    @Deprecated(
        message = "This property will be removed in a future release." +
            " To check for success or failure, use the nested classes [Success] and [Failure]."
    )
    val type: Type,
    val value: T? = null,
    val throwable: Throwable? = null
) {

    /**
     * Kept so the deprecated type property still works; Success and Failure set it for you.
     */
    @Deprecated(
        message = "This type will be removed in a future release." +
            " To check for success or failure, check the type of class: [Success] and [Failure]."
    )
    /**
     * Every result has one of these two values, set by the subclass constructor.
     */
    enum class Type constructor() {
        SUCCESS, FAILURE
    }

    /**
     * Represents a success result that includes the actual (aka "value") result of the operation.
     */
    class Success<T>(value: T) : Result<T>(Type.SUCCESS, value, null)

    /**
     * Represents a failure result that includes the throwable that was the cause of the failure.
     */
    class Failure<T>(throwable: Throwable) : Result<T>(Type.FAILURE, null, throwable)

    /**
     * A Success always has a null throwable, and a Failure always has a null value.
     */
    override fun toString() = "Result(type=$type, value=$value, throwable=$throwable)"

    companion object {
        @Deprecated(
            level = DeprecationLevel.WARNING,
            message = "This function is deprecated and will be removed in a future release. Use [Success] nested class instead.",
            replaceWith = ReplaceWith("Success(value)", "com.melriro.mobile.android.common.Result.Success"),
        )
        /**
         * Returns the same Success as the constructor and is kept for older callers.
         */
        fun <T> SUCCESS(value: T): Result<T> = Success(value)

        @Deprecated(
            level = DeprecationLevel.WARNING,
            message = "This function is deprecated and will be removed in a future release. Use [Failure] nested class instead.",
            replaceWith = ReplaceWith("Failure(throwable)", "com.melriro.mobile.android.common.Result.Failure"),
        )
        /**
         * The explicit type argument lets the failure fit any Result<T>.
         */
        fun <T> FAILURE(throwable: Throwable): Result<T> = Failure<T>(throwable)
    }
}
