package errors

/** The signed-in Firebase user's email differs from the email of the stored user. */
class EmailMismatchException : Exception("Firebase email does not match the stored email")
