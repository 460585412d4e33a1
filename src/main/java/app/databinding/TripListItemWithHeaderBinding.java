/*
 * Binding for a trip list item with a header. It exposes no views, only the trip item view model.
 * Subclasses implement setViewModel, and the inflate overloads build the binding from the trip
 * list item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.trips.viewmodels.TripItemViewModel;
import com.services.onlia.sense.R;

public abstract class TripListItemWithHeaderBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TripItemViewModel viewModel;

    protected TripListItemWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // There are no view fields to store, so only the base class is set up.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TripItemViewModel viewModel);

    @NonNull
    public static TripListItemWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and otherwise forwards the arguments unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking a binding component; prefer {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static TripListItemWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot have the same meaning as in LayoutInflater.inflate. When
        // attachToRoot is false, root only provides layout parameters.
        return ViewDataBinding.<TripListItemWithHeaderBinding>inflateInternal(inflater, R.layout.layout_trip_list_item_with_header, root, attachToRoot, component);
   }
}
