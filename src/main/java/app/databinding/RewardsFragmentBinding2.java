/*
 * Binds the rewards screen to a RewardsFragmentViewModel. It shows the model's UI state in a
 * ViewStateDisplay, mirrors its loading LiveData in the swipe-refresh spinner, and wires its
 * chatbot and wallet click listeners onto two images. setViewModel registers the model as observed
 * field 1, and executeBindings registers the uiState and loadingState LiveData as fields 0 and 2,
 * so a change to any of them arrives through onFieldChange, sets a dirty bit and leads to a new
 * pass. A pull to refresh reaches onRefreshRequested through the RefreshListener built in the
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.rewards.viewmodels.RewardsFragmentViewModel;
import com.services.onlia.sense.R;
import app.ui.listeners.RefreshListener;
import app.viewstate.UiState;

public class RewardsFragmentBinding2 extends RewardsFragmentBinding implements RefreshListener.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.walletButton, 8);
        sViewsWithIds.put(R.id.dotIndicator, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    /**
     * The view in slot 4 has no public field in the parent, so it is held here.
     */
    @NonNull
    private final ViewStateDisplay mboundView4;
    /**
     * Built once and reused, and set on the refresh layout only when the invalidate bit 0x8 is
     * dirty.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    // dirty bits: 0x1 uiState, 0x2 view model, 0x4 loading state, 0x8 refresh listener
    private long mDirtyFlags = -1L;

    public RewardsFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one more than the highest slot index, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RewardsFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells ViewDataBinding to track three observed fields: the view model and its two
        // LiveData, numbered 0 to 2 as in onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ImageView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
        );
        this.headerImage.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView4 = (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.backgroundImage.setTag(null);
        setRootTag(root);
        // Receives this binding as its callback target, with source id 1, which onRefreshRequested
        // does not read.
        mCallback2 = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough for a full pass, because every mask tested in executeBindings
            // (0xb, 0xa, 0xe and 0x8) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (143 == variableId) {
            setViewModel((RewardsFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RewardsFragmentViewModel ViewModel) {
        // Moves observed slot 1 from any previous model to this one, so only the current model
        // reports changes.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered object changed. In each handler below, only fieldId 0
        // (the whole object changed) sets a bit, and other property ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUiState((LiveData<UiState>) object, fieldId);
            case 1:
                return onChangeViewModel((RewardsFragmentViewModel) object, fieldId);
            case 2:
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUiState(LiveData<UiState> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(RewardsFragmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardsFragmentViewModel viewModel = this.viewModel;
        boolean viewModelLoadingStateGetValue = false;
        View.OnClickListener chatbotClickListenerCallback = null;
        UiState viewModelUiStateGetValue = null;
        View.OnClickListener walletClickListenerCallback = null;
        // 0xf is the union of all four bits, so a pass with none of them set does nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb covers uiState, the view model and invalidate, since a new view model means a
            // new LiveData to read.
            if ((dirtyFlags & 0xbL) != 0) {
                LiveData<UiState> viewModelUiState = null;
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Re-registered on every such pass, so the old LiveData stops being observed when
                // the model changes, and a null LiveData just empties the slot.
                updateLiveDataRegistration(0, viewModelUiState);

                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }
            }
            // 0xa covers a new view model or a full rebind. The listeners are not observed, so a
            // listener swapped inside the same model shows only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                chatbotClickListenerCallback = viewModel.getChatbotClickListener();
                walletClickListenerCallback = viewModel.getWalletClickListener();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // LiveData updates reach a binding only once it has a lifecycle owner. Without
                // one, later changes to loadingState do not move the spinner.
                updateLiveDataRegistration(2, viewModelLoadingState);

                // A null LiveData or a null value unboxes to false, which stops the spinner.
                viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.headerImage.setOnClickListener(chatbotClickListenerCallback);
            this.backgroundImage.setOnClickListener(walletClickListenerCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null view model the state passed here is null.
            this.mboundView4.setUiState(viewModelUiStateGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoadingStateGetValue);
        }
    }

    @Override
    public final void onRefreshRequested(int sourceId) {
        RewardsFragmentViewModel viewModel = this.viewModel;
        // Checked because a refresh gesture can arrive before any view model is set or after it
        // was set to null.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSwipeToRefresh();
        }
    }
}
