/*
 * Groups three fixed int constants named for main, list and detail layouts.
 */
package app.constants;

public final class LayoutIds {

    public static final int LAYOUT_MAIN = 2131099781;

    public static final int LAYOUT_LIST = 2131100113;
    public static final int LAYOUT_DETAIL = 2131100652;

}
