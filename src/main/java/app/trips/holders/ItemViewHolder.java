/*
 * Trip row holder for TripListItemWithHeaderBinding; the view model goes both to the base class
 * for bind() and to the binding's layout.
 */
package app.trips.holders;

import app.databinding.TripListItemWithHeaderBinding;
import com.cyrano.sense.trips.viewmodels.TripItemViewModel;

public class ItemViewHolder extends TripViewHolder {
    public ItemViewHolder(TripListItemWithHeaderBinding tripListItemWithHeaderBinding, TripItemViewModel tripItemViewModel) {
        super(tripListItemWithHeaderBinding.getRoot(), tripItemViewModel);
        tripListItemWithHeaderBinding.setViewModel(tripItemViewModel);
    }
}
