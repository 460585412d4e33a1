package login

/**
 * Social sign-in providers an email can already be linked to; Firebase reports them as
 * "google.com", "apple.com" and "facebook.com" among an email's sign-in methods.
 */
enum class LoginProvider {
    GOOGLE,
    APPLE,
    FACEBOOK
}
