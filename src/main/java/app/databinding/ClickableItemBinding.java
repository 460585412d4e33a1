/*
 * Binds a `CopyCodeItemViewModel` to a two-line item by putting the model's copy click listener on
 * the title text. Setting the model through `setClickable` or `setVariable` records a dirty bit
 * and requests a rebind. `executeBindings` later reads and clears the bits under the instance lock
 * and reapplies the listener. The model is registered as observed local field 0, so its property
 * changes arrive through `onFieldChange` and also mark the item dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.services.onlia.sense.R;

import app.rewards.CopyCodeItemViewModel;

public class ClickableItemBinding extends TwoLineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the title view is located by id, into slot 2 of the three-entry bindings array;
        // slot 0 holds the root and slot 1 comes from the layout's binding tags.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new or changed model, 0x2 a change to its property 75 and 0x4 a full
     * invalidation; the mask 7 in `executeBindings` covers all three.
     */
    private long mDirtyFlags;

    public ClickableItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ClickableItemBinding.sIncludes, ClickableItemBinding.sViewsWithIds));
    }

    /**
     * Returns true only for property ids 0 and 75, which tells the library a rebind is needed; any
     * other property change of the model is ignored.
     */
    private boolean onClickableChanged(final CopyCodeItemViewModel clickable, final int propertyId) {
        switch (propertyId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 75: {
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change flagged while the views are being
            // updated sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickableClickListener = null;
        CopyCodeItemViewModel clickable = this.mItem;
        if ((dirtyFlags & 7) != 0) {
            // A null model leaves the listener null, so `setOnClickListener` below removes any
            // earlier listener from the title.
            if (clickable != null) {
                clickableClickListener = clickable.getCopyClickListener();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            this.titleText.setOnClickListener(clickableClickListener);
        }
    }

    public void setClickable(@Nullable final CopyCodeItemViewModel clickable) {
        // Re-registering field 0 moves the observer from the previous model to the new one, so
        // only the current model's changes mark this binding dirty.
        this.updateRegistration(0, clickable);
        this.mItem = clickable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. For example, pending flags of 0x2 become 0x4, which still
            // passes the mask 7, so nothing is skipped.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    private ClickableItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        // Starts with all bits set, but `invalidateAll` below immediately replaces the flags with
        // 0x4.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onClickableChanged((CopyCodeItemViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 143 is accepted; any other id returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (143 == variableId) {
            this.setClickable((CopyCodeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
