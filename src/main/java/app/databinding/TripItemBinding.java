/*
 * Holds a trip detail row's title TextView, value TextView and icon, plus a bindable
 * TripDetailItem slot for a subclass to fill; it declares no inflate method and no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import details.TripDetailItem;

public abstract class TripItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @Bindable
    protected TripDetailItem viewModel;

    /**
     * The parameter order is title, icon, value, and each one is stored by name.
     */
    protected TripItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView iconImage, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

}
