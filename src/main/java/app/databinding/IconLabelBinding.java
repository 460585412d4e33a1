/*
 * Holds the icon and label views of a layout along with the single-value reward item bound to
 * them. Subclasses supply the logic that fills the views from viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.RewardDetailSingleValueItem;

public abstract class IconLabelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;
    // variables
    @Bindable
    protected RewardDetailSingleValueItem viewModel;

    protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView labelView
    ) {
        // The base class is set up first. The already resolved views are then just stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

}
