package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.trips.viewmodels.TripItemViewModel;
import com.cyrano.sense.views.CyranoRatingBar;
import com.services.onlia.sense.R;

/**
 * Base binding for item_triplist, the content of a trip row (included by layout_trip_list_item);
 * the concrete subclass TripRatingItemBinding applies the TripItemViewModel to these views.
 */
public abstract class TripListItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final TextView distractedText;
    @NonNull
    public final ImageView distractedIcon;
    @NonNull
    public final CyranoRatingBar ratingBar;
    @NonNull
    public final ImageView previousButton;
    @NonNull
    public final TextView passengerText;
    @NonNull
    public final TextView processingText;
    @NonNull
    public final TextView textProcessing;
    @NonNull
    public final TextView timeRangeText;
    @NonNull
    public final TextView timeRangeTitleText;
    @NonNull
    public final TextView passengerCountText;
    @NonNull
    public final TextView headerTimeRangeText;
    @NonNull
    public final ViewAnimator statusAnimator;

    @Bindable
    protected TripItemViewModel mViewModel;

    protected TripListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView nextButton, TextView distractedText, ImageView distractedIcon, CyranoRatingBar ratingBar,
        ImageView previousButton, TextView passengerText, TextView processingText, TextView textProcessing,
        TextView timeRangeText, TextView timeRangeTitleText, TextView passengerCountText,
        TextView headerTimeRangeText, ViewAnimator statusAnimator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.distractedText = distractedText;
        this.distractedIcon = distractedIcon;
        this.ratingBar = ratingBar;
        this.previousButton = previousButton;
        this.passengerText = passengerText;
        this.processingText = processingText;
        this.textProcessing = textProcessing;
        this.timeRangeText = timeRangeText;
        this.timeRangeTitleText = timeRangeTitleText;
        this.passengerCountText = passengerCountText;
        this.headerTimeRangeText = headerTimeRangeText;
        this.statusAnimator = statusAnimator;
    }

    public abstract void setViewModel(@Nullable TripItemViewModel viewModel);

    @Nullable
    public TripItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TripListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TripListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TripListItemBaseBinding>inflateInternal(inflater, R.layout.item_triplist, root, attachToRoot, component);
    }

    public static TripListItemBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TripListItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (TripListItemBaseBinding) bind(component, view, R.layout.item_triplist);
    }
}
