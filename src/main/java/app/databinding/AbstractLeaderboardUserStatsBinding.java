package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.composable.component.AvatarCircleImageView;
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardFragmentViewModel;
import com.services.onlia.sense.R;

/**
 * Base binding for layout_leaderboard_header, the user's avatar, position and points above a
 * leaderboard (shown by LeaderboardHeaderView); LeaderboardUserStatsBinding is the concrete class.
 */
public abstract class AbstractLeaderboardUserStatsBinding extends ViewDataBinding {
    @NonNull
    public final AvatarCircleImageView avatarImageView;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout pointsContainer;
    @NonNull
    public final TextView pointsTitle;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final LinearLayout positionContainer;
    @NonNull
    public final TextView positionTitle;
    @NonNull
    public final TextView positionText;

    @Bindable
    protected LeaderboardFragmentViewModel viewModel;

    protected AbstractLeaderboardUserStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AvatarCircleImageView avatarImageView, View divider, LinearLayout pointsContainer, TextView pointsTitle,
        TextView scoreText, LinearLayout positionContainer, TextView positionTitle, TextView positionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImageView = avatarImageView;
        this.divider = divider;
        this.pointsContainer = pointsContainer;
        this.pointsTitle = pointsTitle;
        this.scoreText = scoreText;
        this.positionContainer = positionContainer;
        this.positionTitle = positionTitle;
        this.positionText = positionText;
    }

    public abstract void setViewModel(@Nullable LeaderboardFragmentViewModel viewModel);

    @Nullable
    public LeaderboardFragmentViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AbstractLeaderboardUserStatsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractLeaderboardUserStatsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractLeaderboardUserStatsBinding>inflateInternal(inflater, R.layout.layout_leaderboard_header, root, attachToRoot, component);
    }

    public static AbstractLeaderboardUserStatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractLeaderboardUserStatsBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractLeaderboardUserStatsBinding) bind(component, view, R.layout.layout_leaderboard_header);
    }
}
