/*
 * Declares typed references to the profile screen's views, plus two bindable variables: a user
 * name string and an `InsuranceProfileViewModel`. The views include the app bar, collapsing
 * toolbar, avatar, policy view, contact texts, animators, refresh layout and info view. The
 * constructor only stores the views a concrete subclass resolves from the inflated layout, and
 * that subclass also implements `setUserName` and `setProfile`. Callers create it through
 * `inflate`, which uses the default binding component, and then set the two variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.profile.InsuranceProfileViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.composable.component.AvatarCircleImageView;
import com.cyrano.androidcore.customview.LightAdvanceInfoView;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.insurance.view.customview.InsurancePolicyView;
import com.services.onlia.sense.R;

abstract public class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AvatarCircleImageView avatar;
    @NonNull
    public final CyranoCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final Button editButton;
    @NonNull
    public final InsurancePolicyView policyView;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final View headerView;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final ViewAnimator contentAnimator;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ViewAnimator stateAnimator;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final NaviIconToolbar toolbar;
    @NonNull
    public final LightAdvanceInfoView infoView;
    @NonNull
    public final View footerView;
    /**
     * Both bindable fields stay null until their setters run; the subclass writes them there and
     * reads them when it binds.
     */
    @Bindable
    protected String mUserName;
    @Bindable
    protected InsuranceProfileViewModel mProfile;

    /**
     * The parameter order is the order in which the subclass passes the resolved views; each is
     * stored unchanged into its matching final field.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, AvatarCircleImageView avatar, CyranoCollapsingToolbarLayout collapsingToolbar
            , Button editButton, InsurancePolicyView policyView, CoordinatorLayout coordinator, View headerView
            , TextView emailText, ViewAnimator contentAnimator, LinearLayout infoLayout, ViewAnimator stateAnimator
            , ImageView badgeImage, TextView phoneText, TextView addressText, SwipeRefreshLayout refreshLayout
            , NaviIconToolbar toolbar, LightAdvanceInfoView infoView, View footerView

    ) {
        // The local field count tells the library how many observable fields the subclass tracks
        // for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.avatar = avatar;
        this.collapsingToolbar = collapsingToolbar;
        this.editButton = editButton;
        this.policyView = policyView;
        this.coordinator = coordinator;
        this.headerView = headerView;
        this.emailText = emailText;
        this.contentAnimator = contentAnimator;
        this.infoLayout = infoLayout;
        this.stateAnimator = stateAnimator;
        this.badgeImage = badgeImage;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.infoView = infoView;
        this.footerView = footerView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root
            , boolean _attachToRoot) {
        // Same as `inflateWithComponent` with the app-wide default component, so registered
        // binding adapters apply.
        return inflateWithComponent(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileBinding inflateWithComponent(@NonNull LayoutInflater _inflater
            , @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object component) {
        // A non-null parent supplies layout params for the root; the root is attached only when
        // `_attachToRoot` is true, otherwise the caller adds it.
        return (ProfileBinding) ViewDataBinding.inflateInternal(_inflater
                , R.layout.fragment_profile, _root, _attachToRoot, component);
    }

    /**
     * Declared abstract so callers can set the variables without knowing the concrete subclass
     * that binds them.
     */
    abstract public void setUserName(@Nullable String userName);

    abstract public void setProfile(@Nullable InsuranceProfileViewModel profile);
}
