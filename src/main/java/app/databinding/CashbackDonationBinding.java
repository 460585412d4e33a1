/*
 * Binds a dialog layout to a CashbackDonationFragmentViewModel by copying four click listeners
 * from the model onto two buttons, a title text and a close icon. setViewModel and setVariable
 * register the model as observable slot 0, set dirty bit 1 and request a rebind, while
 * invalidateAll sets bit 2 instead. executeBindings later takes and clears dirtyFlags under the
 * object lock and reapplies all four listeners when either bit is set. The constructor locates the
 * views through mapBindings and calls invalidateAll, so the first pass runs even before any model
 * is given, setting every listener to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel;
import com.services.onlia.sense.R;

public class CashbackDonationBinding extends CashbackDonationDialogBinding
{

    /**
     * Root view, slot 0 of the mapped array.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids of untagged views to their slots 5 to 11 in the bindings array; slots 0 to 4
     * are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray includedViewIds;
    /**
     * Starts at -1, every bit set, so hasPendingBindings is true until the first executeBindings;
     * bit 1 marks a model change and bit 2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public CashbackDonationBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // 12 is the length of the bindings array; the private constructor reads every slot from 0
        // to 11.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includedLayouts, includedViewIds));
    }

    private boolean onModelChanged(CashbackDonationFragmentViewModel model, int fieldId)
    {
        // Only field id 0 marks the binding dirty; any other id is ignored and returns false, so
        // no rebind follows.
        if(fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags |= 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    protected void executeBindings()
    {
        long flags;
        synchronized(this)
        {
            // Reading and clearing in one locked step means a change arriving during binding sets
            // a fresh bit and causes another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CashbackDonationFragmentViewModel model = viewModel;
        // Bits 1 and 2 both mean "rebind everything"; for example flags 2 after invalidateAll
        // gives 2 & 3 = 2, so the listeners are reapplied.
        long changedFlags = flags & 3L;
        // Only this listener is initialised here; on the else path it stays null like the three
        // assigned there.
        View.OnClickListener backClickListener = null;
        View.OnClickListener partnerClickListener;
        View.OnClickListener rewardsClickListener;
        View.OnClickListener closeClickListener;
        if(changedFlags != 0L && model != null)
        {
            closeClickListener = model.getOnCloseClickListener();
            partnerClickListener = model.getOnThriveYouthClickListener();
            backClickListener = model.getOnBackClickListener();
            rewardsClickListener = model.getOnRewardsClickListener();
        } else
        {
            partnerClickListener = null;
            closeClickListener = null;
            rewardsClickListener = null;
        }
        // With a null model the listeners are still set, to null, which removes whatever was
        // attached before.
        if(changedFlags != 0L)
        {
            donateButton.setOnClickListener(backClickListener);
            cancelButton.setOnClickListener(rewardsClickListener);
            titleText.setOnClickListener(partnerClickListener);
            closeIcon.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public void setViewModel(@Nullable CashbackDonationFragmentViewModel model)
    {
        // Puts the new model in observable slot 0 so its changes return through onFieldChange.
        updateRegistration(0, model);
        viewModel = model;
        synchronized(this)
        {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Overwrites rather than ORs the flags; bit 2 alone suffices because executeBindings
            // treats bits 1 and 2 alike.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private CashbackDonationBinding(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Local field count 1 matches the single observed model slot; each cast index must agree
        // with the tag order and the slots in includedViewIds.
        super(dataBindingComponent, view, 1, (Button)bindings[2], (Button)bindings[3], (ConstraintLayout)bindings[8], (TextView)bindings[1], (TextView)bindings[10], (TextView)bindings[11], (ImageView)bindings[4], (ImageView)bindings[9], (ViewAnimator)bindings[7], (ScrollView)bindings[6], (ViewStateDisplay)bindings[5]);
        donateButton.setTag(null);
        cancelButton.setTag(null);
        titleText.setTag(null);
        closeIcon.setTag(null);
        mboundView0 = (FrameLayout)bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot 0 is the only one ever registered.
        if(localFieldId != 0)
            return false;
        return onModelChanged((CashbackDonationFragmentViewModel)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Only variable id 143 is handled; any other id returns false so the caller knows it was
        // not applied.
        if(143 == variableId)
        {
            setViewModel((CashbackDonationFragmentViewModel)variable);
            return true;
        } else
        {
            return false;
        }
    }

    static 
    {
        includedViewIds = new SparseIntArray();
        includedViewIds.put(R.id.view_state, 5);
        includedViewIds.put(R.id.success_view, 6);
        includedViewIds.put(R.id.redeemStateViewAnimator, 7);
        includedViewIds.put(R.id.cashback_donation, 8);
        includedViewIds.put(R.id.donation_company_image, 9);
        includedViewIds.put(R.id.cashback_donation_purpose_title, 10);
        includedViewIds.put(R.id.cashback_donation_terms_and_conditions_title, 11);
    }
}
