/*
 * Binds a reward detail screen from two inputs: a RewardDetailContent set through setState and a
 * RewardDetailFragmentViewModel set through setViewModel. The view model is observed in slot 2,
 * and two of its LiveData streams are registered in slots 0 and 1 during binding. Their changes
 * arrive through onFieldChange, and each sets one dirty bit. executeBindings reads the content
 * fields, the click listener and the two UiState values only where a mask matches. It then writes
 * them to the content view, the images, the texts, the rule view and the two ViewStateDisplay
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.R;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.rewards.view.RewardDetailContentView;
import com.cyrano.sense.rewards.view.RewardDetailRuleView;
import com.cyrano.sense.rewards.viewmodels.RewardDetailFragmentViewModel;
import app.model.RewardDetailContent;
import app.model.RewardDetailItem;
import app.model.RewardRule;
import app.ui.attrs.BindingAdapters;
import app.viewstate.UiState;

public class RewardDetailFragmentBinding2 extends RewardDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // bits: 1 ui state live data, 2 view state live data, 4 view model, 8 state, 16 invalidate all
    private long mDirtyFlags = -1L;


    public RewardDetailFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root CoordinatorLayout at 0, views found by binding tag at 1 to 9,
        // and views found by id through sViewsWithIds at 10 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RewardDetailFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observable slots: 0 and 1 for the two LiveData streams and 2 for
        // the view model.
        super(bindingComponent, root, 3, (RewardDetailContentView)bindings[8], (ImageView)bindings[3], (ImageView)bindings[14], (ImageView)bindings[1], (FrameLayout)bindings[13], (ViewStateDisplay)bindings[7], (ViewStateDisplay)bindings[2], (LinearLayout)bindings[11], (ImageView)bindings[6], (TextView)bindings[5], (TextView)bindings[4], (CoordinatorLayout)bindings[0], (FrameLayout)bindings[15], (RewardDetailRuleView)bindings[9], (ScrollView)bindings[10], (LinearLayout)bindings[12]);
        this.rewardContent.setTag((Object)null);
        this.rewardImage.setTag((Object)null);
        this.shareIcon.setTag((Object)null);
        this.stateDisplay.setTag((Object)null);
        this.errorDisplay.setTag((Object)null);
        this.statusIcon.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        this.coordinatorLayout.setTag((Object)null);
        this.ruleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is part of every mask in executeBindings, so the first pass fills every view and
            // registers both LiveData streams.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 104 is the generated id of state and 143 that of viewModel. Any other id returns false
        // without a cast.
        if (104 == variableId) {
            this.setState((RewardDetailContent)variable);
        } else {
            if (143 != variableId) {
                handled = false;
                return handled;
            }

            this.setViewModel((RewardDetailFragmentViewModel)variable);
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the registrations: 0 and 1 come from the
        // updateLiveDataRegistration calls in executeBindings, and 2 comes from updateRegistration
        // in setViewModel.
        switch(localFieldId) {
            case 0:
                return this.onChangeCloseLiveData((LiveData)object, fieldId);
            case 1:
                return this.onChangeUiStateLiveData((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeViewModel((RewardDetailFragmentViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (field id 0) sets bit 4, which makes the next pass re-read the
     * listener and re-register both LiveData streams. Other property ids are ignored.
     */
    private boolean onChangeViewModel(RewardDetailFragmentViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached for slot 1, the stream from getViewState. A new value sets bit 2, which only mask 22
     * picks up, so only stateDisplay is rebound.
     */
    private boolean onChangeUiStateLiveData(MutableLiveData<UiState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached for slot 0, the stream from getUiStateLiveData. A new value sets bit 1; for example,
     * flags of 1 match masks 23 and 21 but not 20 or 22, so only errorDisplay is rebound.
     */
    private boolean onChangeCloseLiveData(LiveData<UiState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setState(@Nullable RewardDetailContent content) {
        // The content is not registered as an observable, so edits inside it reach the views only
        // through another setState call or invalidateAll.
        this.mState = content;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RewardDetailFragmentViewModel vm) {
        // Moves slot 2 to the new model, so changes on the old model no longer trigger rebinds
        // here.
        updateRegistration(2, vm);
        this.mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RewardDetailContent content = this.mState;
        RewardDetailFragmentViewModel vm = this.mViewModel;
        // 24 is bits 8 and 16: the content values are read on a new state or on a full rebind.
        long stateFlags = dirtyFlags & 24L;
        RewardDetailItem detail;
        RewardRule rule;
        String subtitle;
        String note;
        String footnote;
        String caption;
        // When content is null, all six locals stay null, which then clears both images, both
        // texts and both custom views.
        if(stateFlags != 0L && content != null) {
            detail = content.getDetail();
            rule = content.getRule();
            subtitle = content.getSubtitle();
            note = content.getNote();
            footnote = content.getFootnote();
            caption = content.getCaption();
        } else {
            caption = null;
            detail = null;
            rule = null;
            subtitle = null;
            note = null;
            footnote = null;
        }

        UiState uiState;
        UiState viewState;
        View.OnClickListener closeClickListener;
        // 23 joins bits 1, 2, 4 and 16. When none of them is set, the whole view-model block is
        // skipped and no LiveData registration changes.
        if((dirtyFlags & 23L) != 0L) {
            if((dirtyFlags & 20L) != 0L && vm != null) {
                closeClickListener = vm.getOnCloseClickListener();
            } else {
                closeClickListener = null;
            }
            if((dirtyFlags & 21L) != 0L) {
                LiveData<UiState> uiStateLiveData;
                if(vm != null) {
                    uiStateLiveData = vm.getUiStateLiveData();
                } else {
                    uiStateLiveData = null;
                }
                // Passing a null stream removes any previous observer in slot 0, so after the view
                // model becomes null the old stream no longer triggers rebinds.
                this.updateLiveDataRegistration(0, uiStateLiveData);
                if(uiStateLiveData != null) {
                    // getValue returns whatever the stream holds at bind time, which is null until
                    // it receives its first value.
                    uiState = uiStateLiveData.getValue();
                } else {
                    uiState = null;
                }
            } else {
                uiState = null;
            }
            if((dirtyFlags & 22L) != 0L) {
                LiveData<UiState> viewStateLiveData;
                if(vm != null) {
                    viewStateLiveData = vm.getViewState();
                } else {
                    viewStateLiveData = null;
                }
                // Registers slot 1 the same way as slot 0, here for the stream from getViewState.
                this.updateLiveDataRegistration(1, viewStateLiveData);
                if(viewStateLiveData != null) {
                    viewState = viewStateLiveData.getValue();
                } else {
                    viewState = null;
                }
            } else {
                viewState = null;
            }
        } else {
            viewState = null;
            uiState = null;
            closeClickListener = null;
        }

        if(stateFlags != 0L) {
            this.rewardContent.setItem(detail);
            BindingAdapters.loadImage(this.rewardImage, subtitle);
            BindingAdapters.loadImage(this.statusIcon, caption);
            TextViewBindingAdapter.setText(this.titleText, note);
            TextViewBindingAdapter.setText(this.descriptionText, footnote);
            this.ruleView.setItem(rule);
        }
        // Mask 20 (bits 4 and 16) matches only when the view model changed or a full rebind was
        // requested. Emissions from the LiveData streams alone leave the listener as it is.
        if((dirtyFlags & 20L) != 0L) {
            this.shareIcon.setOnClickListener(closeClickListener);
        }
        if((dirtyFlags & 22L) != 0L) {
            this.stateDisplay.setUiState(viewState);
        }
        if((dirtyFlags & 21L) != 0L) {
            this.errorDisplay.setUiState(uiState);
        }

    }

    static {
        SparseIntArray intArray = new SparseIntArray();
        sViewsWithIds = intArray;
        // Each view id maps to the slot used in the constructor's casts, 10 through 15. These
        // views carry no binding tag, so the constructor does not reset them.
        intArray.put(R.id.scrollView, 10);
        sViewsWithIds.put(com.services.onlia.sense.R.id.header, 11);
        sViewsWithIds.put(com.services.onlia.sense.R.id.textContainer, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(com.services.onlia.sense.R.id.bottomBackground, 14);
        sViewsWithIds.put(com.services.onlia.sense.R.id.ruleContainer, 15);
    }
}
