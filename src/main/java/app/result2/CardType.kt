/*
 * Maps each card brand to an anchored regex over the number's digits.
 */
package app.result2

import kotlin.text.Regex

enum class CardType(val pattern: Regex) {
    Visa(Regex("^4[0-9]{2,12}(?:[0-9]{3}){0,2}$")),
    MasterCard(Regex("^5[1-5][0-9]{1,14}$")),
    AmericanExpress(Regex("^3[47][0-9]{1,13}$"))
}
