/*
 * Binds the badges screen's views to a BadgesFragmentViewModel. The model's loading and UI-state
 * LiveData drive the swipe-refresh spinner and the state display, and a swipe calls back into the
 * model. Setters and observer callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. The model is observed as local field 2 and its two LiveData as fields 0 and
 * 1, and the LiveData registrations are redone each time they are read, so a new model swaps the
 * observed sources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.badges.viewmodels.BadgesFragmentViewModel;
import com.services.onlia.sense.R;

import app.ui.listeners.RefreshListener;
import app.viewstate.UiState;

public class BadgesFragmentBinding extends FragmentBadgesBinding implements RefreshListener.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding tag are found by id, and each number is that view's slot in
        // the bindings array, after the tagged slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 5);
        sViewsWithIds.put(R.id.uiStateContentView, 6);
    }
    @NonNull
    private final ViewStateDisplay uiStateDisplay;
    /**
     * Created once in the constructor, with this binding as its callback and argument 1, and
     * attached to refreshLayout only on a full rebind.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback44;

    public BadgesFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array with the root's views, and the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BadgesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: the isLoading LiveData (0), the uiState
        // LiveData (1) and the view model (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[4]
            , (CyranoCollapsingToolbarLayout) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[2]
            , (NaviIconToolbar) bindings[1]
            , (RecyclerView) bindings[6]
            );
        // The tags were only needed to locate views in mapBindings and are cleared once each view
        // has been captured.
        this.coordinator.setTag(null);
        this.uiStateDisplay = (ViewStateDisplay) bindings[3];
        this.uiStateDisplay.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first binding pass has a listener to attach.
        mCallback44 = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, including the all-ones start value, with the
                // rebind-everything bit alone. Because 0x8 is part of the masks 0xd, 0xe and 0x8,
                // every view is refreshed on the next pass.
                mDirtyFlags = 0x8L;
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
        // Only variable id 143 is accepted. Any other id returns false, so the caller learns that
        // this layout has no such variable.
        if (143 == variableId) {
            setViewModel((BadgesFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BadgesFragmentViewModel ViewModel) {
        // Moves the field-2 observer from the previous model to the new one, or drops it for null,
        // so the old model's changes stop marking this binding dirty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData from the new model and re-register
            // them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that the binding is dirty and needs a rebind. Unknown
        // local field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeMViewModelUiState((LiveData<UiState>) object, fieldId);
            case 2 :
                return onChangeMViewModel((BadgesFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelIsLoading(LiveData<Boolean> MViewModelIsLoading, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id leaves the flags untouched and returns false,
        // so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMViewModelUiState(LiveData<UiState> MViewModelUiState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMViewModel(BadgesFragmentViewModel MViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BadgesFragmentViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGetValueJavaLangObjectNullBooleanSafeUnboxViewModelIsLoadingGetValue = false;
        UiState viewModelUiStateGetValueJavaLangObjectNull = null;
        LiveData<Boolean> viewModelIsLoading = null;
        LiveData<UiState> viewModelUiState = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 or 0x8, so isLoading is re-read when that LiveData fired, the model
            // changed, or on a full rebind. With no model or no value, safeUnbox yields false.
            if ((dirtyFlags & 0xdL) != 0) {
                viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(0, viewModelIsLoading);
                viewModelIsLoadingGetValueJavaLangObjectNullBooleanSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            // 0xe is 0x2, 0x4 or 0x8. If the model or the LiveData is null, the state stays null
            // and null is what setUiState receives.
            if ((dirtyFlags & 0xeL) != 0) {
                viewModelUiState = viewModel != null ? viewModel.getUiState() : null;
                updateLiveDataRegistration(1, viewModelUiState);
                if (viewModelUiState != null) {
                    viewModelUiStateGetValueJavaLangObjectNull = viewModelUiState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.uiStateDisplay.setUiState(viewModelUiStateGetValueJavaLangObjectNull);
        }
        // The listener and the navigation icon state are set only on a full rebind, since neither
        // depends on the model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback44);
            this.toolbar.setNavigationIconState(1);
        }
        // For example, if only isLoading posts true, dirtyFlags is 0x1, so only
        // setRefreshing(true) runs and the state display is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayout.setRefreshing(viewModelIsLoadingGetValueJavaLangObjectNullBooleanSafeUnboxViewModelIsLoadingGetValue);
        }
    }

    @Override
    public final void onRefreshRequested(int callbackArg_0) {
        // mViewModel is read once into a local, so the null check and the call see the same
        // object. With no model the swipe does nothing, and the callback argument is ignored.
        BadgesFragmentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSwipeToRefresh();
        }
    }
    // 0x1: viewModel.isLoading, 0x2: viewModel.uiState, 0x4: viewModel, 0x8: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
