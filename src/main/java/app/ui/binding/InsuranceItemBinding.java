/*
 * Binds an inflated insurance item layout to typed references for its twenty child views, plus the
 * root. bind() looks each id up under the given root in a fixed order and stops at the first
 * lookup that returns null. It then turns that id into its resource name and throws a
 * NullPointerException naming it. Only when every lookup succeeds does it call the private
 * constructor, which just stores the references. Callers then reach the views through the public
 * final fields and getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.insurance.view.customview.AddToWalletButton;
import com.services.onlia.sense.R;

public final class InsuranceItemBinding implements ViewBinding {
  /**
   * The view passed to bind(), returned unchanged by getRoot().
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is set once in the constructor and stays non-null for the life of the
   * binding, because bind() refuses to build a binding with any view missing.
   */
  @NonNull
  public final AddToWalletButton addToWalletButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TableRow firstRow;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final TableRow secondRow;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Private so that the null checks in bind() are the only way to get an instance. Its parameter
   * order differs from the lookup order in bind(), so the call at the end of bind() must be kept
   * in step with this list.
   */
  private InsuranceItemBinding(@NonNull View rootView,
      @NonNull AddToWalletButton addToWalletButton, @NonNull TextView captionText,
      @NonNull CardView cardView, @NonNull View divider, @NonNull TextView firstText,
      @NonNull TableRow firstRow, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView labelFive,
      @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelSix,
      @NonNull TextView labelThree, @NonNull TextView labelTwo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ViewStateDisplay stateDisplay,
      @NonNull TableRow secondRow, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.addToWalletButton = addToWalletButton;
    this.captionText = captionText;
    this.cardView = cardView;
    this.divider = divider;
    this.firstText = firstText;
    this.firstRow = firstRow;
    this.iconImage = iconImage;
    this.layoutContainer = layoutContainer;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.stateDisplay = stateDisplay;
    this.secondRow = secondRow;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root itself is not checked; only its descendants are looked up by id.
   */
  @NonNull
  public static InsuranceItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is reassigned before each lookup. After a break it still holds the id that failed, and
    // the code after the block relies on that.
    missingId: {
      // The order of these lookups decides which id gets reported. For example, if both firstText
      // and labelFive are absent, the error names firstText, because it is checked earlier and the
      // break happens there.
      id = R.id.addToWalletButton;
      AddToWalletButton addToWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWalletButton == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.stateDisplay;
      ViewStateDisplay stateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (stateDisplay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstRow;
      TableRow firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      TableRow secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // labelSix is looked up before labelFive, so if both are missing, labelSix is the one
      // reported.
      id = R.id.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views. Arguments follow the
      // constructor's order, not the order of the lookups.
      return new InsuranceItemBinding(rootView, addToWalletButton, captionText, cardView, divider,
          firstText, firstRow, iconImage, layoutContainer, labelFive, labelFour, labelOne,
          labelSix, labelThree, labelTwo, progressBar, recyclerView, stateDisplay, secondRow,
          secondText, thirdText);
    }
    // The resource name is used in the message instead of the raw integer, so the failing view can
    // be read directly from the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
