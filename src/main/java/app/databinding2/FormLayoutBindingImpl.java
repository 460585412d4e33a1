/*
 * Concrete binding for the text input field layout. It maps eight views from the inflated roots,
 * finding some by binding tag and some by view id, and keeps a dirty-flag word under the instance
 * lock. invalidateAll marks the binding pending and requests a rebind, and executeBindings only
 * clears the flags, since no view is written from the bindable variable. setVariable accepts only
 * the bindable id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.constants.BindingVariables;
import com.services.onlia.sense.R;

public class FormLayoutBindingImpl extends FormLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag. Each R.id maps to its slot in the bindings
        // array, so slots 3 to 7 come from this table and slots 0 to 2 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.input_text, 4);
        sViewsWithIds.put(R.id.check_box, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.separator, 7);
    }

    public FormLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View[] roots) {
        // The count of 8 covers slots 0 to 7, including the highest index in the id table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }

    private FormLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots,
            Object[] bindings) {
        // Slot mapping: 0 input field, 1 title, 2 divider, 3 subtitle, 4 edit text, 5 check box, 6
        // action button, 7 separator.
        super(bindingComponent, roots[0], 0, (View) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0], (EditText) bindings[4], (View) bindings[7], (CheckBox) bindings[5], (ImageButton) bindings[6]);
        // Only the three views found by tag have their tags cleared; views found by id carry no
        // binding tag to remove.
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.inputField.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only dirty value this class writes; any nonzero value makes
            // hasPendingBindings return true.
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
        // Any other id returns false and leaves the field unchanged.
        if (BindingVariables.bindable == variableId) {
            setBindable((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBindable(@Nullable Integer bindable) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.bindable = bindable;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
