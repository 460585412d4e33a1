/*
 * Binds the main screen's pager and bottom navigation bar to a tab-bar view model. Setting the
 * model, or a change in one of its two LiveData values, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. Bit 0x1 tracks the selected-page LiveData, 0x2 the tab-bar-visibility LiveData,
 * 0x4 the nav-state object, 0x8 the view model and 0x10 a full invalidation. Every flag change
 * happens under the instance lock, so a bit set during a rebind is not lost between the read and
 * the clear.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.services.onlia.sense.R;

public class ActivityMainBinding extends MainActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only snackbarCoordinator is found by id and goes to slot 3 of the 4-slot bindings array.
        // Slots 0 to 2 are the tagged views that the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.snackbarCoordinator, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an array of 4 slots, which the
        // private constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of observer slots that onFieldChange dispatches on:
        // 0 selected page, 1 tab-bar visibility, 2 nav state, 3 view model.
        super(bindingComponent, root, 4, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.cyrano.sense.views.navigationbar.NonSwipeableViewPager) bindings[1], (com.cyrano.sense.views.navigationbar.BottomNavigationBar) bindings[2], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
        );
        // Clears the tag on each view taken from a tagged slot; the coordinator, found by id, is
        // left as it is.
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        this.bottomNav.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in every mask executeBindings tests, so the next pass recomputes
            // and writes every binding.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (71 == variableId) {
            setNavState((app.providers.TabBarViewModel) variable);
        } else if (143 == variableId) {
            setViewModel((com.cyrano.sense.main.MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavState(@Nullable app.providers.TabBarViewModel NavState) {
        // Moves observer slot 2 to the new model, so later property changes on it arrive in
        // onFieldChange as local field 2.
        updateRegistration(2, NavState);
        this.mNavState = NavState;
        synchronized (this) {
            // 0x4 is in all three output masks, so a new nav state re-reads both LiveData values
            // and re-applies the click listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cyrano.sense.main.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Routes an observer callback by registration slot. Each handler sets its bit only for fieldId
     * 0; any other fieldId returns false and leaves the flags alone.
     */
    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                return onPageTypeChanged((androidx.lifecycle.LiveData<app.navigation3.MainTab>) object, fieldId);
            case 1 :
                return onSelectedTabChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onNavigationStateChanged((app.providers.TabBarViewModel) object, fieldId);
            case 3 :
                return onViewModelChanged((com.cyrano.sense.main.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPageTypeChanged(androidx.lifecycle.LiveData<app.navigation3.MainTab> PageType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectedTabChanged(androidx.lifecycle.LiveData<java.lang.Integer> SelectedTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNavigationStateChanged(app.providers.TabBarViewModel NavigationState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(com.cyrano.sense.main.MainActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives while the views
        // are being written sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.providers.TabBarViewModel navState = this.mNavState;
        app.navigation3.MainTab pagePageTypeOrdinal = null;
        int pagePageTypeOrdinal1 = 0;
        int safeUnboxPageSelectedTabnavState = 0;
        androidx.lifecycle.LiveData<app.navigation3.MainTab> PageType = null;
        androidx.lifecycle.LiveData<java.lang.Integer> SelectedTab = null;

        // 0x17 covers page, visibility, nav state and full invalidation, so with only 0x8 set
        // nothing is read or written.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: a selected-page change sets 0x1, which passes 0x15 but not 0x16, so only
            // the pager and the nav bar's page are refreshed.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (navState != null) {
                        // read navState.getSelectedPage()
                        PageType = navState.getSelectedPage();
                    }
                    // Re-points slot 0 at the current LiveData, or at none when navState is null,
                    // so the observer follows whatever object navState now returns.
                    updateLiveDataRegistration(0, PageType);


                    if (PageType != null) {
                        // read PageType.getValue()
                        pagePageTypeOrdinal = PageType.getValue();
                    }

                    // With no model or no value yet, the ordinal stays 0 and the page stays null,
                    // so the pager falls back to item 0.
                    if (pagePageTypeOrdinal != null) {
                        // read PageType.getValue().ordinal()
                        pagePageTypeOrdinal1 = pagePageTypeOrdinal.ordinal();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (navState != null) {
                        // read navState.getTabBarVisibility()
                        SelectedTab = navState.getTabBarVisibility();
                    }
                    // Slot 1 follows the tab-bar-visibility LiveData. In the unbox that follows, a
                    // missing model or a null value gives 0, which equals View.VISIBLE.
                    updateLiveDataRegistration(1, SelectedTab);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SelectedTab.getValue())
                    safeUnboxPageSelectedTabnavState = androidx.databinding.ViewDataBinding.safeUnbox(SelectedTab != null ? SelectedTab.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.pager.setCurrentItem(pagePageTypeOrdinal1);
            this.bottomNav.setCurrentPage(pagePageTypeOrdinal);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The nav state is itself the tab-click listener, so it is re-applied whenever the
            // object is replaced (0x4) or all bindings are invalidated (0x10).
            this.bottomNav.setOnTabClickListener(navState);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.bottomNav.setVisibility(safeUnboxPageSelectedTabnavState);
        }
    }
}
