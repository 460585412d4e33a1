package app.constants;

import com.services.onlia.sense.R;

/**
 * Labels of the two-step indicator (app.databinding2.TextLayoutBindingImpl): one for each step.
 */
public final class StringRes2 {
    public static final int LABEL_FLAG_OFF = R.string.two_step_indicator_step_one;
    public static final int LABEL_FLAG_ON = R.string.two_step_indicator_step_two;

    private StringRes2() {
    }
}
