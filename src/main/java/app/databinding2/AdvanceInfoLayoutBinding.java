/*
 * Declares typed references to the four views of the layout_light_advance_info_view layout, plus
 * static inflate entry points. The generated subclass maps the views from the inflated root and
 * passes them to the constructor, which stores them in final fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding the data
 * binding framework creates for that layout id. The advanceInfo field holds the layout's only
 * bindable variable.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

import com.cyrano.androidcore.customview.LightAdvanceInfoView;

public abstract class AdvanceInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * The implementation's setter only stores this value, so assigning it marks nothing dirty and
     * updates no view.
     */
    @Bindable
    protected LightAdvanceInfoView advanceInfo;

    protected AdvanceInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static AdvanceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set globally through DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvanceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id tells inflateInternal which layout to inflate and which binding class to
        // build for it.
        return ViewDataBinding.<AdvanceInfoLayoutBinding>inflateInternal(inflater, R.layout.layout_light_advance_info_view, root, attachToRoot, component);
    }
}
