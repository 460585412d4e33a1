/*
 * Declares the data-binding holder for R.layout.fragment_confirm_bill_payment: six view references
 * plus two bindable values, a title string and an enabled flag. The setters are abstract and the
 * getters only return the stored fields, so both read null until a subclass's setter stores a
 * value. inflate passes the library's default component to inflateWithComponent. That method
 * inflates the layout with no parent and without attaching, then casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.services.onlia.sense.R;


public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mEnabled;

  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, ImageView footerImage, Button actionButton, TextView titleText,
      TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.footerImage = footerImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast assumes the data-binding library returns a DialogBinding for this layout. Because
    // no parent is given, the caller must add the returned root to a parent itself.
    return (DialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_bill_payment, null, false, component);
  }
}
