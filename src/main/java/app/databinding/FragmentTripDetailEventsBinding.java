/*
 * Abstract data-binding base for the trip-detail events screen. It holds final references to ten
 * views of the fragment_trip_detail_events layout and one bindable view-model slot. The static
 * inflate methods pass the layout id to ViewDataBinding.inflateInternal, which builds the concrete
 * subclass and hands the found views to the protected constructor. Subclasses implement setUiState
 * and the binding logic that reads mUiState.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.services.onlia.sense.R;
import app.di.viewmodel.TripEventsViewModel;

public abstract class FragmentTripDetailEventsBinding extends ViewDataBinding {
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView tripList;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  /**
   * This field holds a TripEventsViewModel even though the layout variable is named uiState.
   * setUiState is the setter used to assign it.
   */
  @Bindable
  protected TripEventsViewModel mUiState;

  /**
   * Each view argument is stored unchanged in its matching final field, so a subclass must pass
   * the views in exactly this order. _localFieldCount tells the base class how many observable
   * slots the subclass will register.
   */
  protected FragmentTripDetailEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewAnimator animator, FrameLayout contentContainer, RecyclerView tripList, LinearLayout bottomContainer,
      RecyclerView eventList, FrameLayout loadingContainer, NaviIconToolbar toolbar, TextView titleView,
      CoordinatorLayout coordinator, ViewStateDisplay stateDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animator = animator;
    this.contentContainer = contentContainer;
    this.tripList = tripList;
    this.bottomContainer = bottomContainer;
    this.eventList = eventList;
    this.loadingContainer = loadingContainer;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.coordinator = coordinator;
    this.stateDisplay = stateDisplay;
  }

  /**
   * The concrete subclass implements this and stores the value in mUiState. A null value is
   * accepted.
   */
  public abstract void setUiState(@Nullable TripEventsViewModel uiState);

  @NonNull
  public static FragmentTripDetailEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component, so callers without a custom component don't need the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripDetailEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot works as in LayoutInflater: when it is true, the inflated view is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trip_detail_events, root, attachToRoot,
        bindingComponent);
  }
}
