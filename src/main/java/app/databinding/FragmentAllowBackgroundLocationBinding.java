/*
 * Abstract binding for the background-location permission screen. It exposes the container,
 * animation, action button, icon and two text views as final fields, and keeps a bindable view
 * model whose setter a subclass supplies. It inflates the layout through the data binding runtime.
 * Both inflate overloads create the root with no parent and do not attach it, so the caller adds
 * the view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrano.sense.dashboard.appsetup.viewmodels.AllowBackgroundLocationFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class FragmentAllowBackgroundLocationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Written only through the subclass setter; getViewModel returns whatever was last set, which
   * may be null.
   */
  @Bindable
  protected AllowBackgroundLocationFragmentViewModel viewModel;

  protected FragmentAllowBackgroundLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LottieAnimationView animationView,
      Button actionButton, ImageView iconImage, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Nullable
  public AllowBackgroundLocationFragmentViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable AllowBackgroundLocationFragmentViewModel viewModel);

  @NonNull
  public static FragmentAllowBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllowBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root gets no layout params from a parent, and the
    // caller must attach it.
    return ViewDataBinding.<FragmentAllowBackgroundLocationBinding>inflateInternal(inflater, R.layout.fragment_allow_background_location, null, false, component);
  }
}
