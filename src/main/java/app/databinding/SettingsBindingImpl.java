/*
 * Binds the settings screen: a fixed list of items with icons, titles and click handlers, a
 * cell-data switch, a theme subtitle, a toolbar navigation action and a toggle listener. Three
 * variables feed it. userProfile is observed in slot 1, and its changes and each setter set dirty
 * bits that executeBindings reads and clears under the lock before updating the matching views.
 * The static content is written only on the full-refresh bit 0x10, which the constructor sets
 * once. Clicks come back through onItemClicked, and the switch's checked state flows back into
 * userProfile through checkedListener, giving a two-way binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.ui.listeners.ClickListener;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.presentation.customview.WelveLioToggleView;
import com.cyrano.sense.presentation.feature.profile.settings.common.WelveLioToggleViewModel;
import com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel;
import com.cyrano.sense.views.DragToClickSwitch;
import com.cyrano.sense.views.list.ListItemView;
import com.services.onlia.sense.R;

import app.injection.factories.SettingsViewModel;

  public class SettingsBindingImpl extends SettingsFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding tags, so they take slots 14 to 17 of the
        // eighteen-slot array.
        sViewsWithIds.put(R.id.toolbarTitle, 14);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 15);
        sViewsWithIds.put(R.id.icon_cell_data, 16);
        sViewsWithIds.put(R.id.text_cell_data, 17);
    }
    // views
    @NonNull
    private final ListItemView rewardRulesItem;
    @NonNull
    private final ListItemView privacyPolicyItem;
    @NonNull
    private final ListItemView termsOfUseItem;
    @NonNull
    private final ConstraintLayout accountContainer;
    @NonNull
    private final ListItemView themeItem;
    @NonNull
    private final ListItemView pushNotificationsItem;
    @NonNull
    private final ListItemView supportItem;
    @NonNull
    private final ListItemView feedbackItem;
    @NonNull
    private final ListItemView faqItem;
    // variables
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * The mCallback fields hold eleven click listeners, one per clickable view, each built with
     * the number that onItemClicked later switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 settings model notified, 0x2 userProfile replaced or wholly changed, 0x4 welveLio
     * model replaced, 0x8 userProfile property 14, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // onChange runs when the switch's checked state changes and writes the new state to
        // userProfile. With no userProfile the change is dropped.
        @Override
        public void onChange() {
            // Inverse of userProfile.useCellData
            boolean checkedValue = dragSwitch.isChecked();
            // Reads the field when the change happens, so it follows whichever userProfile was set
            // last.
            SettingsViewModel viewModel = userProfile;

            if (viewModel != null) {
                viewModel.setUseCellData(checkedValue);
            }
        }
    };

    /**
     * Slot 0 reacts only to the whole-object id 0; other ids return false.
     */
    private boolean onSettingsModelChange(OnlineSettingsViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 marks the whole profile with 0x2, which refreshes the theme name, the navigation
     * listener and cell data. Id 14 sets 0x8, which only the cell-data mask 0x1a includes.
     */
    private boolean onPresenterChange(SettingsViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: the settings model at 0 and userProfile at 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[16]
            , (ListItemView) bindings[13]
            , (LinearLayout) bindings[0]
            , (ScrollView) bindings[15]
            , (DragToClickSwitch) bindings[4]
            , (LinearLayout) bindings[17]
            , (NaviIconToolbar) bindings[1]
            , (TextView) bindings[14]
            , (WelveLioToggleView) bindings[2]
            );
        // Clears the tags mapBindings used to find each bound view. The views only this class
        // needs, such as the items and the account container, are stored in its own fields.
        this.listItem.setTag(null);
        this.rewardRulesItem = (ListItemView) bindings[10];
        this.rewardRulesItem.setTag(null);
        this.privacyPolicyItem = (ListItemView) bindings[11];
        this.privacyPolicyItem.setTag(null);
        this.termsOfUseItem = (ListItemView) bindings[12];
        this.termsOfUseItem.setTag(null);
        this.accountContainer = (ConstraintLayout) bindings[3];
        this.accountContainer.setTag(null);
        this.themeItem = (ListItemView) bindings[5];
        this.themeItem.setTag(null);
        this.pushNotificationsItem = (ListItemView) bindings[6];
        this.pushNotificationsItem.setTag(null);
        this.supportItem = (ListItemView) bindings[7];
        this.supportItem.setTag(null);
        this.feedbackItem = (ListItemView) bindings[8];
        this.feedbackItem.setTag(null);
        this.faqItem = (ListItemView) bindings[9];
        this.faqItem.setTag(null);
        this.sectionLayout.setTag(null);
        this.dragSwitch.setTag(null);
        this.toolbar.setTag(null);
        this.welveLioToggle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback11 = new ClickListener(this, 11);
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback8 = new ClickListener(this, 8);
        mCallback2 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 10);
        mCallback6 = new ClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Unknown ids return false. A value of the wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (126 == variableId) {
            setWelveLioViewModel((WelveLioToggleViewModel) variable);
        }
        else if (83 == variableId) {
            setSettingsViewModel((OnlineSettingsViewModel) variable);
        }
        else if (143 == variableId) {
            setUserProfile((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelveLioViewModel(@Nullable WelveLioToggleViewModel WelveLioViewModel) {
        // This model is not observed, so the toggle's listener changes only when this setter
        // replaces the model (bit 0x4).
        this.welveLioViewModel = WelveLioViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setSettingsViewModel(@Nullable OnlineSettingsViewModel SettingsViewModel) {
        // Only stores the model: it sets no dirty bit, requests no rebind and registers no
        // observer.
        this.settingsViewModel = SettingsViewModel;
    }

    @Override
    public void setUserProfile(@Nullable SettingsViewModel UserProfile) {
        // Moves slot 1's observation to this profile, so its property notifications reach
        // onPresenterChange. Bit 0x2 then refreshes the theme subtitle, the navigation listener
        // and the switch state.
        updateRegistration(1, UserProfile);
        this.userProfile = UserProfile;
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
                return onSettingsModelChange((OnlineSettingsViewModel) object, fieldId);
            case 1 :
                return onPresenterChange((SettingsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are copied to locals once, so the whole pass uses the models as they were
        // when it started.
        WelveLioToggleViewModel welveLioViewModel = this.welveLioViewModel;
        String userProfileThemeName = null;
        View.OnClickListener welveLioViewModelGetToggleClickListener = null;
        View.OnClickListener userProfileNavigationClickListener = null;
        boolean userProfileUseCellData = false;
        SettingsViewModel userProfile = this.userProfile;

        // 0x14 is welveLio replaced or a full refresh. A null model leaves the listener null, and
        // that null is passed to the toggle.
        if ((dirtyFlags & 0x14L) != 0) {
            if (welveLioViewModel != null) {
                // read welveLioViewModel.toggleClickListener
                welveLioViewModelGetToggleClickListener = welveLioViewModel.getToggleClickListener();
            }
        }
        // 0x1a covers 0x2, 0x8 and 0x10. For example, property 14 alone gives 0x8: the inner 0x12
        // test fails and only useCellData is read. The theme name and navigation listener stay
        // null, but their writes also need 0x12, so they are not applied.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                // The theme name needs a Context, taken from the root view.
                if (userProfile != null) {
                    // read userProfile.themeName
                    userProfileThemeName = userProfile.getThemeName(getRoot().getContext());
                    // read userProfile.navigationClickListener
                    userProfileNavigationClickListener = userProfile.getClickListener();
                }
            }
            if (userProfile != null) {
                // read userProfile.useCellData
                userProfileUseCellData = userProfile.getUseCellData();
            }
        }
        // Only a full refresh writes the fixed content: each item's icon, title string and click
        // listener, the switch's click and checked-change listeners, and navigation icon state 1
        // on the toolbar.
        if ((dirtyFlags & 0x10L) != 0) {
            this.listItem.setOnClickListener(mCallback11);
            this.listItem.setIcon(AppCompatResources.getDrawable(this.listItem.getContext(), R.drawable.ic_cyrano_cloud));
            this.listItem.setTitle(this.listItem.getResources().getString(R.string.settings_insurance_disconnect));
            this.rewardRulesItem.setOnClickListener(mCallback8);
            this.rewardRulesItem.setIcon(AppCompatResources.getDrawable(this.rewardRulesItem.getContext(), R.drawable.ic_reward_rules));
            this.rewardRulesItem.setTitle(this.rewardRulesItem.getResources().getString(R.string.settings_reward_rules));
            this.privacyPolicyItem.setOnClickListener(mCallback9);
            this.privacyPolicyItem.setIcon(AppCompatResources.getDrawable(this.privacyPolicyItem.getContext(), R.drawable.ic_privacy));
            this.privacyPolicyItem.setTitle(this.privacyPolicyItem.getResources().getString(R.string.settings_privacy_policy));
            this.termsOfUseItem.setOnClickListener(mCallback10);
            this.termsOfUseItem.setIcon(AppCompatResources.getDrawable(this.termsOfUseItem.getContext(), R.drawable.ic_terms_of_use));
            this.termsOfUseItem.setTitle(this.termsOfUseItem.getResources().getString(R.string.settings_terms_of_use));
            // The account container gets id 1 and the switch id 2, and both ids toggle cell data.
            this.accountContainer.setOnClickListener(mCallback1);
            this.themeItem.setOnClickListener(mCallback3);
            this.themeItem.setIcon(AppCompatResources.getDrawable(this.themeItem.getContext(), R.drawable.ic_theme));
            this.themeItem.setTitle(this.themeItem.getResources().getString(R.string.settings_theme));
            this.pushNotificationsItem.setOnClickListener(mCallback4);
            this.pushNotificationsItem.setIcon(AppCompatResources.getDrawable(this.pushNotificationsItem.getContext(), R.drawable.ic_push_notifications));
            this.pushNotificationsItem.setTitle(this.pushNotificationsItem.getResources().getString(R.string.settings_push_notifications_headline));
            this.supportItem.setOnClickListener(mCallback5);
            this.supportItem.setIcon(AppCompatResources.getDrawable(this.supportItem.getContext(), R.drawable.ic_support));
            this.supportItem.setTitle(this.supportItem.getResources().getString(R.string.settings_support));
            this.feedbackItem.setOnClickListener(mCallback6);
            this.feedbackItem.setIcon(AppCompatResources.getDrawable(this.feedbackItem.getContext(), R.drawable.ic_feedback));
            this.feedbackItem.setTitle(this.feedbackItem.getResources().getString(R.string.settings_feedback));
            this.faqItem.setOnClickListener(mCallback7);
            this.faqItem.setIcon(AppCompatResources.getDrawable(this.faqItem.getContext(), R.drawable.ic_faq));
            this.faqItem.setTitle(this.faqItem.getResources().getString(R.string.settings_faq));
            this.dragSwitch.setOnClickListener(mCallback2);
            // No before-change listener is set. The checked-change path ends in checkedListener,
            // which writes back to userProfile.
            CompoundButtonBindingAdapter.setListeners(this.dragSwitch, null, checkedListener);
            this.toolbar.setNavigationIconState(1);
        }
        // The theme subtitle and the navigation listener are refreshed together on 0x2 or 0x10,
        // because both come from the same 0x12 read.
        if ((dirtyFlags & 0x12L) != 0) {
            this.themeItem.setSubtitle(userProfileThemeName);
            this.toolbar.setNavigationOnClickListener(userProfileNavigationClickListener);
        }
        // Runs on 0x2, 0x8 or 0x10 and pushes the value read above. With a null profile the switch
        // is set unchecked.
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.dragSwitch, userProfileUseCellData);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.welveLioToggle.setOnSwitchClickListener(welveLioViewModelGetToggleClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // sourceId is the number the constructor gave each ClickListener: 1 account container, 2
        // switch, 3 theme, 4 push notifications, 5 support, 6 feedback, 7 FAQ, 8 reward rules, 9
        // privacy policy, 10 terms of use, 11 the disconnect item. userProfile is read at click
        // time, so a null profile makes every click a no-op, and ids outside 1 to 11 fall to the
        // default case.
        SettingsViewModel userProfile = this.userProfile;

        switch(sourceId) {
            // Ids 1 and 2 run the same call, so tapping the account row and tapping the switch
            // both toggle cell data.
            case 1: {
                if (userProfile != null) {
                    userProfile.toggleCellData();
                }
                break;
            }
            case 2: {
                if (userProfile != null) {
                    userProfile.toggleCellData();
                }
                break;
            }
            case 3: {
                if (userProfile != null) {
                    userProfile.initThemeOptions();
                }
                break;
            }
            case 4: {
                if (userProfile != null) {
                    userProfile.clickItemM();
                }
                break;
            }
            case 5: {
                if (userProfile != null) {
                    userProfile.clickItemQ();
                }
                break;
            }
            case 6: {
                if (userProfile != null) {
                    userProfile.clickItemU();
                }
                break;
            }
            case 7: {
                if (userProfile != null) {
                    userProfile.clickItemV();
                }
                break;
            }
            case 8: {
                if (userProfile != null) {
                    userProfile.clickItemW();
                }
                break;
            }
            case 9: {
                if (userProfile != null) {
                    userProfile.clickItemX();
                }
                break;
            }
            case 10: {
                if (userProfile != null) {
                    userProfile.clickItemY();
                }
                break;
            }
            case 11: {
                if (userProfile != null) {
                    userProfile.clickItemZ();
                }
                break;
            }
            default:
                break;
        }
    }
}
