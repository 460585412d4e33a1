/*
 * Abstract binding for a trip list item that holds only a bindable TripItemViewModel, leaving the
 * setter to a concrete subclass. The static inflate methods inflate R.layout.layout_trip_list_item
 * and cast the result to this type.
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

public abstract class TripListItemBinding extends ViewDataBinding  {
    @Bindable
    protected TripItemViewModel viewModel;

    protected TripListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Each concrete subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable TripItemViewModel ViewModel);

    @NonNull
    public static TripListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default DataBindingComponent. The cast in inflateWithComponent throws
        // ClassCastException if the layout's binding is not this type.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TripListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_trip_list_item, root, attachToRoot, component);
    }
 }
