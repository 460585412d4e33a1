/*
 * Backs one row of a trip event list through Android data binding. bind() stores a TripDetailEvent
 * and a hidden flag, then notifyChange() makes the layout re-read every getter. The getters turn
 * the event's type, severity and creation time into an icon, a title, a status label and a
 * subtitle. A click passes the bound event to an optional listener.
 */
package app.di.viewmodel;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.services.onlia.sense.R;

import app.events.ViolationResourcesKt;
import app.data.trip.TripDetailEvent;
import app.events.list.ItemListAdapter;
import app.time.TimeFormatter;

public class TripItemViewModel extends BaseObservable {

    @Nullable
    private final ItemListAdapter.OnItemClickListener clickListener;
    private final TimeFormatter formatter;

    /**
     * Null until bind() runs. Every bindable getter dereferences it, so bind() must be called
     * before the layout reads them.
     */
    private TripDetailEvent item;

    private boolean hidden;

    public TripItemViewModel(@Nullable ItemListAdapter.OnItemClickListener onItemClickListener, @NonNull TimeFormatter formatter) {
        this.clickListener = onItemClickListener;
        this.formatter = formatter;
    }

    public void onClick(View view) {
        // With no listener set, a click does nothing. Otherwise the listener receives the event
        // from the most recent bind().
        if (clickListener != null) {
            clickListener.onItemClick(item);
        }
    }

    public void bind(@NonNull TripDetailEvent tripItem, boolean hidden) {
        this.item = tripItem;
        this.hidden = hidden;
        notifyChange();
    }

    public boolean isVisible() {
        return !hidden;
    }

    @Bindable
    @DrawableRes
    public int getIconRes() {
        return ViolationResourcesKt.getIconRes(item.getEventType(), item.getSeverityLevel());
    }

    @Bindable
    @StringRes
    public int getTitleRes() {
        // A null severity falls back to the generic undefined string instead of a severity label.
        return item.getSeverityLevel() != null ?
                ViolationResourcesKt.getSeverityLabelRes(item.getSeverityLevel()) :
                R.string.undefined;
    }

    @Bindable
    public String getSubtitle() {
        return formatter.formatTimeLowercase(item.getCreated());
    }

    @Bindable
    @StringRes
    public int getStatusRes() {
        return ViolationResourcesKt.getViolationLabelRes(item.getEventType());
    }
}
