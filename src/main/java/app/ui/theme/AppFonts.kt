package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.constants.ViewStateHandler

/**
 * Compose picks a face by matching the requested weight and style. Regular and Italic share
 * FontWeight.Normal and differ only by FontStyle.
 */
val PrimaryFontFamily: FontFamily = FontFamily(
    listOf(
        Font(ViewStateHandler.primaryRegular, FontWeight.Normal, FontStyle.Normal),
        Font(ViewStateHandler.primarySemiBold, FontWeight.SemiBold),
        Font(ViewStateHandler.primaryBold, FontWeight.Bold),
        Font(ViewStateHandler.primaryLight, FontWeight.Light),
        Font(ViewStateHandler.primaryItalic, FontWeight.Normal, FontStyle.Italic)
    )
)

/**
 * Unlike PrimaryFontFamily, this family lists no italic face.
 */
val SecondaryFontFamily: FontFamily = FontFamily(
    listOf(
        Font(ViewStateHandler.secondaryRegular, FontWeight.Normal, FontStyle.Normal),
        Font(ViewStateHandler.secondarySemiBold, FontWeight.SemiBold),
        Font(ViewStateHandler.secondaryBold, FontWeight.Bold),
        Font(ViewStateHandler.secondaryLight, FontWeight.Light)
    )
)
