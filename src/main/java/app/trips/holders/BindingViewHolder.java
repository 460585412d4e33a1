/*
 * RecyclerView holder for a trip event row. It keeps the data binding and sets the given
 * TripItemViewModel on it at construction. bind() reads that view model back from the binding and
 * forwards the event and flag to it, so every rebind reuses the same view model.
 */
package app.trips.holders;

import androidx.recyclerview.widget.RecyclerView;

import app.data.trip.TripDetailEvent;
import app.databinding.TripEventItemBinding;
import app.di.viewmodel.TripItemViewModel;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    private final TripEventItemBinding binding;

    public BindingViewHolder(TripEventItemBinding tripEventItemBinding, TripItemViewModel tripEventViewModel) {
        super(tripEventItemBinding.getRoot());
        this.binding = tripEventItemBinding;
        tripEventItemBinding.setTripEvent(tripEventViewModel);
    }

    public void bind(TripDetailEvent tripDetailEvent, boolean flag) {
        this.binding.getTripEvent().bind(tripDetailEvent, flag);
    }
}
