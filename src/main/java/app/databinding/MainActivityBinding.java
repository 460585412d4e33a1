/*
 * Declares the main screen's binding type. It holds the root layout, the non-swipeable pager, the
 * bottom navigation bar and the coordinator, plus two bindable variables for navigation state and
 * the activity view model. A subclass supplies the setters; the getters return whatever the
 * setters last stored, or null before any set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.main.MainActivityViewModel;
import com.cyrano.sense.views.navigationbar.BottomNavigationBar;
import com.cyrano.sense.views.navigationbar.NonSwipeableViewPager;

import app.providers.TabBarViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NonSwipeableViewPager pager;
    @NonNull
    public final BottomNavigationBar bottomNav;
    @NonNull
    public final CoordinatorLayout coordinator;
    @Bindable
    protected TabBarViewModel mNavState;
    @Bindable
    protected MainActivityViewModel mViewModel;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, NonSwipeableViewPager pager, BottomNavigationBar bottomNav,
        CoordinatorLayout coordinator) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.bottomNav = bottomNav;
        this.coordinator = coordinator;
    }

    @Nullable
    public TabBarViewModel getNavState() {
        return mNavState;
    }

    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setNavState(@Nullable TabBarViewModel navState);

    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
}
