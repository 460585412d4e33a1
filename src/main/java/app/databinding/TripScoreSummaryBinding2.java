/*
 * Abstract holder for a trip score summary header inflated from layout_trip_score_summary_header,
 * exposing a title text, a subtitle text and a CyranoRatingBar for callers to fill directly, since
 * it declares no bindable variable. Both inflate overloads end in inflateInternal, the short one
 * supplying the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.views.CyranoRatingBar;
import com.services.onlia.sense.R;

public abstract class TripScoreSummaryBinding2 extends ViewDataBinding
{

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CyranoRatingBar ratingBar;

    /**
     * Subclasses pass the three views found in the layout; as final fields they cannot be swapped
     * later.
     */
    protected TripScoreSummaryBinding2(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView subtitleText, CyranoRatingBar ratingBar)
    {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingBar = ratingBar;
    }

    @NonNull
    public static TripScoreSummaryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripScoreSummaryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (TripScoreSummaryBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.layout_trip_score_summary_header, root, attachToRoot, component);
    }
}
