/*
 * Exposes the reward email screen's app bar, content layout, verification view, toolbar and state
 * display as final fields, and inflates that layout without a parent. It has no bindable variable,
 * so it offers view lookup only and no view model setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.presentation.customview.RewardEmailVerificationView;
import com.services.onlia.sense.R;

public abstract class RewardEmailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RewardEmailVerificationView verificationView;
    @NonNull
    public final NaviIconToolbar toolbar;
    @NonNull
    public final ViewStateDisplay stateDisplay;

    /**
     * Stores the five views once; because the fields are final, later code cannot swap in other
     * instances.
     */
    protected RewardEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ConstraintLayout contentLayout, RewardEmailVerificationView verificationView,
        NaviIconToolbar toolbar, ViewStateDisplay stateDisplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.verificationView = verificationView;
        this.toolbar = toolbar;
        this.stateDisplay = stateDisplay;
    }

    @NonNull
    public static RewardEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());}

    @NonNull
    @Deprecated
    public static RewardEmailFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view is created without parent
        // layout parameters and the caller must attach it to a container itself.
        return (RewardEmailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reward_email, null, false, component);
    }
}
