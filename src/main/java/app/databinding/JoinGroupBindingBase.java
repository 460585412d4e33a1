package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.services.onlia.sense.R;

/**
 * Base binding for the join-group screen (join_group_leaderboard_fragment): the toolbar, the group
 * name, the member list with its join button, and the view animator that switches between
 * loading, content, group-not-found and no-connection.
 */
public abstract class JoinGroupBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout headerContainer;
    /** The join button (join_group_btn). */
    @NonNull
    public final Button secondaryButton;
    /** The member list (join_view_list). */
    @NonNull
    public final RecyclerView membersRecycler;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final NaviIconToolbar toolbar;
    /** The group name shown as the toolbar title (toolbarTitle). */
    @NonNull
    public final TextView groupIdText;
    /** Children: 0 loading, 1 content, 2 group not found, 3 no connection. */
    @NonNull
    public final ViewAnimator viewAnimator;

    protected JoinGroupBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ConstraintLayout headerContainer, Button secondaryButton,
        RecyclerView membersRecycler, CoordinatorLayout rootLayout, NaviIconToolbar toolbar,
        TextView groupIdText, ViewAnimator viewAnimator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerContainer = headerContainer;
        this.secondaryButton = secondaryButton;
        this.membersRecycler = membersRecycler;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.groupIdText = groupIdText;
        this.viewAnimator = viewAnimator;
    }

    @NonNull
    public static JoinGroupBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JoinGroupBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<JoinGroupBindingBase>inflateInternal(inflater, R.layout.join_group_leaderboard_fragment, null, false, component);
    }
}
