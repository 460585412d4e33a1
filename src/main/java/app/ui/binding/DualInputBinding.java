/*
 * Binds an already inflated view tree to seven required child views and exposes them as public
 * final fields. The static bind method looks up each child by resource id in a fixed order and
 * stops at the first one that is absent, so an instance only exists with every field set. The
 * constructor is private, which leaves bind as the only way to build one. getRoot returns the view
 * that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;


public final class DualInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputField primaryInput;

  @NonNull
  public final TextInputField secondaryInput;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, and bind passes views in its own argument
   * order, so this signature and the call in bind must change together.
   */
  private DualInputBinding(@NonNull View rootView, @NonNull TextInputField primaryInput,
      @NonNull TextInputField secondaryInput, @NonNull Button confirmButton,
      @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualInputBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the return and
    // reaching the throw with id still set to the failed lookup. For example, if primaryInput
    // exists but secondaryInput does not, id equals R.id.secondaryInput and the message names that
    // resource.
    missingId: {
      id = R.id.primaryInput;
      TextInputField primaryInput = ViewBindings.findChildViewById(rootView, id);
      if (primaryInput == null) {
        break missingId;
      }

      id = R.id.secondaryInput;
      TextInputField secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.inputTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.inputIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.inputContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.inputSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new DualInputBinding((View) rootView, primaryInput, secondaryInput, confirmButton,
          titleText, iconImage, contentLayout, subtitleText);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is readable in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
