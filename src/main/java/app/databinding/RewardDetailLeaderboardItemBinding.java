/*
 * Declares the abstract binding for a leaderboard row of a reward detail layout, exposing eight
 * views and a bindable mModel of type RewardDetailLeaderboardItem. Callers get an instance through
 * the static inflate methods, which inflate layout_reward_detail_leaderboard_item and return the
 * concrete binding cast to this type. Storing and applying the model through setModel is left to
 * that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.RewardDetailLeaderboardItem;

public abstract class RewardDetailLeaderboardItemBinding extends ViewDataBinding {
    @Bindable
    protected RewardDetailLeaderboardItem mModel;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView pointsText;
    @NonNull
    public final android.widget.ImageView badgeIcon;
    @NonNull
    public final android.widget.TextView badgeText;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final android.widget.TextView rankText;

    protected RewardDetailLeaderboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                 , android.widget.ImageView iconView
                                                 , android.widget.TextView titleText
                                                 , android.widget.TextView subtitleText
                                                 , android.widget.TextView pointsText
                                                 , android.widget.ImageView badgeIcon
                                                 , android.widget.TextView badgeText
                                                 , android.widget.ImageView arrowIcon
                                                 , android.widget.TextView rankText
    ) {
        // Each view field is final and set once here from views the subclass has already located
        // in the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pointsText = pointsText;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.arrowIcon = arrowIcon;
        this.rankText = rankText;
    }
    /**
     * Implementations store the model (which may be null) and schedule a rebind of the views from
     * it.
     */
    public abstract void setModel(@Nullable RewardDetailLeaderboardItem model);

    @NonNull
    public static RewardDetailLeaderboardItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil, which is null
        // unless one was set with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RewardDetailLeaderboardItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null when the view has no parent yet. With attachToRoot true the inflated
        // view is added to root. The cast relies on this layout resource producing a binding of
        // this type.
        return (RewardDetailLeaderboardItemBinding)ViewDataBinding.inflateInternal(inflater, com.services.onlia.sense.R.layout.layout_reward_detail_leaderboard_item, root, attachToRoot, bindingComponent);
    }
}
