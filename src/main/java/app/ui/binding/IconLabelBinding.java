/*
 * Binds a view tree to two image views and a label, all of them required and found by resource id.
 * bind checks them in order and throws, naming the first id that is absent. inflate inflates the
 * layout into a parent and binds the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import com.services.onlia.sense.R;

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView startIcon;

  private IconLabelBinding(@NonNull View rootView, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.labelText = labelText;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out to the throw. For a tree that lacks only endIcon, id holds
    // R.id.endIcon at that point.
    missingId: {
      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new IconLabelBinding((View) rootView, startIcon, endIcon, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming parent, before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate attaches the layout to parent and returns parent itself. bind therefore
    // searches from parent, and getRoot returns parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.icon_label, parent);
    return IconLabelBinding.bind(root);
  }
}
