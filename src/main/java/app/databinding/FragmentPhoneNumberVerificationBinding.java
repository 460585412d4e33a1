/*
 * Binds a phone number verification screen to its view model, watching three sources: the included
 * progress-bar binding, the model's progress-visibility LiveData and the model itself. Each change
 * sets a bit in mDirtyFlags, through setViewModel or onFieldChange, and a rebind is then
 * scheduled. executeBindings takes and clears those bits under the object lock, re-reads only the
 * getters whose mask was hit, and writes the results to the views. Bit 0x200 means a full refresh
 * and is in every mask, so invalidateAll rewrites every view, including the fixed strings set only
 * then.
 */
package app.databinding;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cyrano.androidcore.customview.LightAdvanceInfoView;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.TextInputField;
import com.cyrano.sense.verification.viewmodels.PhoneNumberVerificationFragmentViewModel;
import com.services.onlia.sense.R;
import app.databinding2.NotClickableLayoutBinding;

public class FragmentPhoneNumberVerificationBinding extends PhoneNumberVerificationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 slots match the array length given to mapBindings. setIncludes(0, ...) records
        // that the root view at index 0 contains one include of layout_progress_bar, whose binding
        // is stored at index 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_bar"},
            new int[] {10},
            new int[] {R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.fieldTitle, 13);
    }
    @NonNull
    private final ViewAnimator viewAnimator;
    @NonNull
    private final ConstraintLayout rootLayout;
    /* dirty flags:
        0x1L: progressBar
        0x2L: progress visibility LiveData of the view model
        0x4L: viewModel
        0x8L - 0x100L: property changes of the view model
        0x200L: initial binding / invalidateAll
    */
    private long mDirtyFlags = -1l;
    public FragmentPhoneNumberVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observable slots, matching onFieldChange: 0 is the
     * progress-bar binding, 1 the progress LiveData and 2 the model. The array indices must stay
     * in step with sIncludes and sViewsWithIds.
     */
    private FragmentPhoneNumberVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (LightAdvanceInfoView) bindings[9]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (Group) bindings[8]
            , (TextInputField) bindings[6]
            , (NotClickableLayoutBinding) bindings[10]
            , (ScrollView) bindings[11]
            , (NaviIconToolbar) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[7]
            );
        // Clears the binding tag that mapBindings read from each view; it relies on the fields
        // super has just assigned.
        this.infoView.setTag(null);
        this.headerText.setTag(null);
        this.iconImage.setTag(null);
        this.contentGroup.setTag(null);
        this.rootLayout =
             (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewAnimator =
             (ViewAnimator) bindings[3];
        this.viewAnimator.setTag(null);
        this.phoneInput.setTag(null);
        // Makes this binding the container of the included one, so rebinds the include requests go
        // through this binding.
        setContainedBinding(this.progressBar);
        this.toolbar.setTag(null);
        this.submitText.setTag(null);
        this.continueButton.setTag(null);
        // setRootTag links root to this binding for DataBindingUtil.getBinding; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x200 rather than OR-ing it, which is enough because 0x200 is in every mask. The
        // included binding keeps its own flags, so it is invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 143 is the same id setViewModel passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false, telling the caller the variable is not used by this layout.
        if (143 == variableId) {
            setViewModel((PhoneNumberVerificationFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneNumberVerificationFragmentViewModel ViewModel) {
        // updateRegistration(2, ...) drops the listener on the previous model and listens to the
        // new one in slot 2, so its property changes reach onViewModelChanged; null just
        // unregisters. Bit 0x4 is in every mask except the 0x200-only block, so a swap rebinds
        // every model-driven view but leaves the fixed resources alone.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot numbers set up in the super call. Returning true makes the
        // library schedule a rebind; false drops the change.
        switch (localFieldId) {
            case 0: {
                return onProgressBarChanged((NotClickableLayoutBinding) object, fieldId);
            }
            case 1: {
                return onDataChanged((LiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onViewModelChanged((PhoneNumberVerificationFragmentViewModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onProgressBarChanged(NotClickableLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0, the notification that all properties changed, counts. Bit 0x1 is outside
        // every view mask, so the next pass only runs executeBindingsOn for the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged(LiveData<Integer> Data, int fieldId) {
        // Bit 0x2 appears only in mask 0x206, so an emission re-reads the LiveData and updates the
        // progress bar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(PhoneNumberVerificationFragmentViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property changed and sets 0x4, the same bit as a model swap. Each
        // other id sets one bit that reaches one view: 29 sets 0x8 (displayed child), 86 sets 0x10
        // (error text), 140 sets 0x20 (continue enabled), 141 and 139 set 0x40 and 0x80 (button
        // text), and 20 sets 0x100 (group visibility).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost. mViewModel is read once, so one pass never
        // mixes two models.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneNumberVerificationFragmentViewModel viewModel = mViewModel;
        int viewModelGroupVisibility;
        int viewModelDisplayedChild;
        int viewModelErrorText;
        String viewModelButtonText;
        int progressVisibility;
        View.OnClickListener viewModelIconClickListener;
        String viewModelHeaderText;
        int viewModelSubmitText;
        PhoneNumberFormattingTextWatcher viewModelPhoneNumberTextWatcher;
        View.OnClickListener viewModelNavigationClickListener;
        boolean viewModelCanContinue;

        // 0x3fe is every bit but 0x1. When only the include changed, all getters are skipped,
        // every local keeps its default and no view below is written.
        if ((dirtyFlags & 0x3feL) != 0) {
            // Example: property 139 sets 0x80, and 0x2c4 (0x200|0x80|0x40|0x4) matches, so the
            // button text is re-read and formatted by Context.getString. Every other mask misses,
            // so those views keep their values.
            if ((dirtyFlags & 0x2c4L) != 0) {
                int buttonTextResId;
                String buttonTextArgument;
                if (viewModel != null) {
                    buttonTextResId = viewModel.getButtonTextRes();
                    buttonTextArgument = viewModel.getButtonText();
                } else {
                    buttonTextResId = 0;
                    buttonTextArgument = null;
                }
                viewModelButtonText = getRoot().getContext().getString(buttonTextResId, buttonTextArgument);
            } else {
                viewModelButtonText = null;
            }
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so having no model or
            // a null visibility shows the content group.
            viewModelGroupVisibility = (dirtyFlags & 0x304L) != 0
                    ? safeUnbox(viewModel != null ? viewModel.getClearButtonVisibility() : null) : 0;
            viewModelDisplayedChild = (dirtyFlags & 0x20cL) != 0 && viewModel != null
                    ? viewModel.getRequestStateOrdinal() : 0;
            // No property id sets a bit in 0x204, so these five values are re-read only on a model
            // swap or a full refresh.
            if ((dirtyFlags & 0x204L) != 0 && viewModel != null) {
                viewModelIconClickListener = viewModel.getVerifyClickListener();
                viewModelHeaderText = viewModel.getInitialPhoneNumber();
                viewModelSubmitText = viewModel.getAddOrChangeTextRes();
                viewModelPhoneNumberTextWatcher = viewModel.getPhoneTextWatcher();
                viewModelNavigationClickListener = viewModel.getResetClickListener();
            } else {
                viewModelSubmitText = 0;
                viewModelIconClickListener = null;
                viewModelHeaderText = null;
                viewModelPhoneNumberTextWatcher = null;
                viewModelNavigationClickListener = null;
            }
            if ((dirtyFlags & 0x224L) != 0 && viewModel != null) {
                viewModelCanContinue = viewModel.isPhoneNumberComplete();
            } else {
                viewModelCanContinue = false;
            }
            if ((dirtyFlags & 0x206L) != 0) {
                LiveData<Integer> viewModelProgressVisibility;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                } else {
                    viewModelProgressVisibility = null;
                }
                // Moves the slot-1 observer to the current model's LiveData, or removes it when
                // there is none, so later emissions reach onDataChanged. A LiveData still without
                // a value unboxes to 0, which is View.VISIBLE.
                updateLiveDataRegistration(1, viewModelProgressVisibility);
                progressVisibility = safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.getValue() : null);
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x214L) != 0 && viewModel != null) {
                viewModelErrorText = viewModel.getErrorMessageRes();
            } else {
                viewModelErrorText = 0;
            }
        } else {
            viewModelHeaderText = null;
            viewModelIconClickListener = null;
            viewModelPhoneNumberTextWatcher = null;
            viewModelNavigationClickListener = null;
            viewModelButtonText = null;
            viewModelErrorText = 0;
            progressVisibility = 0;
            viewModelGroupVisibility = 0;
            viewModelDisplayedChild = 0;
            viewModelSubmitText = 0;
            viewModelCanContinue = false;
        }
        // Fixed resources set only on a full refresh: the retry text, error image and
        // server-failure texts on infoView, plus the input hint and the toolbar icon state.
        if ((dirtyFlags & 0x200L) != 0) {
            this.infoView.setButtonResource(infoView.getResources().getString(R.string.retry));
            this.infoView.setImageResource(AppCompatResources.getDrawable(infoView.getContext(), R.drawable.ic_error));
            this.infoView.setTitleResource(infoView.getResources().getString(R.string.connection_to_server_failed_title));
            this.infoView.setSubtitleResource(infoView.getResources().getString(R.string.connection_to_server_failed_subtitle));
            this.phoneInput.setHintText(phoneInput.getResources().getString(R.string.hint_phone_number));
            this.toolbar.setNavigationIconState(1);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelHeaderText);
            this.iconImage.setOnClickListener(viewModelIconClickListener);
            this.phoneInput.addTextWatcher(viewModelPhoneNumberTextWatcher);
            this.toolbar.setNavigationOnClickListener(viewModelNavigationClickListener);
            this.submitText.setText(viewModelSubmitText);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.contentGroup.setVisibility(viewModelGroupVisibility);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            this.viewAnimator.setDisplayedChild(viewModelDisplayedChild);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            this.phoneInput.setErrorText(viewModelErrorText);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // Visibility goes to the included layout's root view, not to a view of this layout.
            this.progressBar.getRoot().setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.continueButton.setEnabled(viewModelCanContinue);
        }
        if ((dirtyFlags & 0x2c4L) != 0) {
            TextViewBindingAdapter.setText(this.continueButton, viewModelButtonText);
        }
        // The include's pending bindings run last in the same pass, so the progress bar is current
        // once this method returns.
        executeBindingsOn(progressBar);
    }
}
