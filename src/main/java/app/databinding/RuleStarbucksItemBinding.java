/*
 * Declares the abstract binding for a progress item row: three text views, a progress bar and a
 * footer text, plus a bindable ProgressStatsItem held in mModel. Instances come from the static
 * inflate methods, which inflate layout_rule_starbucks_item and cast the result to this type.
 * setModel is implemented by the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ProgressStatsItem;

public abstract class RuleStarbucksItemBinding extends ViewDataBinding {
    @Bindable
    protected ProgressStatsItem mModel;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView footerText;

    protected RuleStarbucksItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , android.widget.TextView titleText
                                       , android.widget.TextView subtitleText
                                       , android.widget.TextView valueText
                                       , android.widget.ProgressBar progressBar
                                       , android.widget.TextView footerText
    ) {
        // Stores the views passed in by the subclass. No values are applied until the model is
        // bound.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.progressBar = progressBar;
        this.footerText = footerText;
    }
    /**
     * The model is nullable, so implementations must handle null when binding.
     */
    public abstract void setModel(@Nullable ProgressStatsItem model);

    @NonNull
    public static RuleStarbucksItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RuleStarbucksItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view itself. The cast depends on the layout producing this binding type.
        return (RuleStarbucksItemBinding)ViewDataBinding.inflateInternal(inflater, com.services.onlia.sense.R.layout.layout_rule_starbucks_item, root, attachToRoot, bindingComponent);
    }
}
