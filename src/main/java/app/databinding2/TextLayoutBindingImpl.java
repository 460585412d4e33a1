/*
 * Binds the Boolean flag to two views: the flag picks the divider's background color and the
 * label's text. setFlag and invalidateAll set dirty bits under the instance lock and schedule a
 * rebind. executeBindings copies and clears those bits, resolves the color and the string once if
 * bit 1 or bit 2 is set, and writes both views. The root container and the divider are held in
 * private fields, because the base type exposes only the label.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.constants.BindingVariables;
import app.constants.LayoutIds;
import app.constants.StringRes2;

public class TextLayoutBindingImpl extends TextLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root view in slot 0; it is held only so that its binding tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout container;

    @NonNull
    private final View divider;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: 0 container, 1 label, 2 divider, all found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass even if the flag was never set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.flag == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            // Bit 1 marks the flag as changed; ORing it in keeps any pending bit 2 from
            // invalidateAll.
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of the flag property are told before the views are rebound on the next pass.
        notifyPropertyChanged(BindingVariables.flag);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The field is read once into a local so that both derived values come from the same flag
        // value.
        Boolean flag = this.flag;

        int colorFromResource0 = 0;
        String stringValueOf = null;

        // Either bit 1 or bit 2 means the values derived from the flag must be recomputed.
        long firstMask = dirtyFlags & 0x3L;
        if (firstMask != 0L) {
            // safeUnbox turns a null flag into false instead of throwing.
            boolean safeUnbox = ViewDataBinding.safeUnbox(flag);

            if (firstMask != 0L)
                dirtyFlags |= safeUnbox ? 8L : 4L;

            // Example: flag true picks LayoutIds.LAYOUT_LIST as the color resource, while false or
            // null picks LayoutIds.LAYOUT_MAIN.
            colorFromResource0 = ViewDataBinding.getColorFromResource(divider, safeUnbox ? LayoutIds.LAYOUT_LIST : LayoutIds.LAYOUT_MAIN);

            boolean ifNot = !safeUnbox;

            if ((dirtyFlags & 0x3L) != 0L)
                dirtyFlags |= ifNot ? 32L : 16L;

            Resources resources = ifNot
                    ? label.getResources()
                    : label.getResources();

            // Example: flag null gives ifNot true, so the label shows StringRes2.LABEL_FLAG_OFF;
            // flag true shows StringRes2.LABEL_FLAG_ON.
            int string = ifNot
                    ? StringRes2.LABEL_FLAG_OFF
                    : StringRes2.LABEL_FLAG_ON;

            stringValueOf = resources.getString(string);
        }

        // This test matches the one above, so whenever the views are written, the color and string
        // have already been computed rather than left at their defaults of 0 and null.
        if ((dirtyFlags & 0x3L) != 0L) {
            // The color is wrapped in a drawable because the background adapter takes a Drawable.
            Drawable drawable = Converters.convertColorToDrawable(colorFromResource0);
            ViewBindingAdapter.setBackground(divider, drawable);
            TextViewBindingAdapter.setText(label, stringValueOf);
        }
    }
}
