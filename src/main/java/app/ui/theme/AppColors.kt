package app.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Color literals are ARGB, with the top byte as alpha; 0xFF makes every color here fully opaque
 * except TranslucentBlack.
 */
val LightGrey = Color(0xFFF6F6F6)
val Grey = Color(0xFFBBBBBB)
val MediumGrey = Color(0xFF808080)
val DarkGrey = Color(0xFF3E3E3E)
val Charcoal = Color(0xFF282828)
val Magenta = Color(0xFFFF00FF)
val DarkMagenta = Color(0xFF930093)
private val MutedPurple = Color(0xFF7D5E9C)
private val Purple = Color(0xFF9C0091)
val Teal = Color(0xFF57BDB2)
val PaleBlueGrey = Color(0xFFE3EEF0)
private val Snow = Color(0xFFFDF9F9)
val Green = Color(0xFF3CA236)
private val Lime = Color(0xFF6DD400)
private val DeepTeal = Color(0xFF05715D)
private val Mint = Color(0xFFD6EDEB)
val Cerulean = Color(0xFF01A7E6)
val PetrolBlue = Color(0xFF247382)
val IceBlue = Color(0xFFE5FDFF)
val SkyBlue = Color(0xFF00ACF5)
val RoyalBlue = Color(0xFF0064F8)
val SlateGrey = Color(0xFF6E8CA2)
private val AliceBlue = Color(0xFFE8F4FE)
private val Cobalt = Color(0xFF2553B4)
/**
 * FrostGrey has the same value as PaleBlueGrey and IceGrey.
 */
private val FrostGrey = Color(0xFFE3EEF0)
private val OceanBlue = Color(0xFF018CBD)
private val Sunflower = Color(0xFFFFD41F)
private val PaleYellow = Color(0xFFFDF286)
private val IceGrey = Color(0xFFE3EEF0)
val Red = Color(0xFFE54545)
val Pink = Color(0xFFFC6C8B)
private val Salmon = Color(0xFFEA9A7B)
private val Blush = Color(0xFFF9E1D9)
private val SilverGrey = Color(0xFFA2A2A2)
private val Porcelain = Color(0xFFF1F5F5)
val Amber = Color(0xFFF9C85B)
private val Cream = Color(0xFFFFECC3)
/**
 * An alpha of 0x66 is 102 of 255, about 40% opacity, over black.
 */
private val TranslucentBlack = Color(0x66000000)

// Left-to-right gradient from magenta to purple
val MagentaPurpleGradient: Brush = Brush.horizontalGradient(listOf(Magenta, Purple))
