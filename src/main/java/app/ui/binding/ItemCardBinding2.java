/*
 * Declares the view references and the bindable BillInvoice for the billing-overview card layout,
 * plus inflate helpers. A concrete subclass passes the eight views to the protected constructor,
 * which keeps them in final fields, and the subclass implements setItemViewModel. getItemViewModel
 * returns whatever that setter last stored, or null before it is called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.BillInvoice;
import com.services.onlia.sense.R;

public abstract class ItemCardBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TableRow rowLayout;

    /**
     * Null until setItemViewModel stores a value.
     */
    @Bindable
    protected BillInvoice itemViewModel;

    protected ItemCardBinding2(Object _bindingComponent, View _root,
                              int _localFieldCount, TextView titleText, TextView valueText,
                              TextView labelText, CardView cardView, ImageView iconImage,
                              TextView statusText, ImageView arrowImage, TableRow rowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.arrowImage = arrowImage;
        this.rowLayout = rowLayout;
    }

    public abstract void setItemViewModel(@Nullable BillInvoice itemViewModel);

    @Nullable
    public BillInvoice getItemViewModel() {
        return itemViewModel;
    }

    /**
     * Uses the default DataBindingComponent. A non-null root supplies the card's layout parameters
     * even when attachToRoot is false; when attachToRoot is true, the card is also added to root.
     */
    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes this layout resource maps to an ItemCardBinding2.
        return (ItemCardBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_insurance_biling_overview, root, attachToRoot, bindingComponent);
    }

}
