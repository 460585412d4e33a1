/*
 * Shows or hides a message text view according to the visibility value of an action visibility
 * model. setVisibilityModel registers the model as observable local field 0 and marks it dirty.
 * When the model reports a change, onFieldChange routes it to updateVisibility, which sets a dirty
 * bit and returns true so that a rebind is scheduled. executeBindings then reads getVisibility and
 * applies it to messageText. All dirty bits live in one long guarded by the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.rewards.ActionVisibilityViewModel;

public class ConditionalVisibilityBinding extends MessageStateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills both slots from tagged views: slot 0 holds the root
     * layout and slot 1 the message text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: model replaced, bit 1: model visibility changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ConditionalVisibilityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConditionalVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, which setVisibilityModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and the 0x7 mask in executeBindings still makes
                // that bit apply the visibility.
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
                setVisibilityModel((ActionVisibilityViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVisibilityModel(@Nullable ActionVisibilityViewModel VisibilityModel) {
        // Registering slot 0 moves change listening to this model, so later change callbacks come
        // from the current model.
        updateRegistration(0, VisibilityModel);
        this.stateViewModel = VisibilityModel;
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
                // Local field 0 is the only registered observable, so every other id falls through
                // to false.
                return updateVisibility((ActionVisibilityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean updateVisibility(ActionVisibilityViewModel visibilityModel, int fieldId) {
        // Field id 0 marks the whole model as changed and 144 marks the visibility property; any
        // other id returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        ActionVisibilityViewModel visibilityModel = this.stateViewModel;
        int visibilityModelVisibility = 0;

        // Each bit in 0x7 leads to the same read, so a model swap, a visibility change or a full
        // rebind all refresh the view. For example, a change with field 144 sets 0x2, 0x2 & 0x7 is
        // nonzero, and getVisibility is applied.
        if ((dirtyFlags & 0x7L) != 0) {

                    // With no model the value stays 0, which setVisibility treats as View.VISIBLE,
                    // so the text is shown.
                    if (visibilityModel != null) {
                        // read visibilityModel.visibility
                        visibilityModelVisibility = visibilityModel.getVisibility();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.messageText.setVisibility(visibilityModelVisibility);
        }
    }
}
