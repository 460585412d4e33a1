package result

import android.util.Patterns

/**
 * Whether the whole string is an email address, by Android's email address pattern; blank text
 * is not.
 */
fun String.isValidEmail(): Boolean = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
