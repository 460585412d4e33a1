/*
 * Abstract data binding for the reward detail fragment layout. It holds the inflated views as
 * public final fields and declares a bindable view model and content state. Its static inflate
 * helpers create the concrete binding for fragment_reward_detail. A caller inflates through one of
 * the inflate methods and then supplies the view model and state through the two abstract setters,
 * whose implementation decides when the views are refreshed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.RewardDetailContent;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.rewards.view.RewardDetailContentView;
import com.cyrano.sense.rewards.view.RewardDetailRuleView;
import com.cyrano.sense.rewards.viewmodels.RewardDetailFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class RewardDetailFragmentBinding extends ViewDataBinding {

    @Bindable
    protected RewardDetailFragmentViewModel mViewModel;
    @Bindable
    protected RewardDetailContent mState;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final ViewStateDisplay stateDisplay;
    @NonNull
    public final ViewStateDisplay errorDisplay;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RewardDetailContentView rewardContent;
    @NonNull
    public final FrameLayout ruleContainer;
    @NonNull
    public final ImageView rewardImage;
    @NonNull
    public final RewardDetailRuleView ruleView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout footer;
    /**
     * Parameter order differs from field order, with rewardContent and rewardImage first. The
     * concrete subclass passes views by position, so swapping two arguments of the same type still
     * compiles but binds the wrong views. Examples are the two ViewStateDisplay arguments or the
     * two FrameLayouts.
     */
    protected RewardDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RewardDetailContentView rewardContent
        , ImageView rewardImage
        , ImageView favoriteIcon
        , ImageView shareIcon
        , FrameLayout loadingContainer
        , ViewStateDisplay stateDisplay
        , ViewStateDisplay errorDisplay
        , LinearLayout detailsContainer
        , ImageView statusIcon
        , TextView titleText
        , TextView descriptionText
        , CoordinatorLayout coordinatorLayout
        , FrameLayout ruleContainer
        , RewardDetailRuleView ruleView
        , ScrollView scrollView
        , LinearLayout footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.loadingContainer = loadingContainer;
        this.stateDisplay = stateDisplay;
        this.errorDisplay = errorDisplay;
        this.detailsContainer = detailsContainer;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.coordinatorLayout = coordinatorLayout;
        this.rewardContent = rewardContent;
        this.ruleContainer = ruleContainer;
        this.rewardImage = rewardImage;
        this.ruleView = ruleView;
        this.scrollView = scrollView;
        this.footer = footer;
    }
    /**
     * Implemented by the concrete binding class that inflateInternal returns for this layout.
     */
    public abstract void setViewModel(@Nullable RewardDetailFragmentViewModel viewModel);
    public abstract void setState(@Nullable RewardDetailContent state);
    @NonNull
    public static RewardDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the process-wide default DataBindingComponent from DataBindingUtil, which is null
        // if none was set, and forwards it to the overload below, which accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RewardDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent and returns the binding that
        // the data binding mapper creates for it. As with LayoutInflater, when attachToRoot is
        // false the parent only supplies layout parameters.
        return ViewDataBinding.<RewardDetailFragmentBinding>inflateInternal(inflater, R.layout.fragment_reward_detail, root, attachToRoot, component);
    }
}
