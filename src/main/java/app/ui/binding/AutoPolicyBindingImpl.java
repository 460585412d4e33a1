/*
 * Fills the auto insurance policy card from an AutoInsurancePolicy. The constructor maps the view
 * tree into five slots, hands the button, icon and status text to AutoPolicyBinding, keeps the
 * card root and a second text view itself, and schedules a full bind. setPolicy stores the policy
 * and sets dirty bit 0x1. executeBindings reads the vehicle into statusText and the VIN into the
 * second text view whenever either dirty bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy;

import app.dimens.BindingVariables;
import com.services.onlia.sense.R;

public class AutoPolicyBindingImpl extends AutoPolicyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon and the action button are listed, in slots 3 and 4; slots 0 to 2 are the card
     * root, the VIN text and the status text, which the constructor reads directly.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.policyIcon, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AutoPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is one more than the highest slot used (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AutoPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the two text views and the card root, the views this binding writes
        // to.
        this.statusText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 in place of the all-ones initial value and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the autoInsurancePolicy id is accepted, and any other id returns false; a value of
        // another type under this id fails the cast.
        if (BindingVariables.autoInsurancePolicy == variableId) {
            setPolicy((AutoInsurancePolicy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPolicy(@Nullable AutoInsurancePolicy Policy) {
        this.mPolicy = Policy;
        synchronized(this) {
            // ORs the bit in, so a pending full rebind (0x2) stays set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.autoInsurancePolicy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them in one locked step, so a change made during the bind
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String policyVin = null;
        java.lang.String policyVehicle = null;
        AutoInsurancePolicy policy = mPolicy;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null policy leaves both strings null, so both text views are set to null text.
                if (policy != null) {
                    // read policy.vin
                    policyVin = policy.getVin();
                    // read policy.vehicle
                    policyVehicle = policy.getVehicle();
                }
        }
        // Since 0x3 covers both dirty bits, a policy change (0x1) and a full rebind (0x2) both
        // rewrite both text views.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, policyVehicle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, policyVin);
        }
    }
    // Dirty bits: 0x1 = policy changed, 0x2 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
