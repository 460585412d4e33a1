package app.ui.theme

import androidx.compose.material.Typography

/**
 * The material text styles of AppTheme, all set in the app's primary family.
 */
val AppTypography: Typography = Typography(defaultFontFamily = PrimaryFontFamily)
