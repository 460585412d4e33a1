/*
 * Holds three fixed int spacing values, ordered small, medium and large.
 */
package app.constants;

public class DimensionConstants {

    public static final int SPACING_SMALL = 51;
    public static final int SPACING_MEDIUM = 56;
    public static final int SPACING_LARGE = 143;
}
