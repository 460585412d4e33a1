/*
 * Declares the views of the layout_share_trip_score layout as public final fields, plus a bindable
 * TripShareViewModel that a concrete subclass binds. Callers inflate through the static methods,
 * which go through ViewDataBinding.inflateInternal and cast the result to this type. They then
 * pass a model to setViewModel and reach the views through the fields, which never change after
 * construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.viewmodel.TripShareViewModel;

import com.cyrano.sense.views.CyranoRatingBar;
import com.cyrano.sense.views.trips.TripDetailRouteInfoItemView;
import com.services.onlia.sense.R;

public abstract class ShareTripScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final ImageView routeIcon;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final ImageView distanceIcon;

  /**
   * A ConstraintLayout helper that draws nothing and only positions its siblings.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CyranoRatingBar ratingBar;

  /**
   * routeInfoStart, routeInfoMiddle, routeInfoEnd, routeInfoExtra and routeInfoFinal are five
   * views of one type, so code filling them can handle them alike.
   */
  @NonNull
  public final TripDetailRouteInfoItemView routeInfoStart;

  @NonNull
  public final TripDetailRouteInfoItemView routeInfoMiddle;

  @NonNull
  public final TripDetailRouteInfoItemView routeInfoEnd;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TripDetailRouteInfoItemView routeInfoExtra;

  @NonNull
  public final TextView elevationLabel;

  @NonNull
  public final TextView elevationValue;

  @NonNull
  public final TripDetailRouteInfoItemView routeInfoFinal;

  /**
   * topContainer, bottomContainer and footerContainer are separate ConstraintLayouts, each laying
   * out only its own children.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final TextView badgeValue;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView shareValue;

  @Bindable
  protected TripShareViewModel viewModel;

  /**
   * Many parameters share a type, such as the TextViews, ImageViews and route info views. Swapping
   * two of them in the caller still compiles but puts the wrong view in each field, so the order
   * here and in the subclass must match.
   */
  protected ShareTripScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scoreIcon, TextView scoreLabel, TextView scoreValue, ImageView routeIcon,
      TextView timeLabel, TextView timeValue, ImageView distanceIcon, Guideline guideline,
      CyranoRatingBar ratingBar, TripDetailRouteInfoItemView routeInfoStart,
      TripDetailRouteInfoItemView routeInfoMiddle, TripDetailRouteInfoItemView routeInfoEnd,
      TextView distanceLabel, TextView distanceValue, TripDetailRouteInfoItemView routeInfoExtra,
      TextView elevationLabel, TextView elevationValue, TripDetailRouteInfoItemView routeInfoFinal,
      ConstraintLayout topContainer, ConstraintLayout bottomContainer, ImageView badgeIcon,
      TextView badgeLabel, TextView badgeValue, ImageView shareIcon,
      ConstraintLayout footerContainer, TextView shareLabel, TextView shareValue) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreIcon = scoreIcon;
    this.scoreLabel = scoreLabel;
    this.scoreValue = scoreValue;
    this.routeIcon = routeIcon;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
    this.distanceIcon = distanceIcon;
    this.guideline = guideline;
    this.ratingBar = ratingBar;
    this.routeInfoStart = routeInfoStart;
    this.routeInfoMiddle = routeInfoMiddle;
    this.routeInfoEnd = routeInfoEnd;
    this.distanceLabel = distanceLabel;
    this.distanceValue = distanceValue;
    this.routeInfoExtra = routeInfoExtra;
    this.elevationLabel = elevationLabel;
    this.elevationValue = elevationValue;
    this.routeInfoFinal = routeInfoFinal;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.badgeIcon = badgeIcon;
    this.badgeLabel = badgeLabel;
    this.badgeValue = badgeValue;
    this.shareIcon = shareIcon;
    this.footerContainer = footerContainer;
    this.shareLabel = shareLabel;
    this.shareValue = shareValue;
  }

  /**
   * Implemented by the concrete subclass for this layout; it is the only setter declared for the
   * model.
   */
  public abstract void setViewModel(@Nullable TripShareViewModel viewModel);

  @NonNull
  public static ShareTripScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the three-argument form above, which supplies the default component
   * itself.
   */
  @Deprecated
  @NonNull
  public static ShareTripScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When false, root only
    // supplies layout parameters.
    return (ShareTripScoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_trip_score, root, attachToRoot, component);
  }
}
