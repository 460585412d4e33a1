/*
 * Groups two fixed int constants named for primary and secondary styles.
 */
package app.constants;

public final class StyleIds {
    public static final int STYLE_PRIMARY = 2130771999;
    public static final int STYLE_SECONDARY = 2130772000;
}
