/*
 * Holds the views of a modal dialog layout (animation, close button, two icons, title, message and
 * scrolling content) and inflates that layout. It declares no bindable variable, so callers fill
 * the views directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutModalDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.Button closeButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView secondIconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final android.widget.ScrollView contentScroll;

    protected LayoutModalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.Button closeButton
        , android.widget.ImageView iconView
        , android.widget.ImageView secondIconView
        , android.widget.TextView titleView
        , android.widget.TextView messageView
        , android.widget.ScrollView contentScroll
    ) {
        // The base constructor runs before the resolved views are stored in their public final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.contentScroll = contentScroll;
    }

    @NonNull
    public static LayoutModalDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component, so both overloads produce the same kind of binding.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking a binding component; prefer {@link #inflate(android.view.LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static LayoutModalDialogBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the dialog root comes back detached
        // and the caller decides where it goes.
        return androidx.databinding.ViewDataBinding.<LayoutModalDialogBinding>inflateInternal(inflater, com.services.onlia.sense.R.layout.layout_modal_dialog, null, false, component);
   }

}
