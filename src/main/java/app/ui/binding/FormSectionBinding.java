/*
 * Binds seven views of a form section: a button, three text views, a linear container, an icon and
 * one text-input field. bind is the only way in. It checks each id in turn, returns a binding only
 * when all seven are found, and otherwise throws naming the first id it could not find.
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


public final class FormSectionBinding implements ViewBinding {
  /**
   * Typed as a plain View, since bind never casts the root. The root only has to contain the seven
   * children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextInputField inputField;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FormSectionBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull LinearLayout container,
      @NonNull TextView thirdText, @NonNull ImageView icon, @NonNull TextInputField inputField) {
    this.rootView = rootView;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
    this.container = container;
    this.thirdText = thirdText;
    this.icon = icon;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Callers inflate the section layout themselves and pass its root. A child found under one of
   * these ids but of another class fails its cast with ClassCastException.
   */
  @NonNull
  public static FormSectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order fixes the reported id. Example: with both formSectionButton and
      // formSectionInput absent, the error names formSectionButton.
      id = R.id.formSectionButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.formSectionFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.formSectionSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.formSectionContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.formSectionThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.formSectionIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.formSectionInput;
      TextInputField inputField = (TextInputField) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // Argument order here matches the constructor; swapping the three TextView arguments would
      // compile but mix up firstText, secondText and thirdText.
      return new FormSectionBinding(rootView, button, firstText, secondText, container, thirdText,
          icon, inputField);
    }
    // id holds the failed lookup; the resource name it resolves to goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
