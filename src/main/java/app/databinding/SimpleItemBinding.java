/*
 * Abstract binding for an item that shows an icon and a text label. It holds both views and a
 * bindable RewardDetailSingleValueItem that subclasses read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.RewardDetailSingleValueItem;

public abstract class SimpleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    /**
     * Protected and never assigned here; a subclass sets it.
     */
    @Bindable
    protected RewardDetailSingleValueItem item;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}
