package errors

/** Reloading the signed-in Firebase user's data failed. */
class ReloadFailedException : Exception("Reloading the Firebase user failed")
