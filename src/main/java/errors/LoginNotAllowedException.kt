package errors

/** Sign-in refused because the account's email is not verified yet. */
class LoginNotAllowedException : Exception("Login not allowed: the email is not verified")
