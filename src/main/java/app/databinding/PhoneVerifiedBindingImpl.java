/*
 * Binds the phone verified screen to a PhoneVerifiedFragmentViewModel, and its only wiring is the
 * continue button: a click goes through ClickListener into onItemClicked, which calls reset() on
 * the current view model. The view model is observed as local field 0, and both setting it and its
 * property changes set bit 0x1 in pending, while invalidateAll sets 0x2. executeBindings consumes
 * the mask but acts only on 0x2, attaching the click listener on a full refresh. The view model is
 * read when the click happens, not during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ClickListener;

import com.cyrano.sense.verification.viewmodels.PhoneVerifiedFragmentViewModel;
import com.services.onlia.sense.R;

public class PhoneVerifiedBindingImpl extends FragmentPhoneVerifiedBinding implements app.ui.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from resource ids; slot 0 (root) and slot 1 (continue button) come
        // from the views the layout marks for binding.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(com.services.onlia.sense.R.id.icon, 3);
        sViewsWithIds.put(com.services.onlia.sense.R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long pending;

    public PhoneVerifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private PhoneVerifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used for the view model registration.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // All bits set until invalidateAll narrows the mask to 0x2.
        this.pending = -1L;
        this.continueButton.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings acts on.
            pending = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pending != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 143 maps to setViewModel; any other id returns false.
        if (143 == variableId) {
            setViewModel((PhoneVerifiedFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneVerifiedFragmentViewModel ViewModel) {
        // Observes the new view model as local field 0 in place of the previous one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            pending |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((PhoneVerifiedFragmentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(PhoneVerifiedFragmentViewModel ViewModel, int fieldId) {
        // Any fieldId other than 0 is reported as unhandled and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                pending |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pending;
            pending = 0;
        }




        // After setViewModel, pending is 0x1 and 0x1 & 0x2 is 0, so the button keeps the listener
        // attached by the first full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.continueButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        PhoneVerifiedFragmentViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reset();
        }
    }
}
