package app.constants;

/**
 * Ids of the data-binding variables of the core module's layouts (com.cyrano.androidcore's BR),
 * under the names that app.databinding2's bindings give them: the same numbers as the names that
 * com.cyrano.androidcore.DataBinderMapperImpl reports (inputType, isOnStepTwo, viewModel).
 */
public final class BindingVariables {
    public static final int _all = 0;
    /** inputType of layout_text_input_field. */
    public static final int bindable = 1;
    /** isOnStepTwo of layout_two_step_indicator. */
    public static final int flag = 2;
    /** viewModel of layout_light_advance_info_view. */
    public static final int advanceInfo = 3;

    private BindingVariables() {
    }
}
