/*
 * Scales a packed colour's alpha channel by a factor, keeping red, green and blue.
 */
package feedback.ext

import android.graphics.Color

fun Int.withAlpha(alpha: Float): Int {
    return Color.argb(
        Math.round(Color.alpha(this) * alpha),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}
