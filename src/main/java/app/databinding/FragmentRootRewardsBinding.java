/*
 * Holds the two container views of the rewards root layout and inflates it through the data
 * binding runtime. The three-argument inflate fills in the default binding component and forwards
 * to the four-argument one, which performs the actual inflation.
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

public abstract class FragmentRootRewardsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  protected FragmentRootRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, CoordinatorLayout coordinator) {
    // The root view and local field count go to ViewDataBinding, which manages rebinding; this
    // class only keeps the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.coordinator = coordinator;
  }

  @NonNull
  public static FragmentRootRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRootRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixes which layout is inflated, and the result is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentRootRewardsBinding>inflateInternal(inflater, R.layout.fragment_root_rewards, root, attachToRoot, bindingComponent);
  }
}
