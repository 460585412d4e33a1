/*
 * View binding for the dual_text layout, a ConstraintLayout root holding two text views. bind
 * looks up each child by id in turn and builds the instance only when both are found. inflate
 * inflates the layout, adds it to the parent if asked, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.services.onlia.sense.R;


public final class DualTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    private DualTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false returns the layout root itself, not the parent, which
        // bind needs. Attaching is done afterwards with addView when requested.
        View root = inflater.inflate(R.layout.dual_text, parent, false);
        if (attach) {
            // When attach is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so on failure the message names the first missing
        // view. Example: if primaryText is found but secondaryText is not, the exception names
        // secondaryText.
        id = R.id.primaryText;
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText != null) {
            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return new DualTextBinding((ConstraintLayout) rootView, primaryText, secondaryText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
