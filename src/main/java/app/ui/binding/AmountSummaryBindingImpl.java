/*
 * Binds one invoice to a card. The constructor maps the view tree into a 9-slot array, hands those
 * views to the parent binding and schedules a first bind. Each later bind copies the invoice's
 * amount, date and time, type and paid state into four text views. Pending work is kept in a
 * dirty-flag word guarded by the instance lock: setItemViewModel and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears those bits, writing the views only when
 * bit 0 or bit 1 was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrano.core.data.model.common.DollarAmount;

import app.dimens.BindingVariables;
import app.billing.BillInvoice;
import com.services.onlia.sense.R;

public class AmountSummaryBindingImpl extends ItemCardBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Each number is a slot in the array mapBindings fills. Views with these ids land in slots
        // 5 to 8, the four text views come from slots 1 to 4 through their binding tags, and slot
        // 0 is the root layout.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.summaryCard, 5);
        viewIds.put(R.id.summaryRow, 6);
        viewIds.put(R.id.summaryIcon, 7);
        viewIds.put(R.id.summaryImage, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;

    public AmountSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private AmountSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[8]
            , (TableRow) bindings[6]
            );
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones start value, and schedules the first bind,
        // so the text views are written even if no invoice is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops any pending bit 0, which loses nothing because bit 1
                // alone already rebinds every text.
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
        // Only the invoice id is handled. Other ids return false without touching state, and a
        // non-null value that is not a BillInvoice makes the cast throw ClassCastException.
        if (BindingVariables.invoice == variableId) {
            setItemViewModel((BillInvoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable BillInvoice itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.invoice);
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
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // bind sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillInvoice itemViewModel = this.itemViewModel;
        java.lang.String itemViewModelAmountString = null;
        java.lang.String itemViewModelValueText = null;
        java.lang.String itemViewModelLabelText = null;
        boolean itemViewModelStatusActive = false;
        DollarAmount itemViewModelAmount = null;
        java.lang.String statusTextString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no invoice the locals stay null and false, so the amount, date and type
                // texts are cleared and the status shows the unpaid string.
                if (itemViewModel != null) {
                    itemViewModelAmount = itemViewModel.getAmount();
                    itemViewModelStatusActive = itemViewModel.isPaid();
                    itemViewModelValueText = itemViewModel.getDateAndTime();
                    itemViewModelLabelText = itemViewModel.getInvoiceType();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelStatusActive) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            if (itemViewModelAmount != null) {
                itemViewModelAmountString = itemViewModelAmount.toString();
            }
            if(itemViewModelStatusActive) {
                // Example: isPaid() true picks the paid string resource and false picks the unpaid
                // one. The resources are read through the status view itself.
                statusTextString = statusText.getResources().getString(R.string.invoice_status_paid);
            }
            else {
                statusTextString = statusText.getResources().getString(R.string.invoice_status_unpaid);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemViewModelAmountString);
            TextViewBindingAdapter.setText(this.valueText, itemViewModelValueText);
            TextViewBindingAdapter.setText(this.labelText, itemViewModelLabelText);
            TextViewBindingAdapter.setText(this.statusText, statusTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): itemViewModel.isPaid() is false
        flag 3 (0x8L): itemViewModel.isPaid() is true
    flag mapping end*/
}
