/*
 * Concrete binding for the six-photo layout. Its constructor maps 23 view slots, passes them to
 * the abstract parent and schedules a first bind. Only two views are bound: the collapsing
 * toolbar's title follows the view model through InsuranceBindingAdapters.setScreenTitle, and the
 * toolbar's navigation icon state is set to 1 on full invalidation only. Dirty bits kept under the
 * instance lock carry work from setViewModel and invalidateAll to executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class FnolDetailFragmentBindingImpl extends FnolDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Slots 3 to 22 come from these ids. Slot 0 is the root coordinator layout, and slots 1
        // and 2 are the collapsing toolbar and the toolbar, which mapBindings finds by their
        // binding tags.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(ViewIds.detailStateDisplay, 3);
        viewIds.put(ViewIds.scrollView, 4);
        viewIds.put(ViewIds.rootLayout, 5);
        viewIds.put(ViewIds.footerText, 6);
        viewIds.put(ViewIds.footerIcon, 7);
        viewIds.put(ViewIds.detailPhotoViewSix, 8);
        viewIds.put(ViewIds.detailSubtitleText, 9);
        viewIds.put(ViewIds.footerImage, 10);
        viewIds.put(ViewIds.detailPhotoViewOne, 11);
        viewIds.put(ViewIds.detailTitleText, 12);
        viewIds.put(ViewIds.headerImageOne, 13);
        viewIds.put(ViewIds.headerImageTwo, 14);
        viewIds.put(ViewIds.detailPhotoViewTwo, 15);
        viewIds.put(ViewIds.detailPhotoViewFour, 16);
        viewIds.put(ViewIds.detailPhotoViewThree, 17);
        viewIds.put(ViewIds.detailPhotoViewFive, 18);
        viewIds.put(ViewIds.submitButton, 19);
        viewIds.put(ViewIds.contentFrame, 20);
        viewIds.put(ViewIds.appBarLayout, 21);
        viewIds.put(ViewIds.backButton, 22);
    }

    public FnolDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 through 22, the largest used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewIds));
    }
    private FnolDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[21]
            , (ImageButton) bindings[22]
            , (CyranoCollapsingToolbarLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[20]
            , (TextView) bindings[9]
            , (AddPhotoView) bindings[11]
            , (AddPhotoView) bindings[15]
            , (AddPhotoView) bindings[17]
            , (AddPhotoView) bindings[16]
            , (AddPhotoView) bindings[18]
            , (AddPhotoView) bindings[8]
            , (ImageView) bindings[10]
            , (Button) bindings[19]
            , (ViewStateDisplay) bindings[3]
            , (NestedScrollView) bindings[4]
            , (NaviIconToolbar) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            );
        // Clears the tags only on the three views that were mapped through tags; views found by id
        // need no clearing here.
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of the flags with 0x2 and schedules the first bind, so
        // the title is set (with a null view model) and the icon state is applied even before
        // setViewModel is called.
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
        // Any id other than the viewModel id returns false, and a value that is not a Screen makes
        // the cast throw.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Screen viewModel = this.viewModel;

        // Example: setViewModel after the first bind leaves the flags at 0x1, so 0x1 & 0x3 rebinds
        // the title, while 0x1 & 0x2 is zero and the icon is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter receives null here when no view model has been set.
            InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // After construction, bit 1 is set only by invalidateAll, so this constant is applied
            // once at start and again after each full invalidation.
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
