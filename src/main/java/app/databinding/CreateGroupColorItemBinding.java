/*
 * View binding for a one-child layout: inflate builds the layout and hands its root to bind, which
 * looks up the group color image by id and wraps both in a new instance that getRoot exposes as a
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.androidcore.composable.component.GroupLeaderboardColorImageView;
import com.services.onlia.sense.R;

public final class CreateGroupColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupLeaderboardColorImageView groupImageColor;

  private CreateGroupColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupLeaderboardColorImageView groupImageColor) {
    this.rootView = rootView;
    this.groupImageColor = groupImageColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root as
    // the layout's own root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.create_group_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupColorItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the error path, which
    // reports the missing view's resource name; the root must also be a ConstraintLayout or the
    // cast fails.
    missingId: {
      id = R.id.group_image_color;
      GroupLeaderboardColorImageView groupImageColor = ViewBindings.findChildViewById(rootView, id);
      if (groupImageColor == null) {
        break missingId;
      }

      return new CreateGroupColorItemBinding((ConstraintLayout) rootView, groupImageColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
