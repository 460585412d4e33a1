/*
 * Serializable holder pairing a name string with a value string.
 */
package app.locale

import java.io.Serializable

class NameValuePair(val name: String, val value: String) : Serializable {
    companion object
}
