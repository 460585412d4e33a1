/*
 * Abstract binding for an item_trip_event row that holds only a bindable TripItemViewModel and
 * exposes no views as fields. Subclasses implement setTripEvent; inflate builds the row with the
 * default component unless one is passed.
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

import app.di.viewmodel.TripItemViewModel;

import com.services.onlia.sense.R;

public abstract class TripEventItemBinding extends ViewDataBinding
{

    @Bindable
    protected TripItemViewModel tripEvent;

    /**
     * Takes no view arguments because there are no view fields to fill.
     */
    protected TripEventItemBinding(Object bindingComponent, View view, int localFieldCount)
    {
        super(bindingComponent, view, localFieldCount);
    }

    @NonNull
    public static TripEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // attachToRoot true adds the row to root; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (TripEventItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trip_event, root, attachToRoot, component);
    }

    /**
     * Returns what setTripEvent last stored, or null before any call.
     */
    @Nullable
    public TripItemViewModel getTripEvent()
    {
        return tripEvent;
    }

    public abstract void setTripEvent(@Nullable TripItemViewModel tripEvent);
}
