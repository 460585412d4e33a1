/*
 * Base holder for trip rows: bind() converts a Trip2 into a TripListItem with fromSummary and
 * passes it to the view model held by this holder.
 */
package app.trips.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.trip.Trip2;
import app.data.trip.TripListItem;
import com.cyrano.sense.trips.viewmodels.TripItemViewModel;

public abstract class TripViewHolder extends RecyclerView.ViewHolder {
    protected final TripItemViewModel viewModel;

    TripViewHolder(View view, TripItemViewModel tripItemViewModel) {
        super(view);
        this.viewModel = tripItemViewModel;
    }

    public void bind(Trip2 trip2) {
        TripItemViewModel tripItemViewModel = this.viewModel;
        // When the view model is null, bind() does nothing.
        if (tripItemViewModel != null) {
            tripItemViewModel.bindTrip(TripListItem.fromSummary(trip2));
        }
    }
}
