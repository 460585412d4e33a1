/*
 * Declares references to the eight views of the layout_text_input_field layout. These are a title
 * and subtitle, a ConstraintLayout input field, an EditText, a CheckBox, an ImageButton and two
 * plain View fields named divider and separator. The generated subclass maps these views and
 * passes them in one constructor call. The inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and return that subclass under this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class FormLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout inputField;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final View separator;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageButton actionButton;

    /**
     * Bindable Integer set through setVariable; the implementation stores it without any view
     * reading it.
     */
    @Bindable
    protected Integer bindable;

    /**
     * Parameter order must match the argument order used by the subclass, since several parameters
     * share the View and TextView types and a swap would still compile.
     */
    protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TextView titleView, TextView subtitleView, ConstraintLayout inputField,
            EditText inputText, View separator, CheckBox checkBox, ImageButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.inputField = inputField;
        this.inputText = inputText;
        this.separator = separator;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers without a component need
        // not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The deprecated overload takes the component as a plain Object. The layout id decides
        // which binding class inflateInternal builds.
        return ViewDataBinding.<FormLayoutBinding>inflateInternal(inflater, R.layout.layout_text_input_field, root, attachToRoot, component);
    }
}
