/*
 * Holds typed references to the views of the driving-factors layout: six DrivingFactorsTabView
 * tabs, two LinearLayout containers, a title and a subtitle TextView, and the ConstraintLayout
 * root. It declares no bindable variables, so subclasses only supply the views. The static inflate
 * methods build the layout and return the binding cast to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DrivingFactorsLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabSpeeding;
    @NonNull
    public final com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabBraking;
    @NonNull
    public final android.widget.LinearLayout containerLeft;
    @NonNull
    public final com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabAcceleration;
    @NonNull
    public final com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabCornering;
    @NonNull
    public final android.widget.LinearLayout containerRight;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabCoasting;
    @NonNull
    public final com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabIdling;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Subclasses pass the views in this fixed order after the local field count. The fields are
     * final, so each reference is set once here and stays for the life of the binding.
     */
    protected DrivingFactorsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabSpeeding
        , com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabBraking
        , android.widget.LinearLayout containerLeft
        , com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabAcceleration
        , com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabCornering
        , android.widget.LinearLayout containerRight
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabCoasting
        , com.cyrano.sense.monthlystats.views.DrivingFactorsTabView tabIdling
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabSpeeding = tabSpeeding;
        this.tabBraking = tabBraking;
        this.containerLeft = containerLeft;
        this.tabAcceleration = tabAcceleration;
        this.tabCornering = tabCornering;
        this.containerRight = containerRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabCoasting = tabCoasting;
        this.tabIdling = tabIdling;
        this.rootLayout = rootLayout;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, so callers that need no custom
     * binding component can leave it out.
     */
    @NonNull
    public static DrivingFactorsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrivingFactorsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_driving_factors_view, and the data binding library picks
        // the concrete binding class for it. The cast holds because that class extends this one.
        // attachToRoot has the usual LayoutInflater meaning, with root as the parent.
        return (DrivingFactorsLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.services.onlia.sense.R.layout.layout_driving_factors_view, root, attachToRoot, component);
    }
}
