package errors

/** Firebase reported a failed password update without saying why. */
class PasswordUpdateException : Exception("Updating the password failed")
