package app.dimens;

/**
 * Constant int identifiers. Code that uses them compares them by value only.
 */
public final class LayoutIds {
     public static final int layoutIdA = 0x7f030000;
     public static final int layoutIdB = 0x7f030003;
     /** The layout that app.ui.binding.ActionButtonsBinding inflates. */
     public static final int actionButtons = com.services.onlia.sense.R.layout.action_buttons;
}
