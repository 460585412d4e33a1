/*
 * Connects a photo-upload screen layout to a Screen view model through Android data binding. The
 * constructor maps the inflated tree into a 23-slot array, passes the slots to the
 * AddPhotoFormBinding base as typed views, then calls invalidateAll so the first binding pass
 * runs. A long of dirty bits, guarded by the instance lock, records what changed. setViewModel and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears them to decide
 * what to refresh.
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

public class FnolPhotosBinding extends AddPhotoFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 2 are not
     * listed; they are the three views whose tags the private constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.photosStateDisplay, 3);
        sViewsWithIds.put(ViewIds.photosScrollView, 4);
        sViewsWithIds.put(ViewIds.bodyLayout, 5);
        sViewsWithIds.put(ViewIds.photosText, 6);
        sViewsWithIds.put(ViewIds.addPhotoView1, 7);
        sViewsWithIds.put(ViewIds.addPhotoView2, 8);
        sViewsWithIds.put(ViewIds.addPhotoView3, 9);
        sViewsWithIds.put(ViewIds.addPhotoView4, 10);
        sViewsWithIds.put(ViewIds.addPhotoView5, 11);
        sViewsWithIds.put(ViewIds.addPhotoView6, 12);
        sViewsWithIds.put(ViewIds.addPhotoView7, 13);
        sViewsWithIds.put(ViewIds.addPhotoView8, 14);
        sViewsWithIds.put(ViewIds.addPhotoView9, 15);
        sViewsWithIds.put(ViewIds.addPhotoView10, 16);
        sViewsWithIds.put(ViewIds.photosBarrier, 17);
        sViewsWithIds.put(ViewIds.submitButton, 18);
        sViewsWithIds.put(ViewIds.secondaryButton, 19);
        sViewsWithIds.put(ViewIds.footerContainer, 20);
        sViewsWithIds.put(ViewIds.appBarLayout, 21);
        sViewsWithIds.put(ViewIds.navigationButton, 22);
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full refresh. The -1 start sets every bit until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public FnolPhotosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, sViewsWithIds));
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

        // Mask 3 covers both bits, so the title is recomputed after setViewModel (flags 1) and
        // after invalidateAll (flags 2).
        if ((3 & dirtyFlags) != 0) {

            InsuranceBindingAdapters.setScreenTitle(collapsingToolbar, screen);
        }

        // With flags 1, 2 & 1 is 0, so the navigation icon state is written only on a full refresh
        // and not on a plain view model change.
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
            // OR rather than assign keeps a pending full refresh: flags 2 becomes 3, and the next
            // pass does both updates.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        // requestRebind schedules executeBindings rather than running it immediately.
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
        if (BindingVariables.viewModel == variableId) {
            // A value that is not a Screen throws ClassCastException here. Any id other than
            // viewModel returns false and leaves the value untouched.
            setViewModel((Screen) variable);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observed field ever marks this
        // binding dirty.
        return false;
    }

    private FnolPhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds and the three tagged slots (0 coordinator, 1
        // collapsing toolbar, 2 toolbar). A cast throws ClassCastException if the view in that
        // slot has another type.
        super(bindingComponent
                , root
                , 0
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[7]
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[8]
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[9]
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[10]
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[11]
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[12]
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[13]
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[14]
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[15]
                , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[3]
                , (com.google.android.material.appbar.AppBarLayout) bindings[21]
                , (androidx.constraintlayout.widget.Barrier) bindings[17]
                , (android.widget.ImageButton) bindings[22]
                , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[19]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[2]
        );
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag stores this binding on root so it can be found from the view later.
        setRootTag(root);
        // This is the last step, so the first pass sees flags 2 with every field already assigned,
        // and it writes both the title and the icon state.
        invalidateAll();
    }

}
