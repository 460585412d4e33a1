/*
 * View binding for a layout with two LargeButtonWithImageTitleSubtitle buttons and a title text.
 * bind looks for the first button, then the second button, then the title, and builds the binding
 * only when all three are found; otherwise it throws and names the first missing id. No inflate
 * method is declared, so the caller inflates the layout and passes in its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.insurance.view.customview.LargeButtonWithImageTitleSubtitle;
import com.services.onlia.sense.R;


public final class LargeButtonPairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LargeButtonWithImageTitleSubtitle firstButton;

  @NonNull
  public final LargeButtonWithImageTitleSubtitle secondButton;

  @NonNull
  public final TextView titleText;

  private LargeButtonPairBinding(@NonNull View rootView,
      @NonNull LargeButtonWithImageTitleSubtitle firstButton,
      @NonNull LargeButtonWithImageTitleSubtitle secondButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeButtonPairBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Breaking out of the labeled block skips the constructor, and id still holds the view that
    // was being searched for.
    missingId: {
      id = R.id.firstLargeButton;
      LargeButtonWithImageTitleSubtitle firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondLargeButton;
      LargeButtonWithImageTitleSubtitle secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.largeButtonTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LargeButtonPairBinding(rootView, firstButton, secondButton, titleText);
    }
    // If only the title is missing, id holds the title's id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
