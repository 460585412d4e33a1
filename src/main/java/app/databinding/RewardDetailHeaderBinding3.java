/*
 * Holds the five views of the reward detail header layout and creates bindings for it by inflating
 * layout_reward_detail_header. The constructor only stores the views it is given. The static
 * factories inflate the layout and cast the binding the library returns to this type. There are no
 * bindable variables, so callers work through the public view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class RewardDetailHeaderBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected RewardDetailHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView icon, TextView titleText, TextView subtitleText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @NonNull
  public static RewardDetailHeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. root and attachToRoot behave as in
    // LayoutInflater.inflate, so with attachToRoot false the root only supplies layout params.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardDetailHeaderBinding3 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result is cast to this type, so layout_reward_detail_header must map to a subclass of
    // it.
    return (RewardDetailHeaderBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.layout_reward_detail_header, root, attachToRoot, bindingComponent);
  }
}
