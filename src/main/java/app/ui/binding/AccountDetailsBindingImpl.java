/*
 * Binds a Screen view model to a collapsing-toolbar layout whose view fields belong to
 * ProfileToolbarLayoutBinding. The constructor maps the view tree into a 20-slot array, passes the
 * typed views to the superclass, clears tags and schedules a first full bind. setVariable and
 * setViewModel store the model and set dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under a lock, writes the screen title into the
 * collapsing toolbar when either bit is set, and sets the toolbar's navigation icon state only
 * when bit 0x2 is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.injection.Screen;
import app.binding.util.InsuranceBindingAdapters;

public class AccountDetailsBindingImpl extends ProfileToolbarLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.headerFrame, 3);
        sViewsWithIds.put(ViewIds.appBar, 4);
        sViewsWithIds.put(ViewIds.backButton, 5);
        sViewsWithIds.put(ViewIds.headerContent, 6);
        sViewsWithIds.put(ViewIds.stateDisplay, 7);
        sViewsWithIds.put(ViewIds.scrollView, 8);
        sViewsWithIds.put(ViewIds.contentLayout, 9);
        sViewsWithIds.put(ViewIds.descriptionText, 10);
        sViewsWithIds.put(ViewIds.secondaryCard, 11);
        sViewsWithIds.put(ViewIds.primaryCard, 12);
        sViewsWithIds.put(ViewIds.primaryCardText, 13);
        sViewsWithIds.put(ViewIds.primaryCardIcon, 14);
        sViewsWithIds.put(ViewIds.detailsLayout, 15);
        sViewsWithIds.put(ViewIds.detailsIcon, 16);
        sViewsWithIds.put(ViewIds.detailsTitle, 17);
        sViewsWithIds.put(ViewIds.detailsSubtitle, 18);
        sViewsWithIds.put(ViewIds.submitButton, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is one more than the highest slot used (19), so every index the private
        // constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[7]
            , (android.widget.Button) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[2]
            );
        // Tags are cleared only on the views this binding writes to, after mapBindings has already
        // located them.
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // bind, so the title and the navigation icon are both set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is only read or written under this object's lock, so a setter and
        // executeBindings never see a half-updated value.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded that executeBindings has not
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows the variable is not part of this
        // layout; a non-Screen value under this id fails the cast with ClassCastException.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((Screen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Screen ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 full rebind is kept rather than overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change that arrives during the bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Screen viewModel = mViewModel;

        // Example: after setViewModel only, the flags are 0x1, so 0x1 & 0x3 is nonzero and the
        // title is rewritten, even for a null model.
        if ((dirtyFlags & 0x3L) != 0) {
                InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, viewModel);
        }
        // With flags of 0x1, 0x1 & 0x2 is 0, so a model change alone leaves the navigation icon
        // untouched; only invalidateAll or the constructor reach this line.
        if ((dirtyFlags & 0x2L) != 0) {
                this.toolbar.setNavigationIconState(1);
        }
    }
    // Dirty bits: 0x1 = view model changed, 0x2 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
