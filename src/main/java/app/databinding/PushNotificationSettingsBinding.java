/*
 * Binds a notification-settings screen to two view models. One supplies three on/off values shown
 * as checked state on three item views. The other says whether notifications are enabled, which
 * disables the items and shows a container view when they are off. Each view model is observed as
 * its own local field, and specific property ids map to separate dirty bits, so one toggle
 * refreshes only its own item. Taps on the container and on the items reach onItemClicked by
 * source id, and each calls one view-model method. Listeners and resource strings are set only on
 * a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;
import app.ui.listeners.ClickListener;

public class PushNotificationSettingsBinding extends PushNotificationSettingsFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. These ids fill slots 6 to 8, after the root (0), toolbar (1),
        // container (2) and three items (3 to 5).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTitle, 6);
        sViewsWithIds.put(R.id.warningIcon, 7);
        sViewsWithIds.put(R.id.warningTitle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public PushNotificationSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, from 0 to 8, as laid out above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PushNotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are observed: 0 is the online view model and 1 is the push view model.
        super(bindingComponent, root, 2

            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.cyrano.sense.presentation.customview.PushNotificationSettingsItemView) bindings[3]
            , (com.cyrano.sense.presentation.customview.PushNotificationSettingsItemView) bindings[5]
            , (com.cyrano.sense.presentation.customview.PushNotificationSettingsItemView) bindings[4]
            , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.coordinatorLayout.setTag(null);
        // Slot 2 is a ConstraintLayout the superclass does not hold. This class keeps it so it can
        // set its visibility and click listener.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.emailItem.setTag(null);
        this.smsItem.setTag(null);
        this.pushItem.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ClickListener(this, 1);
        // The source ids are 1 to 4. The field names end in 21 to 24, but onItemClicked switches
        // on the id passed here.
        mCallback24 = new ClickListener(this, 4);
        mCallback22 = new ClickListener(this, 2);
        mCallback23 = new ClickListener(this, 3);
        // This comes after the listeners exist, because the first pass (0x40) attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask used in executeBindings (0x45, 0x49,
                // 0x51, 0x5d and 0x62) includes it, so one full pass rereads every value.
                mDirtyFlags = 0x40L;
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
        // 82 selects the online view model and 143 the push view model. Any other id returns false
        // and changes nothing.
        if (82 == variableId) {
            setOnlineViewModel((com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel) variable);
        }
        else if (143 == variableId) {
            setPushViewModel((com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnlineViewModel(@Nullable com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel OnlineViewModel) {
        // Field 0 now observes the new online view model, and bit 0x1 makes the next pass reread
        // all three on/off values.
        updateRegistration(0, OnlineViewModel);
        this.mOnlineViewModel = OnlineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setPushViewModel(@Nullable com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel PushViewModel) {
        // Field 1 now follows the push view model, and bit 0x2 makes the next pass reread
        // notificationsEnabled.
        updateRegistration(1, PushViewModel);
        this.mPushViewModel = PushViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOnlineViewModel((com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel) object, fieldId);
            case 1 :
                return onChangePushViewModel((com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnlineViewModel(com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel OnlineViewModel, int fieldId) {
        // Property ids map to their own bits: 0 to 0x1 (the whole view model), 52 to 0x4, 112 to
        // 0x8 and 91 to 0x10. Unknown ids return false and queue nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 112: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 91: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePushViewModel(com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel PushViewModel, int fieldId) {
        // Id 0 marks the whole push view model (0x2) and id 2 only its notificationsEnabled value
        // (0x20). Both fall under mask 0x62, so they lead to the same reread.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId ,android.view.View callbackArg_0) {
        // Id 1 comes from the container and goes to the push view model. Ids 2 to 4 come from the
        // three items and go to the online view model. If the relevant view model is null, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel pushViewModel = this.mPushViewModel;
                boolean pushViewModelJavaLangObjectNull = false;

                pushViewModelJavaLangObjectNull = (pushViewModel) != (null);
                if (pushViewModelJavaLangObjectNull) {
                    pushViewModel.openAppNotificationSettings();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel onlineViewModel = this.mOnlineViewModel;
                boolean onlineViewModelJavaLangObjectNull = false;

                onlineViewModelJavaLangObjectNull = (onlineViewModel) != (null);
                if (onlineViewModelJavaLangObjectNull) {
                    onlineViewModel.togglePromotionsAndOffers();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel onlineViewModel = this.mOnlineViewModel;
                boolean onlineViewModelJavaLangObjectNull = false;

                onlineViewModelJavaLangObjectNull = (onlineViewModel) != (null);
                if (onlineViewModelJavaLangObjectNull) {
                    onlineViewModel.toggleInsurance();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel onlineViewModel = this.mOnlineViewModel;
                boolean onlineViewModelJavaLangObjectNull = false;

                onlineViewModelJavaLangObjectNull = (onlineViewModel) != (null);
                if (onlineViewModelJavaLangObjectNull) {
                    onlineViewModel.toggleServiceUpdates();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onlineViewModel
        flag 1 (0x2L): pushViewModel
        flag 2 (0x4L): onlineViewModel.insuranceEnabled
        flag 3 (0x8L): onlineViewModel.serviceUpdatesEnabled
        flag 4 (0x10L): onlineViewModel.promotionAndOffersEnabled
        flag 5 (0x20L): pushViewModel.notificationsEnabled
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): pushViewModel.notificationsEnabled ? View.GONE : View.VISIBLE
        flag 8 (0x100L): pushViewModel.notificationsEnabled ? View.GONE : View.VISIBLE
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during this pass set new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when a view model is null: all three items unchecked and
        // notifications treated as disabled.
        boolean onlineViewModelInsuranceEnabled = false;
        boolean pushViewModelNotificationsEnabled = false;
        com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel onlineViewModel = this.mOnlineViewModel;
        com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel pushViewModel = this.mPushViewModel;
        boolean onlineViewModelPromotionAndOffersEnabled = false;
        boolean onlineViewModelServiceUpdatesEnabled = false;
        int pushViewModelNotificationsEnabledGONEViewVISIBLE = 0;

        // 0x5d is the union of the three online masks below. When only push bits are set, all
        // online reads are skipped.
        if ((dirtyFlags & 0x5dL) != 0) {


                // 0x45 covers a full refresh, a new online view model or its insurance bit. For
                // example, property id 52 sets 0x4, so only this read and the emailItem write run.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (onlineViewModel != null) {
                            // read onlineViewModel.insuranceEnabled
                            onlineViewModelInsuranceEnabled = onlineViewModel.isInsuranceEnabled();
                        }
                }
                // 0x51 uses the promotions bit 0x10 in place of 0x4.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (onlineViewModel != null) {
                            // read onlineViewModel.promotionAndOffersEnabled
                            onlineViewModelPromotionAndOffersEnabled = onlineViewModel.isPromotionAndOffersEnabled();
                        }
                }
                // 0x49 uses the service-updates bit 0x8.
                if ((dirtyFlags & 0x49L) != 0) {

                        if (onlineViewModel != null) {
                            // read onlineViewModel.serviceUpdatesEnabled
                            onlineViewModelServiceUpdatesEnabled = onlineViewModel.isServiceUpdatesEnabled();
                        }
                }
        }
        // 0x62 covers a full refresh, a new push view model or its notificationsEnabled bit.
        if ((dirtyFlags & 0x62L) != 0) {


                // read pushViewModel.notificationsEnabled
                pushViewModelNotificationsEnabled = (pushViewModel != null) ? pushViewModel.isNotificationsEnabled() : false;
            if((dirtyFlags & 0x62L) != 0) {
                if(pushViewModelNotificationsEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read pushViewModel.notificationsEnabled ? View.GONE : View.VISIBLE
            pushViewModelNotificationsEnabledGONEViewVISIBLE = ((pushViewModelNotificationsEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // This runs only on a full refresh, so listeners, titles and subtitles are set once. The
        // click ids do not follow field order: emailItem uses id 2, smsItem id 4 and pushItem id
        // 3.
        if ((dirtyFlags & 0x40L) != 0) {
                            this.mboundView1.setOnClickListener(this.mCallback21);
                            this.emailItem.setOnClickListener(this.mCallback22);
                            this.smsItem.setOnClickListener(this.mCallback24);
                            this.pushItem.setOnClickListener(this.mCallback23);

                        this.emailItem.setText(this.emailItem.getResources().getString(R.string.settings_push_notifications_insurance_title));
                        this.emailItem.setSubTitle(this.emailItem.getResources().getString(R.string.settings_push_notifications_insurance_sub_title));
                        this.smsItem.setText(this.smsItem.getResources().getString(R.string.settings_push_notifications_promotions_and_offers_title));
                        this.smsItem.setSubTitle(this.smsItem.getResources().getString(R.string.settings_push_notifications_promotions_and_offers_sub_title));
                        this.pushItem.setText(this.pushItem.getResources().getString(R.string.settings_push_service_updates_title));
                        this.pushItem.setSubTitle(this.pushItem.getResources().getString(R.string.settings_push_service_updates_sub_title));
                        this.toolbar.setNavigationIconState(1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                    // When notifications are off, the container is VISIBLE and the three items are
                    // disabled. When they are on, the container is GONE and the items are enabled.
                    // With no push view model the flag stays false, so the container shows.
                    this.mboundView1.setVisibility(pushViewModelNotificationsEnabledGONEViewVISIBLE);
                    this.emailItem.setEnabled(pushViewModelNotificationsEnabled);
                    this.smsItem.setEnabled(pushViewModelNotificationsEnabled);
                    this.pushItem.setEnabled(pushViewModelNotificationsEnabled);
        }
        // Each item is written only under its own mask, so a change reported for one property
        // leaves the other two items untouched.
        if ((dirtyFlags & 0x45L) != 0) {
                this.emailItem.setChecked(onlineViewModelInsuranceEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                this.smsItem.setChecked(onlineViewModelPromotionAndOffersEnabled);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                this.pushItem.setChecked(onlineViewModelServiceUpdatesEnabled);
        }
    }
}
