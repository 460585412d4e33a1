/*
 * Gives typed access to the root layout, badge image and progress bar of
 * layout_item_dashboard_badge, and holds one bindable Badge. As an abstract ViewDataBinding it is
 * obtained through inflate. The badge reaches the views only through setBadge, which a concrete
 * subclass implements and which accepts null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.badges.models.Badge;
import com.services.onlia.sense.R;

public abstract class LayoutItemDashboardBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * No getter is declared, so only this package and subclasses can read the badge back.
   */
  @Bindable
  protected Badge badge;

  protected LayoutItemDashboardBadgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView badgeImage,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.badgeImage = badgeImage;
    this.progressBar = progressBar;
  }

  public abstract void setBadge(@Nullable Badge badge);

  /**
   * Supplies DataBindingUtil's default component, possibly null, to the deprecated overload that
   * inflates R.layout.layout_item_dashboard_badge.
   */
  @NonNull
  public static LayoutItemDashboardBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemDashboardBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemDashboardBadgeBinding>inflateInternal(inflater, R.layout.layout_item_dashboard_badge, root, attachToRoot, component);
  }
}
