/*
 * Abstract binding for the phone-verified screen. It holds the continue button, root constraint
 * layout, phone icon, title and message text as final fields, plus a bindable view model whose
 * setter a subclass supplies. Its inflate overloads create the layout unattached and with no
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.verification.viewmodels.PhoneVerifiedFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class FragmentPhoneVerifiedBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Writable only through the abstract setter. No getter is declared here, so subclasses read the
   * field directly.
   */
  @Bindable
  protected PhoneVerifiedFragmentViewModel viewModel;

  protected FragmentPhoneVerifiedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, ConstraintLayout rootLayout, ImageView phoneIcon,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.rootLayout = rootLayout;
    this.phoneIcon = phoneIcon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable PhoneVerifiedFragmentViewModel viewModel);

  @NonNull
  public static FragmentPhoneVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and not attached, so the caller must place the returned root.
    return ViewDataBinding.<FragmentPhoneVerifiedBinding>inflateInternal(inflater, R.layout.fragment_phone_verified, null, false, component);
  }
}
