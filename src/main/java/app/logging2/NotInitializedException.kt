/*
 * Runtime exception whose default message reports use before initialization.
 */
package app.logging2

open class NotInitializedException(
    message: String = "SDK must be initialized before it is used."
) : RuntimeException(message)
