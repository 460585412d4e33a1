package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding2.NotClickableLayoutBinding;
import app.presentation.account.SignUpFormViewModel;
import app.ui.listeners.ClickListener;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;

/**
 * Binds the change-email form (the new email and the password that confirms it) to its view model.
 * It is also the click target for the toolbar and submit button, through ClickListener source ids.
 */
public class FragmentChangeEmailBinding extends ChangeEmailFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The progress bar layout is included at slot 5 and gets its own binding, passed to the
        // parent as includedStatus.
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{5},
                new int[]{R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTitle, 6);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 7);
        sViewsWithIds.put(R.id.clearFocusView, 8);
    }

    /**
     * Bits: 0x1 form state, 0x2 error-visibility LiveData, 0x4 view model reference, 0x8 and 0x10
     * view model properties 131 and 137, 0x20 full invalidate.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback15;

    public FragmentChangeEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentChangeEmailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 3,
                (Button) bindings[4],
                (View) bindings[8], (TextInputField) bindings[2],
                (TextInputField) bindings[3], (NotClickableLayoutBinding) bindings[5],
                (ScrollView) bindings[7], (NaviIconToolbar) bindings[1],
                (TextView) bindings[6]);
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.confirmEmailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the include lets its pending work count toward and run with this binding.
        setContainedBinding(this.includedStatus);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickListener(this, 2);
        mCallback15 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate bit is set. Every mask in executeBindings contains 0x20, so
            // everything is rebound.
            mDirtyFlags = 0x20L;
        }
        // This binding's flags do not cover the include's views, so it is invalidated separately.
        includedStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress bar also counts.
        if (includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration calls: 1 is the error-visibility LiveData and 2 the
        // view model.
        switch (localFieldId) {
            case 0:
                return onChangeFormState((NotClickableLayoutBinding) object, fieldId);
            case 1:
                return onChangeProgress((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModel((SignUpFormViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFormState(NotClickableLayoutBinding FormState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(LiveData<Integer> progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SignUpFormViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner to observe its own LiveData.
        includedStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int emailErrorInt = 0;
        int progressErrorVisibility = 0;
        int passwordErrorInt = 0;
        // The flags are snapshotted and cleared under the lock. A change arriving during this pass
        // then sets a fresh bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignUpFormViewModel viewModel = mViewModel;

        // 0x3e = 0x20 | 0x10 | 0x08 | 0x04 | 0x02.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x2c = invalidate, view model reference or property 131.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailError
                    emailErrorInt = viewModel.getEmailError();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                LiveData<Integer> progressErrorVisibilityViewModelErrorVisibility = null;

                if (viewModel != null) {
                    // read viewModel.errorVisibility()
                    progressErrorVisibilityViewModelErrorVisibility = viewModel.getErrorVisibility();
                }
                // Re-registers local field 1 on the current LiveData, so a new view model's
                // LiveData replaces the old one.
                updateLiveDataRegistration(1, progressErrorVisibilityViewModelErrorVisibility);

                // read viewModel.errorVisibility().getValue()
                progressErrorVisibility = ViewDataBinding.safeUnbox(progressErrorVisibilityViewModelErrorVisibility != null ? progressErrorVisibilityViewModelErrorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordError
                    passwordErrorInt = viewModel.getPasswordError();
                }
            }
        }
        // Hints, icon state and click listeners are set only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mCallback16);
            this.emailInput.setHintText(this.emailInput.getResources().getString(R.string.hint_email));
            this.confirmEmailInput.setHintText(this.confirmEmailInput.getResources().getString(R.string.hint_password));
            this.toolbar.setNavigationIconState(1);
            this.toolbar.setNavigationOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.emailInput.setErrorText(emailErrorInt);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The view model itself serves as the focus listener for both fields.
            this.emailInput.setOnFocusChangeListener(viewModel);
            this.confirmEmailInput.setOnFocusChangeListener(viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.confirmEmailInput.setErrorText(passwordErrorInt);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.includedStatus.getRoot().setVisibility(progressErrorVisibility);
        }
        // Runs the include's pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(includedStatus);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 143 is the only variable id accepted; any other returns false.
        if (143 == variableId) {
            setViewModel((SignUpFormViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignUpFormViewModel ViewModel) {
        // Registers under local field 2 so its property changes reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // localize variables for thread safety
        SignUpFormViewModel viewModel = mViewModel;

        switch(sourceId) {
            case (1): {
                // Clicks before a view model is set are ignored.
                if ((viewModel != null ? true : false)) {
                    viewModel.onBackClicked();
                }
                break;
            }
            case (2): {
                if ((viewModel != null ? true : false)) {
                    viewModel.submit();
                }
                break;
            }
        }
    }
}
