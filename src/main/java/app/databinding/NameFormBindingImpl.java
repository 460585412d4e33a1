/*
 * Binds the name editing form to a NameEditViewModel: it fills the title from the current first
 * name, shows per-field error texts, sets the included progress layout's visibility from a
 * LiveData and routes the toolbar back and save clicks to the view model. Three sources are
 * observed as local fields: 0 the included layout binding, 1 the errorVisibility LiveData and 2
 * the view model. Each change handler ORs a bit into pending, and executeBindings later consumes
 * the mask. The included binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one, so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.presentation.account.NameEditViewModel;
import app.ui.listeners.ClickListener;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;

public class NameFormBindingImpl extends FragmentEditNameBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots; slot 6 is filled by inflating layout_progress_bar inside the root (slot 0)
        // and becomes the NotClickableLayoutBinding passed to the base class.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{6}, new int[]{R.layout.layout_progress_bar});
        // Slots 7 to 9 are found by resource id; slots 0 to 5 come from the views the layout marks
        // for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTitle, 7);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 8);
        sViewsWithIds.put(R.id.clearFocusView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener navigationClickListener;
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    /* flag mapping
        flag 0 (0x1L): headerView
        flag 1 (0x2L): viewModel.errorVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.firstNameError
        flag 4 (0x10L): viewModel.lastNameError
        flag 5 (0x20L): null
    flag mapping end*/
    private long pending;

    public NameFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
        );
    }

    private NameFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three observed sources handled in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[5]
                , (android.view.View) bindings[9]
                , (TextInputField) bindings[3]
                , (TextInputField) bindings[4]
                , (app.databinding2.NotClickableLayoutBinding) bindings[6]
                , (ScrollView) bindings[8]
                , (NaviIconToolbar) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        // All bits set until invalidateAll narrows the mask to 0x20.
        this.pending = -1L;
        this.saveButton.setTag(null);
        this.firstNameField.setTag(null);
        this.lastNameField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        // Makes the included binding a child of this one.
        setContainedBinding(this.headerView);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new ClickListener(this, 2);
        this.navigationClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-refresh bit, which every mask in executeBindings includes.
            pending = 32;
        }
        // The child keeps its own flags, separate from pending, so it is invalidated separately.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pending != 0) {
                return true;
            }
        }
        // Work queued in the included binding counts as pending here too.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (143 == variableId) {
            setViewModel((app.presentation.account.NameEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.presentation.account.NameEditViewModel ViewModel) {
        // Registers the new view model as local field 2 in place of the previous one, so its
        // property changes now reach onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            pending |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observed source fired; returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onProgressBarChanged((app.databinding2.NotClickableLayoutBinding) object, fieldId);
            case 1:
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onViewModelChanged((app.presentation.account.NameEditViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onProgressBarChanged(app.databinding2.NotClickableLayoutBinding ProgressBar, int fieldId) {
        // Flag 0x1 is tested by no mask in executeBindings; the child binding is executed on every
        // pass regardless.
        if (fieldId == 0) {
            synchronized (this) {
                pending |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        // A LiveData emission arrives as fieldId 0 and marks 0x2, so the progress layout's
        // visibility is read again.
        if (fieldId == 0) {
            synchronized (this) {
                pending |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(app.presentation.account.NameEditViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model; 132 marks only 0x8 (firstNameError per the
        // mapping) and 134 only 0x10 (lastNameError), so one error change rereads just that
        // getter. Example: 0x8 passes masks 0x3e and 0x2c but not 0x34, so only the first name
        // error text is updated.
        if (fieldId == 0) {
            synchronized (this) {
                pending |= 0x4L;
            }
            return true;
        } else if (fieldId == 132) {
            synchronized (this) {
                pending |= 0x8L;
            }
            return true;
        } else if (fieldId == 134) {
            synchronized (this) {
                pending |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing pending under the lock keeps any flag set during the pass for
            // the next one.
            dirtyFlags = pending;
            pending = 0;
        }
        java.lang.String viewModelCurrentFirstName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelErrorVisibility = null;
        int viewModelFirstNameError = 0;
        java.lang.Integer viewModelErrorVisibilityGetValue = null;
        app.presentation.account.NameEditViewModel viewModel = this.viewModel;
        int viewModelLastNameError = 0;
        int viewModelErrorVisibilityGetValueInt = 0;

        // 0x3e is every bit except 0x1, so a change only in the included layout skips all view
        // model reads.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x34 combines full refresh, view model and last name error.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastNameError
                    viewModelLastNameError = viewModel.getLastNameError();
                }
            }
            // 0x26 combines full refresh, view model and the errorVisibility LiveData itself.
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
                // Re-registered each time this block runs, even with null, so a replaced or
                // removed LiveData is no longer observed.
                updateLiveDataRegistration(1, viewModelErrorVisibility);


                if (viewModelErrorVisibility != null) {
                    // read viewModel.errorVisibility.getValue()
                    viewModelErrorVisibilityGetValue = viewModelErrorVisibility.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorVisibility.getValue())
                viewModelErrorVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorVisibilityGetValue);
            }
            // 0x24 combines full refresh and view model; the first name feeds the title text.
            if ((dirtyFlags & 0x24L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentFirstName
                    viewModelCurrentFirstName = viewModel.getCurrentFirstName();
                }
            }
            // 0x2c combines full refresh, view model and first name error.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstNameError
                    viewModelFirstNameError = viewModel.getFirstNameError();
                }
            }
        }
        // Setup that depends on no data runs only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.saveButton.setOnClickListener(this.primaryClickListener);
            // Hints are read through each field's own Resources.
            this.firstNameField.setHintText(firstNameField.getResources().getString(R.string.hint_first_name));
            this.lastNameField.setHintText(lastNameField.getResources().getString(R.string.hint_last_name));
            this.toolbar.setNavigationIconState(1);
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.firstNameField.setErrorText(viewModelFirstNameError);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The view model itself is the focus listener for both fields, so replacing it
            // re-attaches the listeners.
            this.firstNameField.setOnFocusChangeListener(viewModel);
            this.lastNameField.setOnFocusChangeListener(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCurrentFirstName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.lastNameField.setErrorText(viewModelLastNameError);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The value goes straight to setVisibility, so the LiveData must hold a View
            // visibility constant.
            this.headerView.getRoot().setVisibility(viewModelErrorVisibilityGetValueInt);
        }
        // Runs the child's pending bindings inside this pass, whichever flags were set.
        executeBindingsOn(headerView);
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // Source 1 comes from the toolbar navigation listener and 2 from the save button listener.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                NameEditViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model set is ignored.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                NameEditViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submit();
                }
                break;
            }
        }
    }
}
