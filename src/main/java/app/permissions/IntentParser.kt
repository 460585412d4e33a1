package app.permissions

import android.content.Intent

/**
 * A parser that could parse the result from [Intent] to a particular type
 * defined by users.
 */
interface IntentParser<T> {
    /**
     * Parse the result from [Intent] to a particular type defined by
     * users.
     *
     * @param intent the intent to parse
     * @return the parsed result defined by users
     */
    fun parseIntent(intent: Intent): T
}
