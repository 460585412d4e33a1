/*
 * Pairs each token error case with its string code in value.
 */
package app.api

enum class TokenErrorCode(val value: String) {
    INVALID_TOKEN("InvalidToken"),
    USED_BY_ANOTHER_DEVICE("UsedByAnotherDevice");
}
