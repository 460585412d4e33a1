/*
 * Abstract data-binding base holding an icon ImageView and a label TextView set by subclasses,
 * with inflate methods that build layout_tab_with_dot_indicator through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class TabDotIndicatorBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView label;

  protected TabDotIndicatorBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView icon, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static TabDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the cast to
    // TabDotIndicatorBinding holds only if that layout produces this type.
    return ViewDataBinding.<TabDotIndicatorBinding>inflateInternal(inflater, R.layout.layout_tab_with_dot_indicator, root, attachToRoot, component);
  }
}
