package app.error

/**
 * The Firebase ID token could not be fetched; [cause] is the failure of the token task.
 */
class TokenFetchException(message: String, cause: Throwable) : Exception(message, cause)
