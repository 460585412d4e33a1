/*
 * Wraps the delete-button layout: inflate builds the view tree, and bind finds the required Button
 * under the root and returns both as one object. If the button is missing, bind throws instead of
 * returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.onlia.sense.R;

public final class EditGroupDeleteBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button deleteButton;

  private EditGroupDeleteBtnBinding(@NonNull FrameLayout rootView, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGroupDeleteBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent to build the root's layout params. The
    // explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.edit_group_delete_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGroupDeleteBtnBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: break skips the constructor and carries the failing id to the error path
    // below.
    missingId: {
      id = R.id.edit_group_delete_btn;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Assumes the root view is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new EditGroupDeleteBtnBinding((FrameLayout) rootView, deleteButton);
    }
    // The full resource name makes the exception message identify which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
