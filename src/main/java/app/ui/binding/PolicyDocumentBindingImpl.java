/*
 * Shows a PolicyDocument's name in a list item. The constructor maps the tree into three slots,
 * passes the name text and the icon to PolicyDocumentBinding, and schedules a full bind.
 * setPolicyDocument stores the document and sets dirty bit 0x1. executeBindings writes the
 * document name, or null when there is no document, whenever either dirty bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dimens.BindingVariables;
import com.services.onlia.sense.R;

public class PolicyDocumentBindingImpl extends PolicyDocumentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon is looked up by id (slot 2); slot 0 is the root layout and slot 1 is the name
     * text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.documentIcon, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PolicyDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is one more than the highest slot used (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PolicyDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared on the name text, the only view written later, and on the root.
        this.documentName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first bind writes the name.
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
        // The id checked is BindingVariables.document; any other id returns false and leaves the
        // binding unchanged.
        if (BindingVariables.document == variableId) {
            setPolicyDocument((com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPolicyDocument(@Nullable com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument PolicyDocument) {
        this.mPolicyDocument = PolicyDocument;
        synchronized(this) {
            // ORs the bit in, keeping any pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.document);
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
            // Reads and clears the flags in one locked step so changes arriving mid-bind schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String policyDocumentDocumentName = null;
        com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument policyDocument = mPolicyDocument;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the document is null the name stays null, so the text view is cleared.
                if (policyDocument != null) {
                    // read policyDocument.documentName
                    policyDocumentDocumentName = policyDocument.getDocumentName();
                }
        }
        // Example: flags of 0x1 or 0x2 both give a nonzero result under mask 0x3, so the name is
        // rewritten either way.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentName, policyDocumentDocumentName);
        }
    }
    // Dirty bits: 0x1 = policy document changed, 0x2 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
