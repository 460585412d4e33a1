package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The material text styles of AppTheme, all set in the app's primary family. The screens' titles
 * (h1, h2) take phone sizes; Material's own (96 and 60 sp) do not fit a phone's width.
 */
val AppTypography: Typography = Typography(
    defaultFontFamily = PrimaryFontFamily,
    h1 = TextStyle(fontWeight = FontWeight.Light, fontSize = 28.sp, letterSpacing = 0.sp),
    h2 = TextStyle(fontWeight = FontWeight.Light, fontSize = 20.sp, letterSpacing = 0.sp)
)
