package app.form

/**
 * Represents the dynamic state of a field.
 */
sealed interface FieldState {
    /**
     * Idle state
     */
    object IdleState : FieldState

    /**
     * Visibility toggle state, adds action to toggle visibility
     */
    class VisibilityToggle(
        val visible: Boolean,
        val onVisibilityIconClick: (Boolean) -> Unit
    ) : FieldState

    /**
     * Hidden state
     */
    object HiddenState : FieldState
}
