/*
 * Binds one view model to an alert view inside a frame. setViewModel records the model and marks
 * it dirty, and observed changes to the model mark further dirty bits. executeBindings later reads
 * those bits, applies the model's click listener and, on a full invalidation, sets a fixed phone
 * icon and text. Every update to mDirtyFlags happens under the instance lock, and executeBindings
 * snapshots and clears the bits before it touches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.services.onlia.sense.R;

public class PhoneVerificationBindingImpl extends AlertBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PhoneVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots are mapped: slot 0 is the frame root and slot 1 is the alert view. No
        // included layouts or id-only views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhoneVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model, at registration slot 0.
        super(bindingComponent, root, 1
            , (com.cyrano.sense.views.AlertView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views once the references are
        // held.
        this.alertView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first pass with the full invalidation bit, so the static icon and text are
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4. Because 0x4 falls
                // inside the 0x7 mask, the click listener is rebound as well.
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
        // The id 143 is the only variable accepted; any other id returns false and changes
        // nothing.
        if (143 == variableId) {
            setViewModel((app.rewards.ClickableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.rewards.ClickableItemViewModel ViewModel) {
        // Moves the observer in slot 0 to the new view model, so changes on the previous model no
        // longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((app.rewards.ClickableItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.rewards.ClickableItemViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change to the whole object, and field id 78 a single property; each
        // sets its own bit, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 78) {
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
        app.rewards.ClickableItemViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelItemClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the listener stays null, which removes any click listener
                // the alert view had.
                if (viewModel != null) {
                    // read viewModel.itemClickListener
                    viewModelItemClickListener = viewModel.getItemClickListener();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.alertView.setOnClickListener(viewModelItemClickListener);
        }
        // Only the full invalidation bit enters this block, so the icon and text are set once per
        // invalidateAll and never on view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.cyrano.sense.views.AlertView alertViewViewPhoneIcon = this.alertView;
            alertViewViewPhoneIcon.setIcon(AppCompatResources.getDrawable(alertViewViewPhoneIcon.getContext(), R.drawable.ic_phone_verification));

            com.cyrano.sense.views.AlertView alertViewViewPhone = this.alertView;
            alertViewViewPhone.setText(alertViewViewPhone.getResources().getString(R.string.rewards_connect_policy));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
