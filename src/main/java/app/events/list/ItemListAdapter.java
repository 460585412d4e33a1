/*
 * Shows a list of trip detail events in a RecyclerView. Each row inflates a TripEventItemBinding
 * and gets its own TripItemViewModel, built from the shared formatter and click listener. setItems
 * replaces the whole list and redraws it. Binding hands each holder its event plus whether it is
 * the final row.
 */
package app.events.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.data.trip.TripDetailEvent;
import app.databinding.TripEventItemBinding;
import app.di.viewmodel.TripItemViewModel;
import app.time.TimeFormatter;
import app.trips.holders.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems runs; after that it holds the caller's
     * list itself, not a copy.
     */
    private List<TripDetailEvent> items = new ArrayList<>();
    private final TimeFormatter itemDependency;
    private final OnItemClickListener clickListener;


    public ItemListAdapter(TimeFormatter itemDependency, OnItemClickListener clickListener) {
        this.itemDependency = itemDependency;
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(TripDetailEvent event);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TripEventItemBinding binding = TripEventItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder(binding, new TripItemViewModel(clickListener, itemDependency));
    }

    public void setItems(@Nullable List<TripDetailEvent> newItems) {
        // A null list is ignored, so the previous items stay and no redraw happens.
        if (newItems != null) {
            this.items = newItems;
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The flag is true only at the last position; with 3 items, only position 2 gets true.
        holder.bind(items.get(position), position == items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
