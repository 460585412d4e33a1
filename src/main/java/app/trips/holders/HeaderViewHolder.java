/*
 * Trip row holder for TripListItemBinding; the view model is stored in the base class for bind()
 * and is also set on the binding.
 */
package app.trips.holders;

import app.databinding.TripListItemBinding;
import com.cyrano.sense.trips.viewmodels.TripItemViewModel;

public class HeaderViewHolder extends TripViewHolder {
    public HeaderViewHolder(TripListItemBinding tripListItemBinding, TripItemViewModel tripItemViewModel) {
        super(tripListItemBinding.getRoot(), tripItemViewModel);
        tripListItemBinding.setViewModel(tripItemViewModel);
    }
}
