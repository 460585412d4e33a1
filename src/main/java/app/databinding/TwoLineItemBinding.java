/*
 * Holds the title and subtitle views of a two-line row and a bindable CopyCodeItemViewModel in
 * mItem; no setter or inflate method is declared here, so only a subclass can assign the item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rewards.CopyCodeItemViewModel;

public abstract class TwoLineItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected CopyCodeItemViewModel mItem;

    protected TwoLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
