/*
 * Holds the app's fixed palette as top-level Compose colors and maps it onto named roles in
 * AppColors. Public palette values can be used directly, while private ones reach callers only
 * through a role or the gradient. Each role is a plain lookup with no theme or dark-mode state, so
 * every call returns the same color. Several roles share one palette entry, so changing an entry
 * recolors every role that returns it.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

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
 * PaleBlueGrey, FrostGrey and IceGrey hold the same value but are separate vals, so editing one
 * leaves the other two unchanged.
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
 * This is the only palette entry that is not fully opaque, so darkProgressTrack lets what lies
 * beneath show through.
 */
private val TranslucentBlack = Color(0x66000000)

// Left-to-right gradient from magenta to purple
val MagentaPurpleGradient: Brush = Brush.horizontalGradient(listOf(Magenta, Purple))

/**
 * Named roles over the palette above, for the composables across the app. A role is a function
 * where its callers call it and a property where they read it.
 */
object AppColors {
    // accentColor, accentOnLight, magenta, gradientStartColor and buttonBackground all return
    // Magenta and move together only while they point at that entry.
    fun accentColor(): Color = Magenta
    fun accentDarkColor(): Color = DarkMagenta
    fun accentLightColor(): Color = Pink
    fun accentOnDark(): Color = Pink
    fun accentOnLight(): Color = Magenta
    fun magenta(): Color = Magenta
    fun secondaryColor(): Color = Teal
    fun gradientStartColor(): Color = Magenta
    fun gradientEndColor(): Color = Purple
    fun neutral(): Color = Grey
    fun linkColor(): Color = OceanBlue
    fun infoBar(): Color = PetrolBlue
    fun outlineColor(): Color = MutedPurple
    // The property forwards to the function, so both forms stay in step if the function's color
    // changes.
    val outlineColor: Color get() = outlineColor()

    fun textColor(): Color = DarkGrey
    fun textColor100(): Color = Charcoal
    fun textSecondary(): Color = MediumGrey
    fun defaultText(): Color = DarkGrey
    fun darkText(): Color = Charcoal
    fun lightText(): Color = DarkGrey
    fun lightTextColor(): Color = DarkGrey
    fun lightThemeText(): Color = DarkGrey
    fun primaryTextColor(): Color = Charcoal
    val primaryText: Color get() = primaryTextColor()
    // Unlike primaryText, this property returns DarkGrey directly, so it does not follow changes
    // to textColor or defaultText.
    val bodyTextColor: Color get() = DarkGrey
    fun headerTextColor(): Color = SlateGrey
    fun toolbarText(): Color = Charcoal
    fun supportingTextColor(): Color = MediumGrey
    fun hintColor(): Color = SilverGrey
    fun inactiveTextColor(): Color = MediumGrey

    fun backgroundColor(): Color = Snow
    fun lightBackground(): Color = LightGrey
    fun darkBackground(): Color = Charcoal
    val darkSurface: Color get() = DarkGrey
    fun cardColor(): Color = IceGrey
    fun cardBackground(): Color = Porcelain
    // This is the one role backed by Color.White instead of a palette entry.
    fun cardBackgroundLight(): Color = Color.White
    fun cardBackgroundDark(): Color = DarkGrey
    fun darkCardBackground(): Color = DarkGrey
    val darkCardBackground: Color get() = darkCardBackground()
    fun highlightedCard(): Color = DeepTeal
    fun selectedBackground(): Color = AliceBlue
    fun activeFieldColor(): Color = Cobalt
    fun inactiveFieldColor(): Color = FrostGrey
    fun buttonBackground(): Color = Magenta
    fun disabledButtonBackground(): Color = Grey
    fun lightProgressTrack(): Color = Mint
    fun darkProgressTrack(): Color = TranslucentBlack

    fun openStatus(): Color = Sunflower
    // Each status property reads its function, so the open, closed and resolved colors have one
    // definition apiece.
    val openStatusColor: Color get() = openStatus()
    fun closedStatus(): Color = Salmon
    val closedStatusColor: Color get() = closedStatus()
    fun resolvedStatus(): Color = Lime
    val resolvedStatusColor: Color get() = resolvedStatus()

    fun distractedColor(): Color = Red
    fun undistractedColor(): Color = Green
}

