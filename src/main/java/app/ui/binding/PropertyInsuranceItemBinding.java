/*
 * Abstract data-binding holder for the layout_property_involved_item_view layout: a card with
 * title and detail text, an icon and an action button, plus a bindable PropertyInsurancePolicy.
 * The constructor only stores the view references a concrete subclass passes in. setPolicy is left
 * to that subclass, and getPolicy returns the last stored policy or null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy;
import com.services.onlia.sense.R;


public abstract class PropertyInsuranceItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final Button actionButton;

    /**
     * Both TextView parameters share a type, so passing title and detail in the wrong order
     * compiles but swaps the fields.
     */
    protected PropertyInsuranceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView,
            TextView titleText,
            ImageView iconImage,
            TextView detailText,
            Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.detailText = detailText;
        this.actionButton = actionButton;
    }

    @Bindable
    protected PropertyInsurancePolicy policy;

    @NonNull
    public static PropertyInsuranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach) {
        // Forwards container and attach unchanged, with the default component from
        // DataBindingUtil.
        return inflate(inflater, container, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PropertyInsuranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach, @Nullable Object component) {
        // The container is passed to inflateInternal, so its layout params apply, and when attach
        // is true the view is also added to it. The cast needs the layout's binding class to
        // extend this one.
        return (PropertyInsuranceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_property_involved_item_view, container, attach, component);
    }

    @Nullable
    public PropertyInsurancePolicy getPolicy() {
        return policy;
    }

    public abstract void setPolicy(@Nullable PropertyInsurancePolicy policy);
}
