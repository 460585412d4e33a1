/*
 * Gives typed access to the trip detail screen's views, from the toolbar and route panel to the
 * five route-info rows, the score summary and the state display, plus a trip-detail view model
 * slot. The constructor stores each view reference once; a subclass supplies them from the
 * inflated hierarchy and implements setViewModel, which writes mViewModel and triggers a rebind.
 * getViewModel returns whatever was last stored there, or null before any model is set. The static
 * inflate overloads create the binding from R.layout.fragment_trip_detail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.views.trips.TripDetailRouteInfoItemView;
import com.cyrano.sense.views.trips.TripScoreSummaryView;
import com.services.onlia.sense.R;

import app.di.viewmodel.TripDetailViewModel;

public abstract class FragmentTripDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout routeContainer;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView headerIcon;
    /**
     * A Guideline is an invisible positioning helper for ConstraintLayout; it draws nothing and
     * exists only as an anchor for constraints.
     */
    @NonNull
    public final Guideline contentGuideline;
    /**
     * Typed as a plain View, so only generic view calls are available on it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout summaryContainer;
    @NonNull
    public final FrameLayout detailContainer;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A ViewAnimator displays only one of its children at a time, switched through
     * setDisplayedChild or showNext.
     */
    @NonNull
    public final ViewAnimator contentAnimator;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout routeInfoLayout;
    @NonNull
    public final TripDetailRouteInfoItemView routeInfoFirst;
    @NonNull
    public final ConstraintLayout routeSummaryLayout;
    @NonNull
    public final TripDetailRouteInfoItemView routeInfoSecond;
    @NonNull
    public final TripDetailRouteInfoItemView routeInfoThird;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TripDetailRouteInfoItemView routeInfoFourth;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView costText;
    @NonNull
    public final TripDetailRouteInfoItemView routeInfoFifth;
    /**
     * A Space only takes up room in the layout and draws nothing.
     */
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ImageView footerIcon;
    @NonNull
    public final NaviIconToolbar toolbar;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TripScoreSummaryView scoreSummary;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final ViewStateDisplay stateDisplay;
  /**
   * Last model passed to setViewModel; getViewModel reads it back.
   */
  @Bindable
  protected TripDetailViewModel mViewModel;

  /**
   * All thirty views must be passed in this exact order. They are stored as given and never
   * reassigned, since every field is final.
   */
  protected FragmentTripDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout routeContainer, LinearLayout headerLayout, ImageView headerIcon,
      Guideline contentGuideline, View divider, FrameLayout summaryContainer,
      FrameLayout detailContainer, ImageView statusIcon, TextView titleText,
      ConstraintLayout contentLayout, ViewAnimator contentAnimator, Button actionButton,
      LinearLayout routeInfoLayout, TripDetailRouteInfoItemView routeInfoFirst,
      ConstraintLayout routeSummaryLayout, TripDetailRouteInfoItemView routeInfoSecond,
      TripDetailRouteInfoItemView routeInfoThird, TextView durationText, TextView distanceText,
      TripDetailRouteInfoItemView routeInfoFourth, TextView timeText, TextView costText,
      TripDetailRouteInfoItemView routeInfoFifth, Space bottomSpace, ImageView footerIcon,
      NaviIconToolbar toolbar, TextView scoreText, TripScoreSummaryView scoreSummary,
      ScrollView contentScroll, ViewStateDisplay stateDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeContainer = routeContainer;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.contentGuideline = contentGuideline;
    this.divider = divider;
    this.summaryContainer = summaryContainer;
    this.detailContainer = detailContainer;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.contentAnimator = contentAnimator;
    this.actionButton = actionButton;
    this.routeInfoLayout = routeInfoLayout;
    this.routeInfoFirst = routeInfoFirst;
    this.routeSummaryLayout = routeSummaryLayout;
    this.routeInfoSecond = routeInfoSecond;
    this.routeInfoThird = routeInfoThird;
    this.durationText = durationText;
    this.distanceText = distanceText;
    this.routeInfoFourth = routeInfoFourth;
    this.timeText = timeText;
    this.costText = costText;
    this.routeInfoFifth = routeInfoFifth;
    this.bottomSpace = bottomSpace;
    this.footerIcon = footerIcon;
    this.toolbar = toolbar;
    this.scoreText = scoreText;
    this.scoreSummary = scoreSummary;
    this.contentScroll = contentScroll;
    this.stateDisplay = stateDisplay;
  }

  public abstract void setViewModel(@Nullable TripDetailViewModel viewModel);

  @Nullable
  public TripDetailViewModel getViewModel() {
    // Returns null until a model has been stored through setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload below with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_trip_detail. The root group, if given, supplies layout parameters
    // and is the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentTripDetailBinding>inflateInternal(inflater, R.layout.fragment_trip_detail, root, attachToRoot, component);
  }
}
