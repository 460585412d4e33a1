/*
 * Gives typed access to the two views of fragment_root_trips, a FrameLayout and a
 * CoordinatorLayout, and declares no bindable variables. Instances come from inflate, which
 * inflates the layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class FragmentRootTripsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  protected FragmentRootTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.coordinator = coordinator;
  }

  /**
   * Supplies DataBindingUtil's default component, null unless one has been set, to the deprecated
   * overload.
   */
  @NonNull
  public static FragmentRootTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRootTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRootTripsBinding>inflateInternal(inflater, R.layout.fragment_root_trips, root, attachToRoot, component);
  }
}
