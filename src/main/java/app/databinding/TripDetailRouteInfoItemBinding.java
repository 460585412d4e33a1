/*
 * Holds the two text views of the route info item layout and offers static inflate methods.
 * inflateInternal inflates layout_trip_detail_route_info_item and returns the binding the data
 * binding library maps to that layout, typed as this class.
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

import com.services.onlia.sense.R;

public abstract class TripDetailRouteInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView routeDistance;

  @NonNull
  public final TextView routeTitle;

  /**
   * Subclasses pass the views they located in the layout, along with how many local fields they
   * observe.
   */
  protected TripDetailRouteInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView routeDistance, TextView routeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeDistance = routeDistance;
    this.routeTitle = routeTitle;
  }

  @NonNull
  public static TripDetailRouteInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripDetailRouteInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and the view
    // is added to it only when attachToRoot is true.
    return ViewDataBinding.<TripDetailRouteInfoItemBinding>inflateInternal(inflater, R.layout.layout_trip_detail_route_info_item, root, attachToRoot, component);
  }
}
