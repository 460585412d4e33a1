package app.dimens;

/**
 * Constant int identifiers. Code that uses them compares them by value only.
 */
public final class LayoutIds {
     public static final int layoutIdA = 0x7f030000;
     public static final int layoutIdB = 0x7f030003;
     /** The layout that app.ui.binding.ActionButtonsBinding inflates. */
     public static final int actionButtons = com.services.onlia.sense.R.layout.action_buttons;
     /** The layouts that app.ui.binding.ToolbarBinding and AccountScreenBinding inflate (as the insurance mapper pairs their subclasses). */
     public static final int toolbarForm = com.services.onlia.sense.R.layout.fragment_fonl_date;
     public static final int accountScreen = com.services.onlia.sense.R.layout.fragment_incident_description;
}
