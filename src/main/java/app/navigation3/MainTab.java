/*
 * Lists the main screen tabs in pager order, each tied to its root fragment class. getPageTag
 * rebuilds the "android:switcher:<viewId>:<itemId>" tag that FragmentPagerAdapter gives its
 * fragments, using the ordinal as item id, so reordering the constants changes every tag.
 */
package app.navigation3;

import app.roots.BaseRootFragment;
import app.roots.DashboardFragment;
import app.roots.InsuranceRootFragment;
import app.roots.ProfileFragment;
import app.roots.RewardsFragment;
import app.roots.TripsFragment;

import com.cyrano.sense.R;

public enum MainTab {

    DASHBOARD(DashboardFragment.class),
    LEADERBOARD(TripsFragment.class),
    INSURANCE(InsuranceRootFragment.class),
    REWARDS(RewardsFragment.class),
    PROFILE(ProfileFragment.class);

    private final Class<? extends BaseRootFragment> fragmentClass;

    MainTab(Class<? extends BaseRootFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public String getPageTag() {
        return "android:switcher:" + R.id.main_viewpager + ":" + ordinal();
    }

    public Class<? extends BaseRootFragment> getFragmentClass() {
        return fragmentClass;
    }
}
