/*
 * Abstract data-binding base for the view-flipper layout: a tooltip, the ViewFlipper, a root
 * ConstraintLayout, a linear container, the toolbar, a title, a progress-bar child binding and a
 * state display. A concrete binding resolves the views and passes them to the protected
 * constructor. inflate and inflateWithComponent create one from
 * R.layout.fragment_update_payment_information with the default component. No bindable variable is
 * declared.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.insurance.view.customview.FullScreenInfoTooltipView;
import com.services.onlia.sense.R;

public abstract class ViewFlipperBinding extends ViewDataBinding {
    @NonNull
    public final FullScreenInfoTooltipView tooltip;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final NaviIconToolbar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final PushNotificationSettingsBaseBinding progressBar;

    @NonNull
    public final ViewStateDisplay stateDisplay;

    protected ViewFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FullScreenInfoTooltipView tooltip, ViewFlipper flipper,
                                 ConstraintLayout rootLayout, LinearLayout linearContainer,
                                 NaviIconToolbar toolbar, TextView title, PushNotificationSettingsBaseBinding progressBar,
                                 ViewStateDisplay stateDisplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tooltip = tooltip;
        this.flipper = flipper;
        this.rootLayout = rootLayout;
        this.linearContainer = linearContainer;
        this.toolbar = toolbar;
        this.title = title;
        this.progressBar = progressBar;
        this.stateDisplay = stateDisplay;
    }

    @NonNull
    public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFlipperBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // The cast holds only if this layout resource produces a ViewFlipperBinding subclass;
        // otherwise it throws ClassCastException.
        return (ViewFlipperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_payment_information,
                null, false, component);
    }
}
