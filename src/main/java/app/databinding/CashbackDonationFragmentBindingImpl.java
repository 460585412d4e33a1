/*
 * Binds a layout to a CashbackDonationFragmentViewModel, and the only value it applies is the view
 * model's help click listener, which goes on the close button. The public constructor maps the
 * inflated views into seven slots, passes slots 1 to 6 to the base class and keeps slot 0 as the
 * root frame. setViewModel and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then reapplies the listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.services.onlia.sense.R;

public class CashbackDonationFragmentBindingImpl extends CashbackDonationSuccessDialogBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the index in the bindings array where mapBindings stores that view, and
        // the private constructor reads slots 2 to 6 back by these same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_state, 2);
        sViewsWithIds.put(R.id.success_view, 3);
        sViewsWithIds.put(R.id.redeemStateViewAnimator, 4);
        sViewsWithIds.put(R.id.cashback_donation, 5);
        sViewsWithIds.put(R.id.cashback_donation_success_title, 6);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout5;

    public CashbackDonationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the size of the bindings array, so it must be larger than the highest
        // index used (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CashbackDonationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, local id 0, which setViewModel
        // fills with the view model.
        super(bindingComponent, root, 1
              , (android.widget.Button) bindings[1]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
              , (android.widget.TextView) bindings[6]
              , (android.widget.ViewAnimator) bindings[4]
              , (android.widget.ScrollView) bindings[3]
              , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[2]
        );
        // The tag is cleared once the view sits in its slot.
        this.closeButton.setTag(null);
        this.rootLayout5 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout5.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which falls inside the 0x3 mask, so the first pass applies the listener
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them, so any earlier bits are replaced by the
            // full-invalidate bit.
            mDirtyFlags = 0x2L;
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
        // Only variable id 143 is accepted. Any other id returns false so the caller knows nothing
        // was stored.
        if (143 == variableId) {
            setViewModel((com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel Vm) {
        // Registers the new view model as local field 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole view model changed
    private boolean onChangeViewModel(com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        android.view.View.OnClickListener viewModelOnHelpClickListener = null;
        com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel viewModel = this.viewModel;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // listener is read. With a null view model the listener stays null and the close button's
        // listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.onHelpClickListener
                viewModelOnHelpClickListener = viewModel.getOnHelpClickListener();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeButton.setOnClickListener(viewModelOnHelpClickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
