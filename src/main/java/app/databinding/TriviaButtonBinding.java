/*
 * Holds the trivia button layout's four views: a root ConstraintLayout, a FrameLayout container,
 * an icon and a label. No bindable variable is declared. The static inflate methods build a
 * concrete binding from layout_trivia_button, and the three-argument form supplies
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TriviaButtonBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout buttonContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameters run icon, label, root layout, container, which differs from the field order.
     * Each one is stored by name, so a subclass must pass its views in this parameter order.
     */
    protected TriviaButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, TextView labelText, ConstraintLayout rootLayout
        , FrameLayout buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static TriviaButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TriviaButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds because this layout's binding is this class or one of its subclasses.
        return (TriviaButtonBinding)ViewDataBinding.inflateInternal(inflater, com.services.onlia.sense.R.layout.layout_trivia_button, root, attachToRoot, bindingComponent);
    }
}
