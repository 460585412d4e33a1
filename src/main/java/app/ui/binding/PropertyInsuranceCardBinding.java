/*
 * Concrete binding for a policy card. It resolves four view slots, passes three to PolicyBinding,
 * keeps the root CardView, and shows the bound policy's property insurance address in the status
 * text. setPolicy, or setVariable with the policy id, stores the policy, sets dirty bit 0b1 and
 * schedules a rebind, while invalidateAll sets bit 0b10. executeBindings copies and clears the
 * flags under the lock, then updates the text when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy;

import app.dimens.BindingVariables;
import com.services.onlia.sense.R;

public class PropertyInsuranceCardBinding extends PolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 and 3 (icon and button) are found by view id. The card at slot 0 and the status text
     * at slot 1 are left for mapBindings to fill.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.policyIcon, 2);
        viewIdToIndex.put(R.id.policyButton, 3);
    }

    @NonNull
    private final CardView cardView;
    /**
     * Starts with every bit set and is overwritten by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PropertyInsuranceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdToIndex));
    }

    private PropertyInsuranceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match PolicyBinding's parameters: status text, icon, button.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (Button) bindings[3]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Clears the tags of the card and status text once they are held, then tags the root with
        // this binding.
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0b10 stands for a full refresh. executeBindings treats it like a policy change
            // through the 0b11 mask.
            dirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a PropertyInsurancePolicy throws
        // ClassCastException.
        if (BindingVariables.propertyInsurancePolicy == variableId) {
            setPolicy(
                    (PropertyInsurancePolicy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPolicy(@Nullable PropertyInsurancePolicy policy) {
        // The field is set before the dirty bit, so the next executeBindings reads the new policy.
        this.mPolicy = policy;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        // Notifies property listeners with the policy id, then schedules the rebind. The text does
        // not change until executeBindings runs.
        notifyPropertyChanged(BindingVariables.propertyInsurancePolicy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PropertyInsurancePolicy policy = this.mPolicy;
        String statusTextpropertyInsuranceAddress = null;
        // Example: after setPolicy(p) the copy is 0b01, the mask matches, and the address comes
        // from p. With a null policy the value stays null.
        if ((dirtyFlags & 0b11) != 0) {
            if (policy != null) {
                statusTextpropertyInsuranceAddress = policy.getPropertyInsuranceAddress();
            }
        }
        if ((dirtyFlags & 0b11) != 0) {
            // A null address clears the status text.
            TextViewBindingAdapter.setText(this.statusText, statusTextpropertyInsuranceAddress);
        }
    }
}
