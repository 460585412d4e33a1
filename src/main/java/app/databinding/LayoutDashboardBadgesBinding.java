/*
 * Abstract data-binding base for the dashboard badges layout. It holds a button, a count label and
 * a RecyclerView from layout_dashboard_badges. Both inflate methods end in
 * ViewDataBinding.inflateInternal with that layout id, and the default-component overload serves
 * callers without a custom component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.services.onlia.sense.R;

public abstract class LayoutDashboardBadgesBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView badgeList;

  /**
   * badgeList comes first among the view arguments although it is declared last. A subclass must
   * therefore pass badgeList, then actionButton, then countText, or the fields receive the wrong
   * views.
   */
  protected LayoutDashboardBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView badgeList, Button actionButton, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.countText = countText;
    this.badgeList = badgeList;
  }

  @NonNull
  public static LayoutDashboardBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dashboard_badges, root, attachToRoot,
        bindingComponent);
  }
}
