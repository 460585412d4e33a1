package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.composable.component.AvatarCircleImageView;
import com.services.onlia.sense.R;

import leaderboard2.LeaderboardDriverViewModel;

/**
 * Base binding for layout_leaderboard_driver_item, one driver's row in a leaderboard (avatar,
 * position or podium medal, name and score); ProfileHeaderBinding is the concrete class.
 */
public abstract class ProfileHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final AvatarCircleImageView avatar;
    @NonNull
    public final TextView driverName;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView positionHelper;
    @NonNull
    public final ImageView podiumIcon;
    @NonNull
    public final TextView scoreText;

    @Bindable
    protected LeaderboardDriverViewModel mModel;

    protected ProfileHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AvatarCircleImageView avatar, TextView driverName, TextView positionText, TextView positionHelper,
        ImageView podiumIcon, TextView scoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.driverName = driverName;
        this.positionText = positionText;
        this.positionHelper = positionHelper;
        this.podiumIcon = podiumIcon;
        this.scoreText = scoreText;
    }

    public abstract void setModel(@Nullable LeaderboardDriverViewModel model);

    @Nullable
    public LeaderboardDriverViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ProfileHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileHeaderBindingBase>inflateInternal(inflater, R.layout.layout_leaderboard_driver_item, root, attachToRoot, component);
    }

    public static ProfileHeaderBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileHeaderBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ProfileHeaderBindingBase) bind(component, view, R.layout.layout_leaderboard_driver_item);
    }
}
