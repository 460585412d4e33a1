package errors

/** A new password refused before any request, for being shorter than PasswordValidator allows. */
class WeakPasswordException : Exception("The new password is too short")
