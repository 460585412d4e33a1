package app.result2

/**
 * Returns the first CardType in declaration order whose pattern matches, else null.
 */
object CardTypeDetector {

    fun detect(cardNumber: String): CardType? {
        return CardType.values().toList().firstOrNull { cardType ->
            cardType.pattern.find(cardNumber) != null
        }
    }
}
