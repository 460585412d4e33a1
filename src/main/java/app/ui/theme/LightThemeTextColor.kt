package app.ui.theme

/** Colour of body text on the light theme's white background. */
val lightThemeTextColor = DarkGrey
