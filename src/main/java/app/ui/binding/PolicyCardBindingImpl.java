/*
 * Fills a policy summary card from an AutoInsurancePolicy. The constructor maps the tree into
 * seven slots, passes the button, icon and four text views to PolicySummaryBinding, and schedules
 * a full bind. setPolicy stores the policy in the superclass field and sets dirty bit 0x1.
 * executeBindings reads the vehicle, the VIN and three status flags, turns each flag into a
 * visibility through UiUtilsKt.getVisibilityWithFallback, and applies the two texts and three
 * visibilities whenever either dirty bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy;

import app.dimens.BindingVariables;
import app.time.UiUtilsKt;
import com.services.onlia.sense.R;

public class PolicyCardBindingImpl extends PolicySummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon needs an id lookup (slot 6); slots 0 to 5 are the card root and the five views
     * this binding writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.policyIcon, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PolicyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is one more than the highest slot used (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PolicyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on every view that executeBindings updates, and on the card root.
        this.actionButton.setTag(null);
        this.policyNumberText.setTag(null);
        this.policyTypeText.setTag(null);
        this.premiumText.setTag(null);
        this.expiryText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Accepts only the autoInsurancePolicy id and returns false for any other id.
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
        this.policy = Policy;
        synchronized(this) {
            // ORs in 0x1 so that an outstanding 0x2 full rebind is not dropped.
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
            // Reads and clears the flags in one locked step; changes made afterwards set new bits
            // and trigger another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String policyVin = null;
        java.lang.String policyVehicle = null;
        boolean policyAlreadyLinked = false;
        boolean policyAvailableToConnect = false;
        boolean policyConnectedToAccount = false;
        int policyAlreadyLinkedVisibility = 0;
        int policyAvailableToConnectVisibility = 0;
        int policyConnectedToAccountVisibility = 0;
        // The policy is copied into a local once, so every read below uses the same object even if
        // setPolicy runs during the bind.
        AutoInsurancePolicy policy = this.policy;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null policy leaves both strings null and all three flags false, so the texts
                // become null and all three visibilities come from
                // getVisibilityWithFallback(false).
                if (policy != null) {
                    // read policy.vin
                    policyVin = policy.getVin();
                    // read policy.vehicle
                    policyVehicle = policy.getVehicle();
                    policyAlreadyLinked = policy.isPolicyAlreadyLinked();
                    policyAvailableToConnect = policy.isPolicyAvailableToConnect();
                    policyConnectedToAccount = policy.isPolicyConnectedToAccount();
                }

                // The three visibilities are computed outside the null check, so each of them is
                // recomputed on every dirty bind, with or without a policy.
                policyAlreadyLinkedVisibility = UiUtilsKt.getVisibilityWithFallback(policyAlreadyLinked);
                policyAvailableToConnectVisibility = UiUtilsKt.getVisibilityWithFallback(policyAvailableToConnect);
                policyConnectedToAccountVisibility = UiUtilsKt.getVisibilityWithFallback(policyConnectedToAccount);
        }
        // The availableToConnect flag drives the action button, connectedToAccount drives
        // policyTypeText and alreadyLinked drives expiryText; the vehicle goes into
        // policyNumberText and the VIN into premiumText.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setVisibility(policyAvailableToConnectVisibility);
            TextViewBindingAdapter.setText(this.policyNumberText, policyVehicle);
            this.policyTypeText.setVisibility(policyConnectedToAccountVisibility);
            TextViewBindingAdapter.setText(this.premiumText, policyVin);
            this.expiryText.setVisibility(policyAlreadyLinkedVisibility);
        }
    }
    // Dirty bits: 0x1 = policy changed, 0x2 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
