/*
 * View binding for the apology screen, with no data variables. It inflates or wraps a constraint
 * layout root and looks up its close button and image by id, failing at once if either is absent.
 * Both inflate overloads lead into bind, which also works on a view inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.onlia.sense.R;

public final class FragmentSorryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView sorryImage;

  private FragmentSorryBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView closeButton,
      @NonNull ImageView sorryImage) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.sorryImage = sorryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSorryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSorryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so parent only supplies layout
    // params unless attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_sorry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSorryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. The error therefore names the first absent view, checking close_btn before sorry.
    missingId: {
      id = R.id.close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sorry;
      ImageView sorryImage = ViewBindings.findChildViewById(rootView, id);
      if (sorryImage == null) {
        break missingId;
      }

      return new FragmentSorryBinding((ConstraintLayout) rootView, closeButton, sorryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
