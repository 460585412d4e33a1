/*
 * Binds the chatbot layout's views to typed fields so callers can reach them without repeated
 * lookups. A binding is built in one of two ways: an inflate overload inflates the layout and
 * passes the new root to bind, or a caller passes an already inflated view to bind directly. bind
 * resolves every required child by ID and fails fast, naming the first one it cannot find, so a
 * constructed binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.services.onlia.sense.R;

public final class ChatbotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView chatMessageList;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView botIcon;

    @NonNull
    public final TextInputLayout queryLayout;

    @NonNull
    public final TextInputEditText queryInput;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null.
     */
    private ChatbotBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chatMessageList,
            @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull View divider,
            @NonNull RelativeLayout headerLayout, @NonNull ImageView botIcon,
            @NonNull TextInputLayout queryLayout, @NonNull TextInputEditText queryInput,
            @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.chatMessageList = chatMessageList;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.botIcon = botIcon;
        this.queryLayout = queryLayout;
        this.queryInput = queryInput;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatbotBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached and its layout parameters are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatbotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so root is the layout's own
        // root view rather than the parent the inflater returns when it attaches. When
        // attachToParent is true the parent must be non-null, or the addView call throws.
        View root = inflater.inflate(R.layout.fragment_chatbot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatbotBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was
        // missing.
        int id;
        // Any break out of this labelled block skips the constructor and falls through to the
        // exception below; only the path where every lookup succeeds returns.
        missingId: {
            id = R.id.chatMessageList;
            // Each lookup searches the children of rootView. A view that is found but has the
            // wrong type throws ClassCastException here instead of the missing-view error.
            RecyclerView chatMessageList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.chatMessageList);
            if (chatMessageList == null) {
                break missingId;
            }

            id = R.id.chatbot_close_btn;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chatbot_close_btn);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.chatbot_dialog_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.chatbot_dialog_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.chatbot_divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.chatbot_divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.chatbot_header_layout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.chatbot_header_layout);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.chatbot_icon;
            ImageView botIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chatbot_icon);
            if (botIcon == null) {
                break missingId;
            }

            id = R.id.chatbot_query_layout;
            TextInputLayout queryLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.chatbot_query_layout);
            if (queryLayout == null) {
                break missingId;
            }

            id = R.id.chatbot_query_tv;
            TextInputEditText queryInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.chatbot_query_tv);
            if (queryInput == null) {
                break missingId;
            }

            // No lookup is done for the container: the root itself is cast, so containerLayout and
            // rootView are the same view. A root that is not a ConstraintLayout fails with
            // ClassCastException.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            return new ChatbotBinding((ConstraintLayout) rootView, chatMessageList, closeButton,
                    titleText, divider, headerLayout, botIcon, queryLayout, queryInput,
                    containerLayout);
        }
        // For example, if chatbot_icon is absent, id still holds R.id.chatbot_icon, and the
        // message carries its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
