/*
 * Declares two font families from bundled resources and hands them out through AppFonts under
 * several alias names. The primary family has light, regular, semibold, bold and italic faces, and
 * the secondary family has the same weights but no italic. Most accessors return the shared
 * top-level instances, while three build a new one-face family on each call.
 */
package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.services.onlia.sense.R

val PrimaryFontFamily: FontFamily = FontFamily(
    listOf(
        Font(R.font.primary_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.primary_semibold, FontWeight.SemiBold),
        Font(R.font.primary_bold, FontWeight.Bold),
        Font(R.font.primary_light, FontWeight.Light),
        Font(R.font.primary_italic, FontWeight.Normal, FontStyle.Italic)
    )
)

val SecondaryFontFamily: FontFamily = FontFamily(
    listOf(
        Font(R.font.secondary_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.secondary_semibold, FontWeight.SemiBold),
        Font(R.font.secondary_bold, FontWeight.Bold),
        Font(R.font.secondary_light, FontWeight.Light)
    )
)

/**
 * The two families under the names the screens ask for them by; the weight of a face is chosen
 * by the caller's fontWeight, except for the bold and label faces that fix it.
 */
object AppFonts {
    // All six primary aliases return the same shared PrimaryFontFamily instance.
    fun fontFamily(): FontFamily = PrimaryFontFamily
    fun primary(): FontFamily = PrimaryFontFamily
    fun primaryFont(): FontFamily = PrimaryFontFamily
    fun primaryFamily(): FontFamily = PrimaryFontFamily
    fun primaryFontFamily(): FontFamily = PrimaryFontFamily
    fun textFontFamily(): FontFamily = PrimaryFontFamily
    // Each of these three builds a new family with a single face on every call, so the face fixes
    // the weight instead of the caller's fontWeight.
    fun regularFamily(): FontFamily = FontFamily(Font(R.font.primary_regular, FontWeight.Normal))
    fun boldFamily(): FontFamily = FontFamily(Font(R.font.primary_bold, FontWeight.Bold))
    fun labelBold(): FontFamily = FontFamily(Font(R.font.primary_semibold, FontWeight.SemiBold))
    fun secondary(): FontFamily = SecondaryFontFamily
    fun secondaryFont(): FontFamily = SecondaryFontFamily
    fun secondaryFontFamily(): FontFamily = SecondaryFontFamily
}
