/*
 * Concrete data binding for the toolbar form layout, which fills the ToolbarBinding fields and
 * keeps the collapsing toolbar in step with a Screen view model. Its constructor maps the tree
 * into 14 slots, passes them to the base as typed views, keeps the ConstraintLayout root and ends
 * with invalidateAll. setViewModel and invalidateAll set dirty bits under the instance lock and
 * request a rebind. executeBindings swaps the bits out and refreshes the title and, on a full
 * refresh, the navigation icon state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.util.InsuranceBindingAdapters;
import app.injection.Screen;
import app.dimens.BindingVariables;
import app.dimens.ViewIds;

public class ToolbarFormBinding extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 3 to 13. Slots 0 to 2 are the root, the collapsing toolbar and the
        // toolbar, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.footerContainer, 3);
        sViewsWithIds.put(ViewIds.appBarLayout, 4);
        sViewsWithIds.put(ViewIds.navigationButton, 5);
        sViewsWithIds.put(ViewIds.bodyLayout, 6);
        sViewsWithIds.put(ViewIds.formStateDisplay, 7);
        sViewsWithIds.put(ViewIds.scrollView, 8);
        sViewsWithIds.put(ViewIds.formContentLayout, 9);
        sViewsWithIds.put(ViewIds.titleText, 10);
        sViewsWithIds.put(ViewIds.descriptionInput, 11);
        sViewsWithIds.put(ViewIds.titleInput, 12);
        sViewsWithIds.put(ViewIds.submitButton, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a new view model and bit 2 a full refresh. The -1 start is replaced by 2 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ToolbarFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Capture the dirty flags for this binding pass and reset them so later updates are tracked.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Screen screen = this.viewModel;

        // With flags 1, 3 & 1 is 1 and 2 & 1 is 0, so a view model change refreshes the title but
        // leaves the navigation icon state alone.
        if ((3 & dirtyFlags) != 0) {

            InsuranceBindingAdapters.setScreenTitle(collapsingToolbar, screen);
        }

        if ((2 & dirtyFlags) != 0) {

            toolbar.setNavigationIconState(1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags) != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Screen viewModel) {
        // Update the bound view model instance.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR rather than assign lets a pending full refresh survive: 2 | 1 gives 3, and the
            // next pass does both updates.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag everything as dirty so the next binding pass refreshes all views.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;
        // Only the viewModel variable is accepted, and a value of any other type fails the Screen
        // cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((Screen) variable);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ToolbarFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.ImageButton) bindings[5]
                , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[7]
                , (android.widget.Button) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[2]
        );
        this.collapsingToolbar.setTag(null);
        // This is assigned after super because ToolbarBinding has no field for the root. The
        // layout's root must be a ConstraintLayout for this cast to succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // This is the last step, so the first pass runs with flags 2 and sees every field
        // assigned.
        invalidateAll();
    }

}
