/*
 * Declares the views and bindable variables of a leaderboard page layout as an abstract data
 * binding base. A concrete subclass passes the inflated views into the constructor and assigns the
 * bindable fields when binding. The views are exposed as public final fields so callers can use
 * them right after construction without looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LeaderboardPageBinding2 extends ViewDataBinding {

    /**
     * Bindable inputs for the layout's expressions. Each stays null until assigned, so expressions
     * that read the view data, rank or avatar see null before the first assignment.
     */
    @Bindable
    protected com.cyrano.sense.data.model.LeaderboardPageViewData mViewData;
    @Bindable
    protected Integer mRank;
    @Bindable
    protected com.cyrano.sense.model.Avatar mAvatar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView leaderboardList;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ViewAnimator stateAnimator;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rewardsList;
    @NonNull
    public final LinearLayout headerContainerRank;
    /**
     * Subclasses pass views by position in this parameter order, which is not the field order:
     * coordinatorLayout comes before actionButton here. Swapping two arguments of the same type,
     * such as the two RecyclerViews or the three TextViews, still compiles but stores the wrong
     * view in a field.
     */
    protected LeaderboardPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout
        , Button actionButton
        , LinearLayout contentContainer
        , androidx.recyclerview.widget.RecyclerView leaderboardList
        , TextView rankText
        , TextView nameText
        , TextView scoreText
        , ViewAnimator stateAnimator
        , TextView emptyText
        , NestedScrollView scrollView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , Button submitButton
        , LinearLayout emptyContainer
        , androidx.recyclerview.widget.RecyclerView rewardsList
        , LinearLayout headerContainerRank
    ) {
        // The ViewDataBinding constructor keeps the root view and allots _localFieldCount observer
        // slots before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.contentContainer = contentContainer;
        this.leaderboardList = leaderboardList;
        this.rankText = rankText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.stateAnimator = stateAnimator;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.submitButton = submitButton;
        this.emptyContainer = emptyContainer;
        this.rewardsList = rewardsList;
        this.headerContainerRank = headerContainerRank;
    }
}
