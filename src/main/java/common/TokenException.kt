package common

/**
 * Raised when no Firebase ID token could be obtained for a backend call; cause holds the Firebase
 * failure when there was one.
 */
class TokenException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
