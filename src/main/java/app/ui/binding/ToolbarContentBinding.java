/*
 * Declares the data binding for the layout R.layout.fragment_choose_payment_type. It keeps final
 * references to a nested LargeButtonPairBinding2, a frame, a content layout, a toolbar and a title
 * text, and has no bindable variable. The inflate overloads inflate the layout without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.services.onlia.sense.R;


public abstract class ToolbarContentBinding extends ViewDataBinding {
  /**
   * This field holds a binding object of type LargeButtonPairBinding2 rather than a view.
   */
  @NonNull
  public final LargeButtonPairBinding2 appBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes views and the nested binding it has already located; each is stored once
   * in a final field.
   */
  protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargeButtonPairBinding2 appBar, FrameLayout frame, LinearLayout contentLayout,
      NaviIconToolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.frame = frame;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<ToolbarContentBinding>inflateInternal(inflater, R.layout.fragment_choose_payment_type, null, false, component);
  }
}
