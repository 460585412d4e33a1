/*
 * Drives the email-verified screen from an `EmailVerifiedViewModel`: the model's visibility
 * LiveData sets the visibility of an included progress-bar binding, and click listeners on the
 * button and the toolbar navigation icon call back into the model. Two local fields are observed:
 * the included progress bar as field 0 and the visibility LiveData as field 1. Their changes, and
 * `setViewModel`, set dirty bits that `executeBindings` reads and clears under the instance lock.
 * The included binding is invalidated, given the lifecycle owner and executed together with this
 * one, so both update in the same pass.
 */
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
import app.presentation.account.EmailVerifiedViewModel;
import app.ui.listeners.ClickListener;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.services.onlia.sense.R;

public class EmailVerifiedBinding extends EmailVerificationSuccessBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(7)).setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{3}, new int[]{R.layout.layout_progress_bar});
        (sViewsWithIds = new SparseIntArray()).put(com.airbnb.lottie.R.id.scrollView, 4);
        // Together with the lines above, this fills the seven-entry bindings array. The
        // progress-bar layout is included into slot 3, and the scroll view, title and text are
        // found by id into slots 4 to 6. The root, toolbar and button occupy slots 0 to 2 and come
        // from binding tags.
        EmailVerifiedBinding.sViewsWithIds.put(R.id.emailVerifiedTitle, 5);
        EmailVerifiedBinding.sViewsWithIds.put(R.id.emailVerificationText, 6);
    }

    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener retryClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a progress-bar change, 0x2 a visibility LiveData emission, 0x4 a new view
     * model and 0x8 a full invalidation.
     */
    private long mDirtyFlags;

    public EmailVerifiedBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, EmailVerifiedBinding.sIncludes, EmailVerifiedBinding.sViewsWithIds));
    }

    /**
     * Only property id 0 of the included binding marks it dirty; other ids return false.
     */
    private boolean onProgressBarChanged(final NotClickableLayoutBinding progressBar, final int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * For the LiveData only property id 0 is reported, which marks the visibility as stale.
     */
    private boolean onLiveDataChanged(final LiveData<Integer> liveData, final int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onItemClicked(final int position, final View view) {
        switch (position) {
            case 1: {
                final EmailVerifiedViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.goBack();
                    break;
                }
                break;
            }

            case 2: {
                final EmailVerifiedViewModel viewModel2 = this.viewModel;
                final boolean viewModelNotNull2 = viewModel2 != null;
                if (viewModelNotNull2) {
                    viewModel2.verify();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        int dynamicInt = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final EmailVerifiedViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelVisibility = null;
        // Mask 0xE is 0x2 | 0x4 | 0x8, so the visibility is recomputed when the LiveData emits,
        // the view model is replaced or everything is invalidated, but not for a progress-bar-only
        // change (0x1).
        if ((0xEL & dirtyFlags) != 0x0L) {
            if (viewModel != null) {
                viewModelVisibility = viewModel.getVisibility();
            }
            // Registering local field 1 moves the observer to the current model's LiveData, or
            // drops it when the model is null; the LiveData is observed only while a lifecycle
            // owner is set.
            this.updateLiveDataRegistration(0x1, viewModelVisibility);
            // A null LiveData or a null value unboxes to 0, which is `View.VISIBLE`, so the
            // progress bar shows until the model supplies a value.
            dynamicInt = ViewDataBinding.safeUnbox((viewModelVisibility != null) ? viewModelVisibility.getValue() : null);
        }
        // Listeners and the navigation icon state do not depend on the view model, so they are set
        // only on a full invalidation, as triggered by the constructor.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.button.setOnClickListener(this.backClickListener);
            this.toolbar.setNavigationIconState(1);
            this.toolbar.setNavigationOnClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            this.progressBar.getRoot().setVisibility(dynamicInt);
        }
        // Runs on every pass, so pending changes in the included binding are applied even when
        // none of this binding's bits are set.
        ViewDataBinding.executeBindingsOn(this.progressBar);
    }

    @Override
    public void setViewModel(@Nullable final EmailVerifiedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work still pending in the included progress-bar binding.
        return progressBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so a full rebind refreshes both layouts.
        this.progressBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onProgressBarChanged((NotClickableLayoutBinding) object, fieldId);
            }
            case 1: {
                return this.onLiveDataChanged((LiveData<Integer>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData bound inside the included layout is observed too.
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    private EmailVerifiedBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 2 matches the two fields that `onFieldChange` handles.
        super(bindingComponent, root, 2, (Button) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (NaviIconToolbar) bindings[1], (NotClickableLayoutBinding) bindings[3], (ScrollView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.button.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        // Makes this binding the parent of the included one, so its rebinds are driven from here.
        this.setContainedBinding(this.progressBar);
        this.setRootTag(root);
        // Both listeners are created before `invalidateAll`, so the pass triggered by bit 0x8
        // attaches non-null listeners.
        this.backClickListener = new ClickListener(this, 2);
        this.retryClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 143 sets the view model; any other id returns false.
        if (143 == variableId) {
            this.setViewModel((EmailVerifiedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
