/*
 * Concrete binding for the damage-to-property layout. It maps 26 views into slots and keeps only
 * the collapsing toolbar's title and the toolbar's navigation icon in step with the Screen model.
 * setViewModel or setVariable ORs bit 0x1 into dirtyFlags and requests a rebind, while
 * invalidateAll replaces the flags with 0x2. executeBindings takes and clears the flags under the
 * object's lock and applies only what the set bits cover. No observable field is registered and
 * onFieldChange returns false, so changes inside a Screen cause no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.util.InsuranceBindingAdapters;
import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.injection.Screen;

public class FnolFragmentBindingImpl extends FnolFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 3 to 25 are found by view id. Slots 0 to 2 (coordinator, collapsing toolbar,
        // toolbar) are not in this map; those three views have their tags cleared after mapping.
        viewIdMap.put(ViewIds.contentFrame, 3);
        viewIdMap.put(ViewIds.appBar, 4);
        viewIdMap.put(ViewIds.navigationButton, 5);
        viewIdMap.put(ViewIds.viewState, 6);
        viewIdMap.put(ViewIds.scrollView, 7);
        viewIdMap.put(ViewIds.contentLayout, 8);
        viewIdMap.put(ViewIds.vehicleSpinner, 9);
        viewIdMap.put(ViewIds.dividerView, 10);
        viewIdMap.put(ViewIds.titleView, 11);
        viewIdMap.put(ViewIds.photoBackView, 12);
        viewIdMap.put(ViewIds.photoDamageView1, 13);
        viewIdMap.put(ViewIds.photoDamageView2, 14);
        viewIdMap.put(ViewIds.photoDamageView3, 15);
        viewIdMap.put(ViewIds.photoDamageView4, 16);
        viewIdMap.put(ViewIds.photoDamageView5, 17);
        viewIdMap.put(ViewIds.photoFrontView, 18);
        viewIdMap.put(ViewIds.photoInteriorView, 19);
        viewIdMap.put(ViewIds.photoLeftView, 20);
        viewIdMap.put(ViewIds.photoRightView, 21);
        viewIdMap.put(ViewIds.barrier, 22);
        viewIdMap.put(ViewIds.nextButton, 23);
        viewIdMap.put(ViewIds.backButton, 24);
        viewIdMap.put(ViewIds.cancelButton, 25);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    public FnolFragmentBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 26 is the slot count. It must stay one above the highest index used in viewIdMap and in
        // the constructor's casts, which is 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }

    @SuppressWarnings("unchecked")
    private FnolFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, the
        // photo views come from slots 12 to 21, while the app bar comes from slot 4.
        super(bindingComponent, root,
                0,
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[12],
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[13],
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[14],
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[15],
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[16],
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[17],
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[18],
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[19],
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[20],
                (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[21],
                (android.widget.Spinner) bindings[9],
                (com.google.android.material.appbar.AppBarLayout) bindings[4],
                (androidx.constraintlayout.widget.Barrier) bindings[22],
                (android.widget.Button) bindings[23],
                (android.widget.Button) bindings[24],
                (android.widget.Button) bindings[25],
                (android.widget.ImageButton) bindings[5],
                (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[1],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (android.widget.FrameLayout) bindings[3],
                (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (android.view.View) bindings[10],
                (androidx.core.widget.NestedScrollView) bindings[7],
                (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[2],
                (android.widget.TextView) bindings[11]);

        // Only the three views not found through viewIdMap are cleared here; the root is then
        // tagged with this binding.
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one synchronized block means that a setViewModel
            // racing this pass leaves its bit set for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Screen screenModel = viewModel;

        // After setViewModel alone the flags are 0x1: 0x1 & 3 refreshes the title, and 0x1 & 2 is
        // zero, so the navigation icon is untouched. After invalidateAll the flags are 0x2 and
        // both blocks run.
        if ((dirtyFlags & 3) != 0) {
            InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, screenModel);
        }
        if ((dirtyFlags & 2) != 0) {
            this.toolbar.setNavigationIconState(1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Screen viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x2 rather than ORing it, but 0x2 passes both masks, so a dropped 0x1
            // bit loses nothing.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((Screen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
