/*
 * Binds an email verification screen to a BaseVerificationViewModel. It formats the model's email
 * into a message string and makes the toolbar's navigation click retry. The model is observed as
 * local field 0, so a change to its property 0 sets a dirty bit and the next executeBindings
 * rebuilds the message. The navigation listener calls back into onItemClicked, which calls onRetry
 * on the current model if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.presentation.account.BaseVerificationViewModel;
import app.ui.listeners.ClickListener;
import com.airbnb.lottie.R;
import com.cyrano.androidcore.customview.NaviIconToolbar;

public class EmailVerificationBinding2 extends EmailVerificationBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Slots 3 to 5 are found by view id; slots 0 to 2 come from binding tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scrollView, 3);
        viewIds.put(com.services.onlia.sense.R.id.emailVerificationTitle, 4);
        viewIds.put(com.services.onlia.sense.R.id.email_verification_hyperlink, 5);
    }
    @Nullable
    private final View.OnClickListener navigationClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final NaviIconToolbar toolbar;
    /**
     * Bit 0x1 marks a new or changed model and 0x2 a full invalidation. The value -1 keeps
     * hasPendingBindings true until the first rebind.
     */
    private long dirtyFlags = -1;
    public EmailVerificationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private boolean onViewModelChange(BaseVerificationViewModel viewModel, int fieldId) {
        // Only property 0 marks a rebind; any other property change returns false and is ignored.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int onClickLayoutField, View view) {
        BaseVerificationViewModel viewModel = this.verificationState;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRetry();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelEmail = null;
        BaseVerificationViewModel viewModel = this.verificationState;
        String resourceStringTextExtensionEmailVerificationMessageViewModelEmail = null;
        boolean viewModelJavaLangObjectNull = false;

        // Mask 0x3 rebuilds the message on a model change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
            }
            // formatted even without a view model, with a null email
            resourceStringTextExtensionEmailVerificationMessageViewModelEmail = this.emailText.getResources().getString(com.services.onlia.sense.R.string.email_verification_message, viewModelEmail);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, resourceStringTextExtensionEmailVerificationMessageViewModelEmail);
        }
        // Only a full invalidation sets the toolbar's icon state and listener, which do not depend
        // on the model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setNavigationIconState(1);
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
    }
    @Override
    public void setVerificationState(@Nullable BaseVerificationViewModel VerificationState) {
        // Moves the observed-field-0 registration to the new model before storing it.
        updateRegistration(0, VerificationState);
        this.verificationState = VerificationState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 also falls inside the 0x3 mask, so the first rebind builds the message as
                // well as the toolbar.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 143 is the only variable id accepted.
        if (143 == variableId) {
            setVerificationState((BaseVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((BaseVerificationViewModel) object, fieldId);
        }
        return false;
    }

    private EmailVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four child views go to the base class in slot order 5, 2, 4, 3; the root and toolbar
        // stay in this class.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ScrollView) bindings[3]
            );
        this.emailText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (NaviIconToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings attaches it.
        navigationClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

}
