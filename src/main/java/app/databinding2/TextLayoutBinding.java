/*
 * Declares the label view and the bindable Boolean flag for the layout_two_step_indicator layout.
 * setFlag is left abstract so the generated subclass can mark the binding dirty and request a
 * rebind whenever the flag changes. The inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class TextLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    /**
     * The subclass binds null the same as false.
     */
    @Bindable
    protected Boolean flag;

    protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    /**
     * The implementation stores the value, sets a dirty bit, notifies observers and schedules a
     * rebind.
     */
    public abstract void setFlag(@Nullable Boolean flag);

    @NonNull
    public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<TextLayoutBinding>inflateInternal(inflater, R.layout.layout_two_step_indicator, root, attachToRoot, component);
    }
}
