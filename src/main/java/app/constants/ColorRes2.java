package app.constants;

/**
 * Theme attributes that colours are resolved from (Context.resolveThemeInt).
 */
public final class ColorRes2 {
    /** The theme's foreground colour, the default colour of text. */
    public static final int defaultTextColor = android.R.attr.colorForeground;

    private ColorRes2() {
    }
}
