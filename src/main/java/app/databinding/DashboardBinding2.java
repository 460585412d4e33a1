/*
 * Binds a profile dashboard to an InsuranceProfileViewModel. It shows the model's user name, sets
 * fixed error and no-internet texts and images, and routes swipe-to-refresh and two buttons back
 * to the model. The profile is registered as observed field 0, so its property changes arrive in
 * onFieldChange and raise dirty bits; executeBindings reads these bits to decide which views to
 * update. Clicks come through onItemClicked and swipes through onRefreshRequested, each keyed by
 * its listener's id, and each does nothing while no profile is set. The name given to setUserName
 * is passed only to loadProfile on refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.profile.InsuranceProfileViewModel;
import app.ui.listeners.ClickListener;
import app.ui.listeners.RefreshListener;
import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.composable.component.AvatarCircleImageView;
import com.cyrano.androidcore.customview.LightAdvanceInfoView;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.insurance.view.customview.InsurancePolicyView;
import com.services.onlia.sense.R;

public class DashboardBinding2 extends ProfileBinding implements ClickListener.ClickCallback, RefreshListener.RefreshCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Slots 8 to 18 are found by view id. Slots 0 to 7 are not listed here, so mapBindings
        // finds them from binding tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBar, 8);
        viewIds.put(R.id.collapsingToolbarLayout, 9);
        viewIds.put(R.id.layout_view_animator, 10);
        viewIds.put(R.id.avatar, 11);
        viewIds.put(R.id.myAccountSubtitle, 12);
        viewIds.put(R.id.myAccountArrow, 13);
        viewIds.put(R.id.divider, 14);
        viewIds.put(R.id.ins_con_title, 15);
        viewIds.put(R.id.insurance_connect_view_animator, 16);
        viewIds.put(R.id.connected_insurance_layout, 17);
        viewIds.put(R.id.insurance_not_connected_layout, 18);
    }
    @Nullable
    private final View.OnClickListener editClickListener;
    @NonNull
    private final LightAdvanceInfoView errorView;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final View.OnClickListener footerClickListener;
    /**
     * Bits: 0x1 means the profile was replaced or its property 0 changed, 0x2 means a user name
     * was set, 0x4 means profile property 135 changed, and 0x8 means a full invalidation. The
     * value -1 keeps hasPendingBindings true until the first rebind.
     */
    private long dirtyFlags = -1;
    public DashboardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the tagged views and the eleven found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }
    private boolean onViewModelChange(InsuranceProfileViewModel viewModel, int fieldId) {
        // Properties 0 and 135 each mark their own bit and return true, so the binding schedules a
        // rebind. Any other property returns false and is ignored.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 135:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int onClickLayoutField, View view) {
        // Id 2 is the footer listener and retries; id 3 is the edit button listener and refreshes.
        // Any other id does nothing.
        switch(onClickLayoutField) {
            case 2: {
                InsuranceProfileViewModel viewModel = this.mProfile;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerRetry();
                }
                break;
            }
            case 3: {
                InsuranceProfileViewModel viewModel = this.mProfile;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerRefresh();
                }
                break;
            }
        }
    }
    @Override
    public final void onRefreshRequested(int swipeRefreshField) {
        InsuranceProfileViewModel viewModel = this.mProfile;
        String viewModeluserName = this.mUserName;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadProfile(viewModeluserName);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelUserName = null;
        InsuranceProfileViewModel viewModel = this.mProfile;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8 but not 0x2. So a new profile, a change to its
        // property 135 or a full invalidation updates the name text, while setUserName alone does
        // not: for dirtyFlags 0x2, 0x2 & 0xd = 0.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no profile set, null is passed as the text.
            TextViewBindingAdapter.setText(this.addressText, viewModelUserName);
        }
        // Only a full invalidation sets the parts that do not depend on the model: listeners, the
        // toolbar icon state, and the strings and images of both info views. Later rebinds skip
        // them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.editButton.setOnClickListener(this.editClickListener);
            this.errorView.setButtonResource(this.errorView.getResources().getString(R.string.retry));
            this.errorView.setImageResource(AppCompatResources.getDrawable(this.errorView.getContext(), R.drawable.ic_error));
            this.errorView.setSubtitleResource(this.errorView.getResources().getString(R.string.connection_to_server_failed_subtitle));
            this.errorView.setTitleResource(this.errorView.getResources().getString(R.string.connection_to_server_failed_title));
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            this.toolbar.setNavigationIconState(-1);
            this.infoView.setImageResource(AppCompatResources.getDrawable(this.infoView.getContext(), R.drawable.ic_no_internet));
            this.infoView.setSubtitleResource(this.infoView.getResources().getString(R.string.no_internet_connection_error_subtitle));
            this.infoView.setTitleResource(this.infoView.getResources().getString(R.string.no_internet_connection_error_title));
            this.footerView.setOnClickListener(this.footerClickListener);
        }
    }
    @Override
    public void setUserName(@Nullable String UserName) {

        // Raises bit 0x2, which neither mask in executeBindings tests, so no view changes; the
        // stored name is read by onRefreshRequested.
        this.mUserName = UserName;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable InsuranceProfileViewModel Result) {
        // Moves the observer registration on local field 0 to the new profile before storing it,
        // so the new model's changes reach onViewModelChange.
        updateRegistration(0, Result);
        this.mProfile = Result;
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
                // 0x8 covers all the fixed bindings, and because 0x8 is inside 0xd the name text
                // is rebound too.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 133 and 143 are accepted; any other id returns false.
        if (133 == variableId) {
            setUserName((String) variable);
        }
        else if (143 == variableId) {
            setProfile((InsuranceProfileViewModel) variable);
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
                return onViewModelChange((InsuranceProfileViewModel) object, fieldId);
        }
        return false;
    }

    private DashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed profile. The views go to the base
        // constructor in its parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[8]
            , (AvatarCircleImageView) bindings[11]
            , (CyranoCollapsingToolbarLayout) bindings[9]
            , (Button) bindings[5]
            , (InsurancePolicyView) bindings[17]
            , (CoordinatorLayout) bindings[0]
            , (View) bindings[14]
            , (TextView) bindings[15]
            , (ViewAnimator) bindings[16]
            , (LinearLayout) bindings[18]
            , (ViewAnimator) bindings[10]
            , (ImageView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (SwipeRefreshLayout) bindings[2]
            , (NaviIconToolbar) bindings[1]
            , (LightAdvanceInfoView) bindings[7]
            , (View) bindings[3]
            );
        this.addressText.setTag(null);
        this.editButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        this.coordinator.setTag(null);
        // The error view at slot 6 is kept in this class, while the info view at slot 7 goes to
        // the base class.
        this.errorView = (LightAdvanceInfoView) bindings[6];
        this.errorView.setTag(null);
        this.infoView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // These ids select the branches in onItemClicked and onRefreshRequested: edit 3, footer 2,
        // refresh 1. They must exist before invalidateAll so the first rebind attaches them.
        refreshListener = new RefreshListener(this, 1);
        editClickListener = new ClickListener(this, 3);
        footerClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

}
