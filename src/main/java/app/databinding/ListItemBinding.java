/*
 * Holds a list row with an icon, title, subtitle and divider. It binds no variables, so the views
 * keep whatever the layout or calling code set on them. All four views are found by id in a
 * five-slot bindings array, with the root in slot 0. The dirty flag only records that a pass is
 * pending: `invalidateAll` sets it, and `executeBindings` clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.services.onlia.sense.R;

public class ListItemBinding extends TripEventTypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.icon, 1);
        // Title maps to slot 2, subtitle to 3 and divider to 4; the icon is in slot 1 from the
        // line above.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.services.onlia.sense.R.id.subtitle, 3);
        sViewsWithIds.put(com.services.onlia.sense.R.id.divider, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ListItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ListItemBinding.sIncludes, ListItemBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so clearing the flag is the whole pass; afterward
        // `hasPendingBindings` returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here, because `executeBindings` has no mask to test.
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    private ListItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Divider comes from slot 4, icon from 1, subtitle from 3 and title from 2, as mapped by
        // the static block.
        super(bindingComponent, root, 0, (View) bindings[4], (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed (local field count 0), so every field change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id without storing the value; nothing in this layout reads a variable.
        return true;
    }
}
