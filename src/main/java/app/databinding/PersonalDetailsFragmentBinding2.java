/*
 * Binds a personal-details screen to a PersonalDetailsFragmentViewModel. Text views and list items
 * take their values from the view model, eight click listeners call back into it, and a nested
 * progress-bar binding's visibility follows the view model's progress LiveData. Three local fields
 * are observed: field 0 is the nested binding (bit 0x1), field 1 the LiveData (bit 0x2) and field
 * 2 the view model (bit 0x4). executeBindings reads the flags under the lock and fetches only the
 * values whose bits are set before writing to the views. Static titles and listeners are applied
 * only on a full refresh (0x8).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.services.onlia.sense.R;
import app.databinding2.NotClickableLayoutBinding;
import app.ui.listeners.ClickListener;

public class PersonalDetailsFragmentBinding2 extends PersonalDetailsFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 16 matches the bindings array. The view in slot 0 contains the
        // layout_progress_bar include, and that include's binding goes into slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"layout_progress_bar"},
            new int[] {11},
            new int[] {R.layout.layout_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 12 to 15. Slots 1 to 11 are taken by the views and the include that
        // the constructor reads directly.
        sViewsWithIds.put(R.id.toolbarTitle, 12);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 13);
        sViewsWithIds.put(R.id.avatar, 14);
        sViewsWithIds.put(R.id.items, 15);
    }
    // views
    @NonNull
    private final com.cyrano.sense.views.list.ListItemView mboundView10;
    @NonNull
    private final com.cyrano.sense.views.list.ListItemView mboundView4;
    @NonNull
    private final com.cyrano.sense.views.list.ListItemView mboundView5;
    @NonNull
    private final com.cyrano.sense.views.list.ListItemView mboundView7;
    @NonNull
    private final com.cyrano.sense.views.list.ListItemView mboundView8;
    @NonNull
    private final com.cyrano.sense.views.list.ListItemView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public PersonalDetailsFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 matches the slot count used for sIncludes.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PersonalDetailsFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are observed: 0 is the included binding, 1 is the progress LiveData and 2
        // is the view model.
        super(bindingComponent, root, 3

            , (com.cyrano.androidcore.composable.component.AvatarCircleImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (NotClickableLayoutBinding) bindings[11]
            , (com.cyrano.sense.views.list.ListItemView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[13]
            , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.nameText.setTag(null);
        // Slots 4, 5, 7, 8, 9 and 10 are list items the superclass does not hold. This class keeps
        // them so executeBindings can set their titles, listeners and enabled state.
        this.mboundView10 = (com.cyrano.sense.views.list.ListItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (com.cyrano.sense.views.list.ListItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.cyrano.sense.views.list.ListItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.cyrano.sense.views.list.ListItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.cyrano.sense.views.list.ListItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.cyrano.sense.views.list.ListItemView) bindings[9];
        this.mboundView9.setTag(null);
        this.emailText.setTag(null);
        // This makes the include a child binding so that executeBindingsOn can run it from this
        // binding's pass.
        setContainedBinding(this.toolbarInclude);
        this.listItem.setTag(null);
        this.containerLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 8);
        // Each ClickListener carries its source id back to onItemClicked on this object. The id
        // passed here, not the field name, decides which view-model method runs.
        mCallback3 = new ClickListener(this, 3);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        // This comes after every listener is created, because the first pass (flag 0x8) attaches
        // these listeners to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Through the masks 0xc and 0xe, it also makes the
                // next pass reread every view-model value.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it has to be invalidated on its own.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 143 is the only variable id this binding accepts. Any other id leaves the state
        // untouched and returns false.
        if (143 == variableId) {
            setViewModel((com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel ViewModel) {
        // This moves the observation on field 2 to the new view model, or drops it when null, so
        // property changes on it reach onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread every view-model value and re-observe the
            // progress LiveData.
            mDirtyFlags |= 0x4L;
        }
        // The change is announced under the same id, 143, that setVariable matches.
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding uses the same lifecycle owner as this
        // one.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on an observed field to the handler that sets its dirty bit. Field 1 is
        // registered in executeBindings and field 2 in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((NotClickableLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProgressVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(NotClickableLayoutBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ProgressVisibility, int fieldId) {
        // Field id 0 sets bit 0x2. In executeBindings that bit only refreshes the include's
        // visibility and re-observes the LiveData.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId ,android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickListener that fired, from 1 to 8, and each case
        // calls one view-model method. If no view model is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSaveClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditNameClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeEmailClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitEmail();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangePasswordClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPhoneButtonClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeleteAccountClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.deleteAccount();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): viewModel.progressVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Changes that arrive while views are being written
            // set new bits and cause another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works on the same instance even if
        // setViewModel runs meanwhile.
        com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel viewModel = this.mViewModel;
        // These defaults remain when the view model is null or its bits are clear: null texts,
        // label 0, password items disabled and visibility 0.
        java.lang.String viewModelUserId = null;
        int viewModelPhoneButtonLabel = 0;
        java.lang.String viewModelGetDisplayName = null;
        boolean viewModelHasPasswordLogin = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressVisibility = null;
        int viewModelProgressVisibilitySafeUnbox = 0;

        // 0xe covers a full refresh, a new view model or a progress change. A change only in the
        // include (0x1) skips every read.
        if ((dirtyFlags & 0xeL) != 0) {

                // 0xc leaves out the LiveData bit, so a progress update alone does not reread the
                // user id, the label, the display name or the password state.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userId
                        viewModelUserId = viewModel.getUserId();
                        // read viewModel.phoneButtonLabel
                        viewModelPhoneButtonLabel = viewModel.getPhoneButtonLabel();
                        // read viewModel.getDisplayName(context)
                        viewModelGetDisplayName = viewModel.getDisplayName(getRoot().getContext());
                        // read viewModel.hasPasswordLogin()
                        viewModelHasPasswordLogin = viewModel.hasPasswordLogin();
                    }
                }

                // The LiveData is fetched again even when only 0x2 is set, because the object to
                // observe comes from the view model.
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgress();
                }
                // This moves the observation on field 1 to the current LiveData, or drops it when
                // null, so later value changes set bit 0x2.
                updateLiveDataRegistration(1, viewModelProgressVisibility);
                // safeUnbox turns a missing value into 0. For example, with no view model the
                // LiveData is null, the value is null and the visibility is 0, which is
                // View.VISIBLE, so the progress include shows.
                viewModelProgressVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.getValue() : null);
        }
        // This writes the values read under 0xc. With a null view model it clears both texts and
        // disables the two items that depend on password login.
        if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserId);
                this.mboundView5.setEnabled(viewModelHasPasswordLogin);
                this.mboundView7.setEnabled(viewModelHasPasswordLogin);
                // The label arrives from the view model as an int, not a string.
                this.mboundView8.setTitle(viewModelPhoneButtonLabel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelGetDisplayName);
        }
        // This runs only on a full refresh: constant titles from resources, every click listener
        // and the navigation icon state are set here and are not touched by later partial passes.
        if ((dirtyFlags & 0x8L) != 0) {
                this.mboundView10.setOnClickListener(this.mCallback8);
                com.cyrano.sense.views.list.ListItemView mboundView101 = this.mboundView10;
                mboundView101.setTitle(mboundView101.getResources().getString(R.string.logout));
                this.mboundView4.setOnClickListener(this.mCallback2);
                com.cyrano.sense.views.list.ListItemView mboundView41 = this.mboundView4;
                mboundView41.setTitle(mboundView41.getResources().getString(R.string.change_name));
                this.mboundView5.setOnClickListener(this.mCallback3);
                com.cyrano.sense.views.list.ListItemView mboundView51 = this.mboundView5;
                mboundView51.setTitle(mboundView51.getResources().getString(R.string.change_email));
                this.mboundView7.setOnClickListener(this.mCallback5);
                com.cyrano.sense.views.list.ListItemView mboundView71 = this.mboundView7;
                mboundView71.setTitle(mboundView71.getResources().getString(R.string.change_password));
                this.mboundView8.setOnClickListener(this.mCallback6);
                this.mboundView9.setOnClickListener(this.mCallback7);
                com.cyrano.sense.views.list.ListItemView mboundView91 = this.mboundView9;
                mboundView91.setTitle(mboundView91.getResources().getString(R.string.delete_account));
                this.listItem.setOnClickListener(this.mCallback4);
                this.listItem.setTitle(this.listItem.getResources().getString(R.string.change_reward_email));
                this.toolbar.setNavigationIconState(1);
                this.toolbar.setNavigationOnClickListener(this.mCallback1);
        }
        // This uses the same 0xe mask as the read, so a pass with only 0x1 set never overwrites
        // the visibility with the default 0.
        if ((dirtyFlags & 0xeL) != 0) {
                this.toolbarInclude.getRoot().setVisibility(viewModelProgressVisibilitySafeUnbox);
        }
        // This runs the nested binding's pending pass after this binding's own writes.
        executeBindingsOn(toolbarInclude);
    }
}
