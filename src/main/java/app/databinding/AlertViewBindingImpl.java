/*
 * Binds a ButtonItemViewModel to an AlertView inside a FrameLayout root. setViewModel registers
 * the model for property changes and marks it dirty. onFieldChange sends those changes to
 * onChangeViewModel, which sets bits in mDirtyFlags. executeBindings takes and clears the bits
 * under the lock, then gives the alert the model's click listener. Bit 0x1 means the whole model
 * changed and 0x2 means field 77 changed. Bit 0x4 is set only by invalidateAll, and it also
 * applies the fixed background, icon and text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rewards.ButtonItemViewModel;
import com.cyrano.sense.views.AlertView;
import com.services.onlia.sense.R;

public class AlertViewBindingImpl extends AlertViewBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    // field id 0 means that every property of the view model changed
    private boolean onChangeViewModel(ButtonItemViewModel ViewModel, int fieldId) {
        // Returning true tells the base class that a rebind is needed. An unknown field id returns
        // false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    public AlertViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: index 0 is the FrameLayout root and index 1 is the
        // AlertView. The private constructor casts the AlertView and passes it to the superclass,
        // with one observed local field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlertViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AlertView) bindings[1]
            );
        // Clears the tags the layout used to find these views, now that they are held in fields.
        this.alert.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x4L;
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
        if (143 == variableId) {
            setViewModel((ButtonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ButtonItemViewModel ViewModel) {
        // Registers the model in local slot 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mAlertState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ButtonItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonItemViewModel viewModel = mAlertState;
        View.OnClickListener viewModelButtonClickListener = null;

        // Mask 0x7 covers all three bits, so any model change or an invalidate fetches the
        // listener again. With a null model the listener stays null and null is passed to the
        // alert.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelButtonClickListener = viewModel.getButtonClickListener();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.alert.setOnClickListener(viewModelButtonClickListener);
        }
        // Resource values applied only when invalidateAll has set 0x4, as on the first pass after
        // construction. A model change alone never reapplies them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.alert.setDarkBackground(true);
            this.alert.setIcon(AppCompatResources.getDrawable(this.alert.getContext(), R.drawable.ic_phone_green));
            this.alert.setText(alert.getResources().getString(R.string.rewards_phone_permission));
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
