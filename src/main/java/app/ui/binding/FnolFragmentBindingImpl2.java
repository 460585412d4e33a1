/*
 * Concrete binding for the eleven-photo layout, built from a 24-slot view array that the parent
 * receives as typed fields. After construction it binds two things. The collapsing toolbar title
 * is recomputed from the view model by InsuranceBindingAdapters.setScreenTitle whenever the model
 * is set or everything is invalidated. The toolbar's navigation icon state is set to 1 only on
 * full invalidation. setViewModel and invalidateAll record work as bits under the instance lock
 * and request a rebind, and executeBindings consumes those bits.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.insurance.view.fragment.fnol.AddPhotoView;

import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.binding.util.InsuranceBindingAdapters;
import app.injection.Screen;

public class FnolFragmentBindingImpl2 extends FnolFragmentBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Slots 3 to 23 come from these ids. Slot 0 is the root coordinator layout, and slots 1
        // and 2 are the collapsing toolbar and the toolbar, which mapBindings finds by their
        // binding tags. photoViewEleven sits at slot 7, before photoViewOne at 9, so slot order
        // does not follow field order.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(ViewIds.stateDisplay, 3);
        viewIds.put(ViewIds.scrollView, 4);
        viewIds.put(ViewIds.rootLayout, 5);
        viewIds.put(ViewIds.subtitleText, 6);
        viewIds.put(ViewIds.photoViewEleven, 7);
        viewIds.put(ViewIds.titleText, 8);
        viewIds.put(ViewIds.photoViewOne, 9);
        viewIds.put(ViewIds.photoViewTwo, 10);
        viewIds.put(ViewIds.photoViewThree, 11);
        viewIds.put(ViewIds.photoViewFour, 12);
        viewIds.put(ViewIds.photoViewFive, 13);
        viewIds.put(ViewIds.photoViewSix, 14);
        viewIds.put(ViewIds.photoViewSeven, 15);
        viewIds.put(ViewIds.photoViewEight, 16);
        viewIds.put(ViewIds.photoViewNine, 17);
        viewIds.put(ViewIds.photoViewTen, 18);
        viewIds.put(ViewIds.barrier, 19);
        viewIds.put(ViewIds.submitButton, 20);
        viewIds.put(ViewIds.contentFrame, 21);
        viewIds.put(ViewIds.appBarLayout, 22);
        viewIds.put(ViewIds.backButton, 23);
    }

    public FnolFragmentBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 24 must exceed the highest index used, 23, or mapBindings would have no
        // slot for the back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIds));
    }
    private FnolFragmentBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[22]
            , (Barrier) bindings[19]
            , (ImageButton) bindings[23]
            , (CyranoCollapsingToolbarLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[21]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (Button) bindings[20]
            , (ViewStateDisplay) bindings[3]
            , (NestedScrollView) bindings[4]
            , (AddPhotoView) bindings[9]
            , (AddPhotoView) bindings[10]
            , (AddPhotoView) bindings[11]
            , (AddPhotoView) bindings[12]
            , (AddPhotoView) bindings[13]
            , (AddPhotoView) bindings[14]
            , (AddPhotoView) bindings[15]
            , (AddPhotoView) bindings[16]
            , (AddPhotoView) bindings[17]
            , (AddPhotoView) bindings[18]
            , (AddPhotoView) bindings[7]
            , (NaviIconToolbar) bindings[2]
            );
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of the flags with 0x2 and requests the first bind,
        // so the title and the icon state are applied even if no view model ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops a pending bit 0, but bit 1 already rebinds the title as
                // well.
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
        // Accepts only the viewModel id. Other ids return false, and a value of another type fails
        // the cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((Screen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Screen viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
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
        synchronized(this) {
            // Reading and clearing under one lock lets a setViewModel call made during binding set
            // new bits that trigger their own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Screen viewModel = this.viewModel;

        // Example: invalidateAll leaves 0x2, so both blocks run. A later setViewModel leaves 0x1,
        // so only the title is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setNavigationIconState(1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
