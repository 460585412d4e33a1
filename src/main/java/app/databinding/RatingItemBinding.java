/*
 * Declares the base type for a rating row binding: public handles to three text views and a rating
 * bar, plus a bindable mItem that a subclass stores and applies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RatingItemViewModel;

public abstract class RatingItemBinding extends ViewDataBinding {
    @Bindable
    protected RatingItemViewModel mItem;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final com.cyrano.sense.views.CyranoRatingBar ratingBar;

    protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , android.widget.TextView titleText
                                , android.widget.TextView subtitleText
                                , android.widget.TextView valueText
                                , com.cyrano.sense.views.CyranoRatingBar ratingBar
    ) {
        // The views arrive already found by the subclass and are stored as given. The constructor
        // does not touch them.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.ratingBar = ratingBar;
    }
}
