/*
 * Concrete binding for the advance info layout. It finds the four views from the inflated roots,
 * clears their lookup tags, and tracks pending work in a dirty-flag word that is read and written
 * under the instance lock. invalidateAll marks work and requests a rebind, and executeBindings
 * only clears the flags, because no view property is written from the advanceInfo variable.
 * setVariable routes the advanceInfo id to its setter and rejects every other id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.constants.BindingVariables;

import com.cyrano.androidcore.customview.LightAdvanceInfoView;

public class AdvanceInfoLayoutBindingImpl extends AdvanceInfoLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdvanceInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Asks mapBindings for an array of 4 slots, filled from the views' binding tags because no
        // id table is given.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private AdvanceInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slot order differs from the parameter order: slot 0 is the icon, 1 the subtitle, 2
        // the title and 3 the action button.
        super(bindingComponent, roots[0], 0, (Button) bindings[3], (ImageView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // The tags were needed only to find the views, so each is cleared once its view is held in
        // a field.
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for any other id so the caller can tell the variable does not belong to
        // this binding.
        if (BindingVariables.advanceInfo == variableId) {
            setAdvanceInfo((LightAdvanceInfoView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdvanceInfo(@Nullable LightAdvanceInfoView advanceInfo) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.advanceInfo = advanceInfo;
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
