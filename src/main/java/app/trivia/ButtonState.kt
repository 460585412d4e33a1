package app.trivia

/**
 * States of a trivia answer button: answerable, locked, waiting for the answer to be checked, and
 * the two outcomes once it has been.
 */
enum class ButtonState {
    ENABLED,
    DISABLED,
    PROCESSING,
    CORRECT,
    WRONG
}
