/*
 * Binds 22 views of a form layout: a checkbox, eight cards, eight text-input fields, a submit
 * button, a content layout, a flipper, a progress bar and a status text. Only bind creates
 * instances. Callers inflate or include the layout themselves and pass its root. bind looks each
 * view up by id in a fixed order, stops at the first one not found, and throws with that id's
 * resource name. Otherwise it hands all 22 views to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;


public final class FormFlipperBinding implements ViewBinding {
  /**
   * Typed as a plain View: bind never casts the root, so any view whose descendants carry all 22
   * ids is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TextInputField firstInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final TextInputField secondInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final CardView fifthCard;

  @NonNull
  public final CardView sixthCard;

  @NonNull
  public final CardView seventhCard;

  @NonNull
  public final CardView eighthCard;

  @NonNull
  public final TextInputField thirdInput;

  @NonNull
  public final TextInputField fourthInput;

  @NonNull
  public final TextInputField fifthInput;

  @NonNull
  public final TextInputField sixthInput;

  @NonNull
  public final TextInputField seventhInput;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextInputField eighthInput;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FormFlipperBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull TextInputField firstInput,
      @NonNull Button submitButton, @NonNull CardView thirdCard, @NonNull TextInputField secondInput,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView fourthCard,
      @NonNull CardView fifthCard, @NonNull CardView sixthCard, @NonNull CardView seventhCard,
      @NonNull CardView eighthCard, @NonNull TextInputField thirdInput,
      @NonNull TextInputField fourthInput, @NonNull TextInputField fifthInput,
      @NonNull TextInputField sixthInput, @NonNull TextInputField seventhInput,
      @NonNull ViewFlipper flipper, @NonNull ProgressBar progressBar, @NonNull TextView statusText,
      @NonNull TextInputField eighthInput) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstInput = firstInput;
    this.submitButton = submitButton;
    this.thirdCard = thirdCard;
    this.secondInput = secondInput;
    this.contentLayout = contentLayout;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.sixthCard = sixthCard;
    this.seventhCard = seventhCard;
    this.eighthCard = eighthCard;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.flipper = flipper;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.eighthInput = eighthInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each found view is cast to its field type. A view that carries the right id but the wrong
   * class fails with ClassCastException, not the missing-view error below.
   */
  @NonNull
  public static FormFlipperBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path with id
    // still set. The return inside it is reached only when all 22 lookups succeed.
    missingId: {
      // Lookups run in this listed order, which is not the constructor's order. This sequence
      // alone decides which id is reported when several views are absent.
      id = R.id.formCheckBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.formFirstCard;
      CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.formSecondCard;
      CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.formFirstInput;
      // The first lookup of a TextInputField. The same cast rule applies to the other seven
      // inputs, so a plain text view under one of these ids is rejected by the cast.
      TextInputField firstInput = (TextInputField) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.formSubmitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.formThirdCard;
      CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.formSecondInput;
      TextInputField secondInput = (TextInputField) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.formContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.formFourthCard;
      CardView fourthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.formFifthCard;
      CardView fifthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      id = R.id.formSixthCard;
      CardView sixthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sixthCard == null) {
        break missingId;
      }

      id = R.id.formSeventhCard;
      CardView seventhCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (seventhCard == null) {
        break missingId;
      }

      id = R.id.formEighthCard;
      CardView eighthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (eighthCard == null) {
        break missingId;
      }

      id = R.id.formThirdInput;
      TextInputField thirdInput = (TextInputField) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.formFourthInput;
      TextInputField fourthInput = (TextInputField) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.formFifthInput;
      TextInputField fifthInput = (TextInputField) ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.formSixthInput;
      TextInputField sixthInput = (TextInputField) ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = R.id.formSeventhInput;
      TextInputField seventhInput = (TextInputField) ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      // The flipper is looked up after every card and input. A layout lacking both formFirstCard
      // and formFlipper therefore reports formFirstCard.
      id = R.id.formFlipper;
      ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.formProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.formStatusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.formEighthInput;
      TextInputField eighthInput = (TextInputField) ViewBindings.findChildViewById(rootView, id);
      if (eighthInput == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above. Swapping
      // two CardView or two TextInputField arguments still compiles but wires the wrong views to
      // the fields.
      return new FormFlipperBinding(rootView, checkBox, firstCard, secondCard, firstInput,
          submitButton, thirdCard, secondInput, contentLayout, fourthCard, fifthCard, sixthCard,
          seventhCard, eighthCard, thirdInput, fourthInput, fifthInput, sixthInput, seventhInput,
          flipper, progressBar, statusText, eighthInput);
    }
    // Example: a root missing only formSecondCard and formProgressBar stops at the third lookup.
    // The message names formSecondCard, and formProgressBar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
