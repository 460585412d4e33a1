/*
 * Binds a support screen to its view model. It shows the app version, two device codes, a
 * description with the support email, and a debug switch, and wires the toolbar navigation.
 * executeBindings reads all model values together whenever the model is set (bit 0) or everything
 * is invalidated (bit 1), and attaches listeners only on bit 1. User actions come back through
 * onItemChecked and onItemClicked, which forward to the current model if one is set. The model is
 * never observed and onFieldChange always returns false, so changes inside it show only after
 * setViewModel or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.services.onlia.sense.R;

public class SupportPageBinding extends SupportFragmentBinding implements app.ui.listeners.CheckedChangeListener.CheckedChangeCallback, app.ui.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by id fill slots 7 through 13 of the 14-slot array. Slots 0 through 6
        // hold the views the bindings write to or listen on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.services.onlia.sense.R.id.toolbarTitle, 7);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 8);
        sViewsWithIds.put(com.services.onlia.sense.R.id.horizontal_divider, 9);
        sViewsWithIds.put(com.services.onlia.sense.R.id.vertical_divider, 10);
        sViewsWithIds.put(com.services.onlia.sense.R.id.version_title, 11);
        sViewsWithIds.put(com.services.onlia.sense.R.id.build_title, 12);
        sViewsWithIds.put(com.services.onlia.sense.R.id.device_code_title, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView descriptionView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onSupportClickListener;
    @Nullable
    private final android.view.View.OnClickListener onNavigationClickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public SupportPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SupportPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are passed in the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Switch) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Only the bound views have their tags set to null. The id-only views are left untouched.
        this.copyText.setTag(null);
        this.emailText.setTag(null);
        this.debugSwitch.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.onCheckedChangeListener = new app.ui.listeners.CheckedChangeListener(this, 3);
        this.onSupportClickListener = new app.ui.listeners.ClickListener(this, 2);
        this.onNavigationClickListener = new app.ui.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 matches both the 0x3 and 0x2 masks, so the first pass sets every text and
                // attaches every listener.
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
        // 143 is the id this binding maps to setViewModel. Other ids return false so the caller
        // knows nothing was set.
        if (143 == variableId) {
            setViewModel((app.di.factories.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.di.factories.SupportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0 refreshes texts and the switch state but leaves the listeners from the bit 1
            // pass in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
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
            // The flags are snapshotted and cleared under the lock, so requests made during
            // binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppVersion = null;
        app.di.factories.SupportViewModel viewModel = this.mViewModel;
        java.lang.String viewModelDeviceCode2 = null;
        boolean viewModelIsDebugEnabled = false;
        java.lang.String viewModelGetAndroidIdAndroidContentContextViewModelContentContext = null;
        java.lang.CharSequence viewModelAppendSupportEmailAndroidContentContextDescriptionViewResourcesGetStringRScreenSupportPageDesc = null;

        // All five values are read in one block, so any set or invalidate refreshes every one. A
        // null model leaves them null and false, which clears the texts and unchecks the switch.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.getAppVersion();
                    // read viewModel.deviceCode2
                    viewModelDeviceCode2 = viewModel.getDeviceCode2();
                    // read viewModel.getDebugEnabled()
                    viewModelIsDebugEnabled = viewModel.getDebugEnabled();
                    // read viewModel.getAndroidId(context)
                    viewModelGetAndroidIdAndroidContentContextViewModelContentContext = viewModel.getDeviceCode(getRoot().getContext());
                    // read viewModel.appendSupportEmail(context, support page description)
                    viewModelAppendSupportEmailAndroidContentContextDescriptionViewResourcesGetStringRScreenSupportPageDesc = viewModel.appendSupportEmail(getRoot().getContext(), descriptionView.getResources().getString(R.string.support_page_desc));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyText, viewModelDeviceCode2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelGetAndroidIdAndroidContentContextViewModelContentContext);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.debugSwitch, viewModelIsDebugEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelAppendSupportEmailAndroidContentContextDescriptionViewResourcesGetStringRScreenSupportPageDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAppVersion);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Passing a null inverse listener means binding never writes the switch state back to
            // the model. Changes reach the model only through onItemChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.debugSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)onCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.descriptionView.setOnClickListener(onSupportClickListener);
            this.toolbar.setNavigationIconState(1);
            this.toolbar.setNavigationOnClickListener(onNavigationClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemChecked(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The model is read when the switch changes. If none is set, the change is ignored.
        app.di.factories.SupportViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
                // viewModel.setDebugEnabled(checked)
                boolean viewModelSetDebugEnabledDebugSwitchIsChecked = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The new checked state from the callback is what the model receives.
            viewModelSetDebugEnabledDebugSwitchIsChecked = callbackArg_1;

            viewModel.setDebugEnabled(viewModelSetDebugEnabledDebugSwitchIsChecked);
        }
    }
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listener constructors. Any id other than 1 or 2 does nothing.
        switch(sourceId) {
                case 2: {
                    app.di.factories.SupportViewModel viewModel = this.mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // The root view's context is handed to the model to prepare the email.
                        viewModel.prepareEmail(getRoot().getContext());
                    }
                    break;
                }
                case 1: {
                    app.di.factories.SupportViewModel viewModel = this.mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // A navigation icon click is forwarded to the model's clearDebugInfo.
                        viewModel.clearDebugInfo();
                    }
                    break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
