/*
 * Data binding for a policy detail screen that fills an AccountScreenBinding base with fifteen
 * views and binds one Screen value, details. setDetails and invalidateAll each raise a bit in
 * mDirtyFlags and request a rebind, and executeBindings clears the bits under the lock and uses
 * them to decide what to refresh. The collapsing toolbar's title is set through
 * InsuranceBindingAdapters.setScreenTitle whenever details change or everything is invalidated.
 * The toolbar's navigation icon state is set to 1 only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.util.InsuranceBindingAdapters;
import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.injection.Screen;

public class PolicyDetailBinding extends AccountScreenBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 0x1 means details changed, and bit 0x2 means invalidateAll ran.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 14 are matched by view id. Slots 0 to 2 hold the root layout, the collapsing
        // toolbar and the toolbar; they are found by layout tag, and the constructor clears their
        // tags.
        viewsWithIds.put(ViewIds.policyDetailFrame, 3);
        viewsWithIds.put(ViewIds.policyDetailAppBar, 4);
        viewsWithIds.put(ViewIds.policyDetailIconButton, 5);
        viewsWithIds.put(ViewIds.policyDetailContentLayout, 6);
        viewsWithIds.put(ViewIds.policyDetailStateDisplay, 7);
        viewsWithIds.put(ViewIds.policyDetailScrollView, 8);
        viewsWithIds.put(ViewIds.policyDetailFormLayout, 9);
        viewsWithIds.put(ViewIds.policyDetailText, 10);
        viewsWithIds.put(ViewIds.policyDetailInputLayout, 11);
        viewsWithIds.put(ViewIds.policyDetailEditText, 12);
        viewsWithIds.put(ViewIds.policyDetailLabelText, 13);
        viewsWithIds.put(ViewIds.policyDetailButton, 14);
    }

    public PolicyDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private PolicyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.ImageButton) bindings[5]
                , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.Button) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[2]);
        this.collapsingToolbar.setTag(null);
        this.mDirtyFlags = -1L;
        // Slot 0 is kept here rather than passed to the base, and only its tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of another type passed under this id throws ClassCastException at the cast.
        if (BindingVariables.screenType == variableId) {
            setDetails((Screen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable Screen Details) {
        // The value is stored before the flag is raised, so the bind that the flag triggers reads
        // the new value.
        this.details = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.screenType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Screen details = this.details;
        // The constructor leaves 0x2, so the first bind sets both the title and the icon state. A
        // later setDetails leaves 0x1, which passes the 0x3 mask but not 0x2, so only the title is
        // refreshed. A null details value is handed to the adapter as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                    InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, details);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                    toolbar.setNavigationIconState(1);
        }
    }
}
