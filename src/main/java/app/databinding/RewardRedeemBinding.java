/*
 * Binds a reward redeem dialog to a RewardsViewModel. Three LiveData sources drive the views: a UI
 * state feeds a state display, a status code becomes the view animator's child index, and reward
 * view data fills two texts. Three copies of an included redeem-state layout get fixed icons and
 * strings. Setting the view model, or a change in any registered LiveData, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings then rereads only the sources whose own bit,
 * or the view-model or full-invalidate bit, is set. invalidateAll, the lifecycle owner and
 * pending-binding checks are forwarded to the three included bindings, whose own bindings run at
 * the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.RedeemRewardViewData;
import app.viewstate.UiState;
import app.rewards.RewardsViewModel;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.services.onlia.sense.R;

public class RewardRedeemBinding extends FragmentRedeemRewardDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all; the ViewAnimator in slot 2 holds three inclusions of the same
        // layout, placed in slots 7, 8 and 9, so each one gets its own RedeemStateBinding.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(2
            , new String[] {"layout_redeem_state", "layout_redeem_state", "layout_redeem_state"}
            , new int[] {7, 8, 9}
            ,            new int[] {R.layout.layout_redeem_state,R.layout.layout_redeem_state,R.layout.layout_redeem_state}
            );
        // Views without expressions are found by id in slots 10 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 10);
        sViewsWithIds.put(R.id.redeemStateEtransfer, 11);
        sViewsWithIds.put(R.id.etransferImage, 12);
        sViewsWithIds.put(R.id.etransferTitle, 13);
    }
    /**
     * Root frame layout from slot 0, held here because the parent constructor is not passed
     * bindings[0]; it receives a click listener in executeBindings.
     */
    @NonNull
    private final FrameLayout containerLayout;

    public RewardRedeemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }
    private RewardRedeemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: 0 to 2 hold the LiveData registered in executeBindings, and 3 to 5
        // are dispatched in onFieldChange as the three included bindings.
        super(bindingComponent, root, 6
            , (ImageView) bindings[6]
            , (Button) bindings[5]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (RedeemStateBinding) bindings[9]
            , (RedeemStateBinding) bindings[7]
            , (RedeemStateBinding) bindings[8]
            , (ViewAnimator) bindings[2]
            , (ScrollView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ViewStateDisplay) bindings[1]
            );
        this.backImage.setTag(null);
        this.redeemButton.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Makes each included binding a child of this one, so it follows this binding's rebind
        // cycle.
        setContainedBinding(this.firstBanner);
        setContainedBinding(this.secondBanner);
        setContainedBinding(this.thirdBanner);
        this.stateAnimator.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.stateDisplay.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask tested in executeBindings (0xc7, 0xc0, 0xc1, 0xc2,
                // 0xc4 and 0x80), so a full invalidation reapplies everything, including the
                // banners' fixed content.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty bits, so they must be invalidated as well.
        this.secondBanner.invalidateAll();
        this.thirdBanner.invalidateAll();
        this.firstBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any included binding still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondBanner.hasPendingBindings()) {
            return true;
        }
        if (thirdBanner.hasPendingBindings()) {
            return true;
        }
        if (firstBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 143 is taken, routed to setViewModel; any other id returns false.
        if (143 == variableId) {
            setViewModel((RewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RewardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of all the 0xc* masks, so a new view model, or null, rereads every
            // LiveData and listener; the banners' fixed content is not reloaded, since 0x80 stays
            // clear.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Included layouts get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.secondBanner.setLifecycleOwner(lifecycleOwner);
        this.thirdBanner.setLifecycleOwner(lifecycleOwner);
        this.firstBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the uiState, status-code and reward-data LiveData; slots 3 to 5 are the
        // included bindings; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((LiveData<UiState>) object, fieldId);
            case 1 :
                return onChangeViewModelPageIndex((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelRewardViewState((LiveData<RedeemRewardViewData>) object, fieldId);
            case 3 :
                return onChangeViewModelRewardViewStateExpired((RedeemStateBinding) object, fieldId);
            case 4 :
                return onChangeViewModelRewardViewStateGiftCard((RedeemStateBinding) object, fieldId);
            case 5 :
                return onChangeViewModelRewardViewStateRewarded((RedeemStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-value change of the observed object; each handler below sets only its
     * own bit and returns true to request a rebind, otherwise it returns false.
     */
    private boolean onChangeViewModelUiState(LiveData<UiState> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageIndex(LiveData<Integer> ViewModelPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardViewState(LiveData<RedeemRewardViewData> ViewModelRewardViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardViewStateExpired(RedeemStateBinding ViewModelRewardViewStateExpired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardViewStateGiftCard(RedeemStateBinding ViewModelRewardViewStateGiftCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardViewStateRewarded(RedeemStateBinding ViewModelRewardViewStateRewarded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock; the rest of the pass works group by
        // group, rereading and reregistering each LiveData only when its own bit or 0x40 or 0x80
        // is set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardsViewModel viewModel = this.mViewModel;
        int redeemFeedbackCode = 0;
        String securityQuestion = null;
        String eTransferExpiryDays;
        View.OnClickListener viewModelOnCloseClickListener;
        View.OnClickListener viewModelOnRedeemClickListener;
        UiState viewModelUiStateValue;
        View.OnClickListener viewModelOnCopyClickListener;

        // 0xc7 gathers every bit that needs the view model; when none is set, the else branch
        // nulls all locals, and only the banner step and the included bindings can run.
        if ((dirtyFlags & 0xc7L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<UiState> viewModelUiState;
                if (viewModel != null) {
                    // read viewModel::getUiState
                    viewModelUiState = viewModel.getUiState();
                } else {
                    viewModelUiState = null;
                }
                updateLiveDataRegistration(0, viewModelUiState);
                if (viewModelUiState != null) {
                    viewModelUiStateValue = viewModelUiState.getValue();
                } else {
                    viewModelUiStateValue = null;
                }
            } else {
                viewModelUiStateValue = null;
            }
            // Listeners follow only view-model changes or a full invalidation, never LiveData
            // updates.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelOnCopyClickListener = viewModel.getOnCopyClickListener();
                viewModelOnCloseClickListener = viewModel.getOnCloseClickListener();
                viewModelOnRedeemClickListener = viewModel.getOnRedeemClickListener();
            } else {
                viewModelOnCopyClickListener = null;
                viewModelOnCloseClickListener = null;
                viewModelOnRedeemClickListener = null;
            }
            // Example: the status-code LiveData posts 2, which sets bit 0x2. Since 0x2 & 0xc1 and
            // 0x2 & 0xc0 are 0, the UI state and the listeners are skipped both here and in the
            // apply steps. Since 0x2 & 0xc2 is non-zero, the code is reread and the animator shows
            // child 2.
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Integer> viewModelPageIndex;
                if (viewModel != null) {
                    // read viewModel::getRedeemStatusCode
                    viewModelPageIndex = viewModel.getRedeemStatusCode();
                } else {
                    viewModelPageIndex = null;
                }
                updateLiveDataRegistration(1, viewModelPageIndex);
                // ViewDataBinding.safeUnbox turns a missing LiveData or a null value into 0, so
                // the animator falls back to its first child.
                redeemFeedbackCode = ViewDataBinding.safeUnbox(viewModelPageIndex != null ? viewModelPageIndex.getValue() : null);
            } else {
                redeemFeedbackCode = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<RedeemRewardViewData> viewModelRewardViewState;
                if (viewModel != null) {
                    // read viewModel::getRewardViewState
                    viewModelRewardViewState = viewModel.getRewardViewState();
                } else {
                    viewModelRewardViewState = null;
                }
                updateLiveDataRegistration(2, viewModelRewardViewState);
                RedeemRewardViewData viewModelRewardViewStateValue;
                if (viewModelRewardViewState != null) {
                    viewModelRewardViewStateValue = viewModelRewardViewState.getValue();
                } else {
                    viewModelRewardViewStateValue = null;
                }
                int daysLeft;
                // Without reward data, daysLeft stays 0: the title still gets the formatted text
                // with 0 as the argument, and the message text gets null.
                if (viewModelRewardViewStateValue != null) {
                    daysLeft = viewModelRewardViewStateValue.getDaysLeft();
                    securityQuestion = viewModelRewardViewStateValue.getSecurityAnswer();
                } else {
                    daysLeft = 0;
                }
                // Formats the string resource through titleText's resources, with daysLeft boxed
                // as its single argument.
                eTransferExpiryDays = this.titleText.getResources().getString(R.string.reward_redeem_etransfer_text, Integer.valueOf(daysLeft));
            } else {
                securityQuestion = null;
                eTransferExpiryDays = null;
            }
        } else {
            // Defaults for the path where no view-model-related bit is set; the matching apply
            // steps below are skipped there.
            viewModelOnCloseClickListener = null;
            viewModelOnCopyClickListener = null;
            viewModelOnRedeemClickListener = null;
            securityQuestion = null;
            eTransferExpiryDays = null;
            viewModelUiStateValue = null;
        }
        // Applies the three listeners as read from the view model; null values remove any
        // listeners set earlier.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.backImage.setOnClickListener(viewModelOnCloseClickListener);
            this.redeemButton.setOnClickListener(viewModelOnCopyClickListener);
            this.containerLayout.setOnClickListener(viewModelOnRedeemClickListener);
        }
        // The banners' fixed icons and strings are set only when 0x80 is set, and only
        // invalidateAll sets it, so setting a view model never reloads them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.firstBanner.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sad_face));
            this.firstBanner.setTitle(getRoot().getResources().getString(R.string.reward_redeem_expired_title));
            this.firstBanner.setSubtitle(getRoot().getResources().getString(R.string.reward_redeem_expired_subtitle));
            this.secondBanner.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_redeem));
            this.secondBanner.setTitle(getRoot().getResources().getString(R.string.reward_redeem_gift_card_title));
            this.secondBanner.setSubtitle(getRoot().getResources().getString(R.string.reward_redeem_gift_card_subtitle));
            this.thirdBanner.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_gift));
            this.thirdBanner.setTitle(getRoot().getResources().getString(R.string.reward_redeem_rewarded_title));
            this.thirdBanner.setSubtitle(getRoot().getResources().getString(R.string.reward_redeem_rewarded_subtitle));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The status code is used directly as the index of the child that stateAnimator
            // displays.
            this.stateAnimator.setDisplayedChild(redeemFeedbackCode);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, securityQuestion);
            TextViewBindingAdapter.setText(this.titleText, eTransferExpiryDays);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // setUiState receives null when the view model, the LiveData or its value is missing.
            this.stateDisplay.setUiState(viewModelUiStateValue);
        }
        // Included bindings run their pending work after this pass has pushed the banner values
        // into them, so those values take effect in the same frame.
        executeBindingsOn(this.secondBanner);
        executeBindingsOn(this.thirdBanner);
        executeBindingsOn(this.firstBanner);
    }
    /**
     * Pending-work bits guarded by this object's lock; the constructor's invalidateAll overwrites
     * the all-ones start value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel.pageIndex
        flag 2 (0x4L): viewModel.rewardViewState
        flag 3 (0x8L): rewardViewStateExpired
        flag 4 (0x10L): rewardViewStateGiftCard
        flag 5 (0x20L): rewardViewStateRewarded
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
