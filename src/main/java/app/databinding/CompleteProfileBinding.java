/*
 * Binds the complete-profile screen's layout to a CompleteProfileViewModel. Four ListItemView rows
 * show the view model's birth year, gender, license type and license year LiveData strings as
 * subtitles, and clicks on the rows and the toolbar call back into the view model. Pending changes
 * are kept as bits in mDirtyFlags, which are set by setViewModel, invalidateAll and the onChange
 * handlers that onFieldChange dispatches to. executeBindings takes and clears those bits, rereads
 * only the LiveData whose bits are set, and writes the values to the rows. The included
 * progress-bar binding held in tabBar is invalidated, given the lifecycle owner and executed along
 * with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import completeprofile.CompleteProfileViewModel;
import app.glide.ViewExtensionsKt;
import app.databinding2.NotClickableLayoutBinding;
import app.ui.listeners.ClickListener;
import com.cyrano.sense.views.list.ListItemView;
import com.services.onlia.sense.R;

public class CompleteProfileBinding extends BaseProfileBinding implements ClickListener.ClickCallback {

    /**
     * Describes the one included layout: the root at slot 0 includes layout_progress_bar, and its
     * binding lands in slot 6 of the 16-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 7 to 15 for views found by id; slots 1 to 5 are filled
     * from the layout's binding tags, which the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 progress binding, 0x2 license type, 0x4 license year, 0x8 view
     * model, 0x10 birth year, 0x20 gender, 0x40 full refresh. Every read and write is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * There is one listener per clickable target, and the number given to each ClickListener comes
     * back as the id in onItemClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
            16);
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar"},
            new int[]{6}, new int[]{R.layout.layout_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTitle, 7);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.view0, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.view4, 14);
        sViewsWithIds.put(R.id.complete_profile_save_btn, 15);
    }

    public CompleteProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-element array by slot index; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CompleteProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 6 is the number of observable local fields, which matches slots 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (ListItemView) bindings[5]
            , (ListItemView) bindings[4]
            , (ListItemView) bindings[2]
            , (ListItemView) bindings[3]
            , (NotClickableLayoutBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[8]
            , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the binding tags that mapBindings used on these views now that they have been
        // mapped.
        this.emailItem.setTag(null);
        this.phoneItem.setTag(null);
        this.passwordItem.setTag(null);
        this.notificationItem.setTag(null);
        // Marks tabBar as contained in this binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings each forward to it.
        setContainedBinding(this.tabBar);
        this.contentLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new ClickListener(this, 2);
        clickListener4 = new ClickListener(this, 4);
        clickListener5 = new ClickListener(this, 5);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        // Schedules a first full pass, so titles, listeners and subtitles are set before any view
        // model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits; 0x40 is in every mask tested
            // by executeBindings, so the next pass redoes everything.
            mDirtyFlags = 64L;
        }
        tabBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model variable id is accepted; any other id returns false to tell the
        // caller it was not handled.
        if (143 == variableId) {
            setViewModel((CompleteProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompleteProfileViewModel viewModel) {
        // Observes the view model in slot 3 so its changes reach onChangeViewModel; a new model
        // replaces the previous registration.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in each LiveData mask, so the next pass rereads all four values from the
            // new model, or clears the subtitles if it is null.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers under the same variable id that setVariable matches.
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes its LiveData with the same owner.
        tabBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observable slot localFieldId to its handler: slots 1, 2, 4 and 5
        // hold the LiveData registered in executeBindings and slot 3 holds the view model. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeProgressBinding((NotClickableLayoutBinding) object, fieldId);
            case 1:
                return onChangeLiveData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeLiveData2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModel((CompleteProfileViewModel) object, fieldId);
            case 4:
                return onChangeLiveData4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeLiveData5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBinding(NotClickableLayoutBinding ProgressBinding, int fieldId) {
        // Only fieldId 0, a change to the whole observed object, sets the bit; returning true
        // requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData1(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData2(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CompleteProfileViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData4(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData5(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives while this pass runs
        // sets new bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelLicenseType = null;
        CompleteProfileViewModel viewModel = this.viewModel;
        java.lang.String ViewModelLicenseYear = null;
        java.lang.String ViewModelBirthYear = null;
        java.lang.String ViewModelGender = null;

        // 0x7e covers every bit except the progress binding's; if none of them is set, no LiveData
        // needs reading.
        if ((dirtyFlags & 0x7eL) != 0) {

            // 0x4a is 0x40 | 0x8 | 0x2, so license type is reread on a full refresh, a new view
            // model, or a change to its own LiveData.
            if ((dirtyFlags & 0x4aL) != 0) {
                LiveData<java.lang.String> licenseTypeData = null;
                if (viewModel != null) {
                    // read viewModel.licenseType
                    licenseTypeData = viewModel.getLicenseType();
                }
                // Re-registers slot 1 against the current LiveData so that a later value change
                // calls onChangeLiveData1. With no view model this passes null, and the subtitle
                // becomes null.
                updateLiveDataRegistration(1, licenseTypeData);
                if (licenseTypeData != null) {
                    ViewModelLicenseType = licenseTypeData.getValue();
                }
            }

            if ((dirtyFlags & 0x4cL) != 0) {
                LiveData<java.lang.String> licenseYearData = null;
                if (viewModel != null) {
                    // read viewModel.licenseYear
                    licenseYearData = viewModel.getLicenseYear();
                }
                updateLiveDataRegistration(2, licenseYearData);
                if (licenseYearData != null) {
                    ViewModelLicenseYear = licenseYearData.getValue();
                }
            }

            if ((dirtyFlags & 0x58L) != 0) {
                LiveData<java.lang.String> birthYearData = null;
                if (viewModel != null) {
                    // read viewModel.birthYear
                    birthYearData = viewModel.getBirthYear();
                }
                updateLiveDataRegistration(4, birthYearData);
                if (birthYearData != null) {
                    ViewModelBirthYear = birthYearData.getValue();
                }
            }

            // Example: a gender change sets only 0x20, so of these four blocks only this 0x68
            // block runs, and only phoneItem's subtitle is rewritten.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<java.lang.String> genderData = null;
                if (viewModel != null) {
                    // read viewModel.gender
                    genderData = viewModel.getGender();
                }
                updateLiveDataRegistration(5, genderData);
                if (genderData != null) {
                    ViewModelGender = genderData.getValue();
                }
            }
        }
        // One-time setup on a full refresh. emailItem gets the birth-year title, phoneItem gender,
        // passwordItem license type, and notificationItem license year, and each is wired to the
        // listener that opens the matching dialog.
        if ((dirtyFlags & 0x40L) != 0) {
            this.emailItem.setOnClickListener(clickListener5);
            ViewExtensionsKt.setDarkSubtitle((ListItemView) this.emailItem, (boolean) true);
            (emailItem).setTitle((java.lang.String) ((emailItem).getResources().getString(R.string.complete_profile_birth_year)));
            this.phoneItem.setOnClickListener(clickListener4);
            ViewExtensionsKt.setDarkSubtitle((ListItemView) this.phoneItem, (boolean) true);
            (phoneItem).setTitle((java.lang.String) ((phoneItem).getResources().getString(R.string.complete_profile_gender)));
            this.passwordItem.setOnClickListener(clickListener2);
            ViewExtensionsKt.setDarkSubtitle((ListItemView) this.passwordItem, (boolean) true);
            (passwordItem).setTitle((java.lang.String) ((passwordItem).getResources().getString(R.string.complete_profile_license_type)));
            this.notificationItem.setOnClickListener(clickListener3);
            ViewExtensionsKt.setDarkSubtitle((ListItemView) this.notificationItem, (boolean) true);
            (notificationItem).setTitle((java.lang.String) ((notificationItem).getResources().getString(R.string.complete_profile_license_year)));
            (toolbar).setNavigationIconState((int) 1);
            (toolbar).setNavigationOnClickListener(clickListener1);
        }
        // Subtitles reuse the masks of the reads above, so a row is written only when its value
        // was read in this pass.
        if ((dirtyFlags & 0x58L) != 0) {

            (emailItem).setSubtitle((java.lang.String) ViewModelBirthYear);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            (phoneItem).setSubtitle((java.lang.String) ViewModelGender);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            (passwordItem).setSubtitle((java.lang.String) ViewModelLicenseType);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            (notificationItem).setSubtitle((java.lang.String) ViewModelLicenseYear);
        }
        // Runs the included progress-bar binding's pending work after this binding's own.
        executeBindingsOn(tabBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int id, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        CompleteProfileViewModel viewModel = null;
        // Ids match the constructor's listeners: 1 toolbar navigation, 2 license-type row, 3
        // license-year row, 4 gender row, 5 birth-year row. With no view model set, a click does
        // nothing.
        switch(id) {
            case 1: {

                viewModel = this.viewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.notifyCompletion((boolean) false);
                }
                break;
            }
            case 2: {

                viewModel = this.viewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.showLicenseTypeDialog();
                }
                break;
            }
            case 3: {

                viewModel = this.viewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.showLicenseYearDialog();
                }
                break;
            }
            case 4: {

                viewModel = this.viewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.showGenderDialog();
                }
                break;
            }
            case 5: {

                viewModel = this.viewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.showBirthYearDialog();
                }
                break;
            }
        }
    }

}
