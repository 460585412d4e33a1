/*
 * Declares the binding type for a trip score summary row. It has no bindable variables and only
 * exposes seven views: the root frame, an inner container and its title, divider, icon, subtitle
 * and score views. Callers use the static inflate methods, which inflate
 * layout_trip_score_summary_item and cast the resulting binding to this type, then set the views'
 * contents directly through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TripScoreSummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView scoreText;

    protected TripScoreSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                          , android.widget.FrameLayout rootLayout
                                          , android.widget.TextView titleText
                                          , android.view.View divider
                                          , androidx.constraintlayout.widget.ConstraintLayout container
                                          , android.widget.ImageView iconView
                                          , android.widget.TextView subtitleText
                                          , android.widget.TextView scoreText
    ) {
        // Stores the located views. With no variables, nothing is bound automatically after this.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.container = container;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
    }
    @NonNull
    public static TripScoreSummaryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripScoreSummaryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null root inflates a detached view. The cast requires the layout to produce a binding
        // of this type.
        return (TripScoreSummaryItemBinding)ViewDataBinding.inflateInternal(inflater, com.services.onlia.sense.R.layout.layout_trip_score_summary_item, root, attachToRoot, bindingComponent);
    }
}
