/*
 * View binding for a list screen with header, list and footer sections around a RecyclerView, a
 * ViewStateDisplay and several texts and images. bind looks up each required child of the given
 * root by id, one after another, and returns a binding that holds them all. The root is kept as a
 * plain View and handed back by getRoot. If any lookup fails, bind throws at once and names the
 * missing view, so a layout without one of these ids fails when bound rather than later when the
 * view is used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.services.onlia.sense.R;


public final class InsuranceListBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView actionText;

  private InsuranceListBinding(@NonNull View rootView, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout listLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout footerLayout, @NonNull ViewStateDisplay stateDisplay,
      @NonNull TextView subtitleText, @NonNull ImageView arrowImage, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.stateDisplay = stateDisplay;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching. Breaking out of the labeled block skips the
    // constructor and lands on the error path with the id of the first view not found.
    missingId: {
      id = R.id.listHeaderLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If the header, the list and the title are found but the icon is not, the block exits here
      // with id set to the icon's id, and the later views are never searched.
      id = R.id.listIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.listStateDisplay;
      ViewStateDisplay stateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (stateDisplay == null) {
        break missingId;
      }

      id = R.id.listSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.listArrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.listActionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so every field passed in is non-null.
      return new InsuranceListBinding(rootView, headerLayout, listLayout,
          titleText, iconImage, recyclerView, footerLayout, stateDisplay, subtitleText, arrowImage,
          actionText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
