/*
 * Abstract data-binding base for the alert layout. It holds the icon and message views and a
 * bindable alertVisible flag, and a concrete subclass implements setAlertVisible and the binding
 * logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class AlertViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageView;
    @Bindable
    protected Boolean alertVisible;

    /**
     * The subclass passes in the views it found in the inflated layout; _localFieldCount is the
     * number of observable fields that subclass tracks.
     */
    protected AlertViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.messageView = messageView;


    }
    public abstract void setAlertVisible(@Nullable Boolean alertVisible);



    @NonNull
    public static AlertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates layout_alert_view through the data-binding library and casts the result, so
        // that layout must be bound to a subclass of this type.
        return (AlertViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_alert_view, root, attachToRoot, bindingComponent);
    }
}
