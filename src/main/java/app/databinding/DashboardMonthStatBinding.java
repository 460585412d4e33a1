/*
 * Exposes the views of the dashboard month statistic layout as final fields so callers can fill
 * the icon, title, value, subtitle and side images directly, since this class declares no bindable
 * variable. inflate hands the layout resource to inflateInternal, and the constructor just records
 * the views that the concrete subclass resolves.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class DashboardMonthStatBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextView subtitle;

  /**
   * The local field count sizes the superclass table of observed fields; every view argument is
   * stored unchanged and none is checked for null here.
   */
  protected DashboardMonthStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView value, ConstraintLayout container,
      ImageView startImage, ImageView endImage, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.value = value;
    this.container = container;
    this.startImage = startImage;
    this.endImage = endImage;
    this.subtitle = subtitle;
  }

  /**
   * Uses the default binding component; the four-argument overload only differs in taking that
   * component explicitly.
   */
  @NonNull
  public static DashboardMonthStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardMonthStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardMonthStatBinding>inflateInternal(inflater, R.layout.layout_dashboard_month_stat, root, attachToRoot, component);
  }
}
