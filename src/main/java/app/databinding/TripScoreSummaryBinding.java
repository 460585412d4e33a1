/*
 * Holds the views of a trip score summary card and inflates layout_trip_score_summary into a
 * binding of this type. Two bindable values, a click handler and a TripScoreSummary2, are stored
 * by the abstract setters that subclasses implement. getSummary reads back the current summary.
 * The two TripScoreSummaryItem views carry the left and right parts of the card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.views.trips.TripScoreSummaryItem;
import com.services.onlia.sense.R;

import tripsummary.TripScoreSummary2;

public abstract class TripScoreSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TripScoreSummaryItem leftSummaryItem;

  @NonNull
  public final TripScoreSummaryItem rightSummaryItem;

  @NonNull
  public final TextView titleText;

  /**
   * Stored only through setClickHandler and remains null until that is called.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Stored only through setSummary. getSummary returns this value.
   */
  @Bindable
  protected TripScoreSummary2 mSummary;

  protected TripScoreSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, TextView titleText, TripScoreSummaryItem leftSummaryItem,
      TripScoreSummaryItem rightSummaryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.leftSummaryItem = leftSummaryItem;
    this.rightSummaryItem = rightSummaryItem;
  }

  @Nullable
  public TripScoreSummary2 getSummary() {
    return mSummary;
  }

  @NonNull
  public static TripScoreSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates with the default DataBindingComponent. parent and attachToParent follow
    // LayoutInflater.inflate semantics.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripScoreSummaryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The binding the library returns for layout_trip_score_summary is cast to this type, so that
    // layout must map to a subclass of it.
    return (TripScoreSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_trip_score_summary, parent, attachToParent, bindingComponent);
  }

  /**
   * Subclasses store the handler and schedule a rebind, so a null handler takes effect on the next
   * binding pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setSummary(@Nullable TripScoreSummary2 summary);
}
