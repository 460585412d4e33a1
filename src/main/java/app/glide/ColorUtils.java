/*
 * Parses colour strings and tints drawables. A failed parse yields 0, which tintDrawable takes as
 * no tint, so using the two together leaves a drawable untinted instead of throwing.
 */
package app.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import timber.log.Timber;

public class ColorUtils {

    /**
     * Null, or any string Color.parseColor rejects, gives 0; the rejection is logged, not thrown.
     */
    @ColorInt
    public static int parseColorSafe(@Nullable String rawColor) {
        if (rawColor != null) {
            try {
                return Color.parseColor(rawColor);
            } catch (IllegalArgumentException error) {
                Timber.e(error);
            }
        }
        return 0;
    }

    public static Drawable getTintedDrawable(Context context,
                                             @DrawableRes int iconRes,
                                             @ColorInt int color) {
        return tintDrawable(ContextCompat.getDrawable(context, iconRes), color);
    }

    @CheckResult
    public static Drawable tintDrawable(Drawable unwrapped, @ColorInt int color) {
        Drawable drawable = unwrapped;
        // A null drawable or colour 0 returns the input untouched. Otherwise it wraps, then
        // mutates so the tint stays off drawables sharing this one's state; callers must keep the
        // returned, possibly wrapped, object.
        if (drawable != null && color != 0) {
            drawable = DrawableCompat.wrap(drawable);
            drawable.mutate();
            DrawableCompat.setTintList(drawable, null);
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }
}
