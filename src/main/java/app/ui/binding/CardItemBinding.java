/*
 * Binds a card item layout whose root is a CardView and exposes its image, its title text and its
 * inner ConstraintLayout. inflate creates the view from R.layout.layout_card_item, adds it to the
 * given parent if asked, and hands the root to bind. bind resolves the children in order and
 * throws on the first missing id. The root is exposed twice, as getRoot() and as cardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.services.onlia.sense.R;


public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    /**
     * Same object as rootView; it is taken by casting the root, not found by id.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    private CardItemBinding(@NonNull CardView rootView, @NonNull ImageView image,
            @NonNull TextView titleText, @NonNull CardView cardView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params, and the
        // view is added by hand below; when attachToParent is true, parent must be non-null
        // despite @Nullable.
        View root = inflater.inflate(R.layout.layout_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Every required child must be present; otherwise the missing id is reported.
        int id;
        // id tracks the lookup in progress so the message after the block names the child that
        // failed.
        missingId: {
            id = R.id.viewIdCardImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.viewIdCardTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // No id lookup is needed because the card is the root; a root that is not a CardView
            // makes this cast throw ClassCastException before the content lookup runs.
            CardView cardView = (CardView) rootView;

            id = R.id.viewIdCardContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new CardItemBinding((CardView) rootView, image, titleText, cardView,
                    contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
