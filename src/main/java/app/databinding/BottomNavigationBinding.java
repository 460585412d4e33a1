/*
 * Binds a five-item bottom navigation bar so that tapping an item reports a MainTab to the current
 * OnTabClickListener. The constructor maps five BottomNavigationBarItem views from the given roots
 * and creates one ClickListener per item, each with a numeric id. invalidateAll then schedules the
 * first executeBindings, which attaches those listeners to the items. A click comes back through
 * onItemClicked with the listener's id, which picks the MainTab and forwards it to selectedTab if
 * one is set. Because the listener is read at click time, setSelectedTab needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation3.MainTab;
import app.ui.listeners.ClickListener;
import com.cyrano.sense.views.navigationbar.BottomNavigationBar;
import com.cyrano.sense.views.navigationbar.BottomNavigationBarItem;

public class BottomNavigationBinding extends BottomNavigationBarBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = null;
    }

    /**
     * The MainTab a listener reports is fixed by the id it was built with, not by which field
     * holds it: profile 5, rewards 3, leaderboard 4, dashboard 1, insurance 2.
     */
    @Nullable
    private final View.OnClickListener profileListener;
    @Nullable
    private final View.OnClickListener rewardsListener;
    @Nullable
    private final View.OnClickListener leaderboardListener;
    @Nullable
    private final View.OnClickListener dashboardListener;
    @Nullable
    private final View.OnClickListener insuranceListener;
    /**
     * Bit 0x1 marks a new selectedTab and bit 0x2 a full invalidation. The value -1 keeps
     * hasPendingBindings true until the first rebind.
     */
    private long dirtyFlags = -1;

    public BottomNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // viewIds is null, so mapBindings finds all five slots from binding tags across the given
        // roots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, includes, viewIds));
    }

    @Override
    public final void onItemClicked(int singleTabListenerField, View view) {
        switch (singleTabListenerField) {
            case 1: {
                // 1st tab listener onClick
                Boolean singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = null;
                BottomNavigationBar.OnTabClickListener singleTabListenerFieldIncludedListenerViewModelSelectedTab;

                // selectedTab is read at click time, so a listener set after binding still gets
                // the click. With none set, the click is dropped.
                singleTabListenerFieldIncludedListenerViewModelSelectedTab = this.selectedTab;
                singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = (singleTabListenerFieldIncludedListenerViewModelSelectedTab) != (null);
                if (singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable) {
                    singleTabListenerFieldIncludedListenerViewModelSelectedTab.onTabClick(MainTab.DASHBOARD);
                }
                break;
            }
            case 2: {
                // 2nd tab listener onClick
                Boolean singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = null;
                BottomNavigationBar.OnTabClickListener singleTabListenerFieldIncludedListenerViewModelSelectedTab;

                singleTabListenerFieldIncludedListenerViewModelSelectedTab = this.selectedTab;
                singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = (singleTabListenerFieldIncludedListenerViewModelSelectedTab) != (null);
                if (singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable) {
                    singleTabListenerFieldIncludedListenerViewModelSelectedTab.onTabClick(MainTab.INSURANCE);
                }
                break;
            }
            case 3: {
                // 3rd tab listener onClick
                Boolean singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = null;
                BottomNavigationBar.OnTabClickListener singleTabListenerFieldIncludedListenerViewModelSelectedTab;

                singleTabListenerFieldIncludedListenerViewModelSelectedTab = this.selectedTab;
                singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = (singleTabListenerFieldIncludedListenerViewModelSelectedTab) != (null);
                if (singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable) {
                    singleTabListenerFieldIncludedListenerViewModelSelectedTab.onTabClick(MainTab.REWARDS);
                }
                break;
            }
            case 4: {
                // 4th tab listener onClick
                Boolean singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = null;
                BottomNavigationBar.OnTabClickListener singleTabListenerFieldIncludedListenerViewModelSelectedTab;

                singleTabListenerFieldIncludedListenerViewModelSelectedTab = this.selectedTab;
                singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = (singleTabListenerFieldIncludedListenerViewModelSelectedTab) != (null);
                if (singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable) {
                    singleTabListenerFieldIncludedListenerViewModelSelectedTab.onTabClick(MainTab.LEADERBOARD);
                }
                break;
            }
            case 5: {
                // 5th tab listener onClick
                Boolean singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = null;
                BottomNavigationBar.OnTabClickListener singleTabListenerFieldIncludedListenerViewModelSelectedTab;

                singleTabListenerFieldIncludedListenerViewModelSelectedTab = this.selectedTab;
                singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable = (singleTabListenerFieldIncludedListenerViewModelSelectedTab) != (null);
                if (singleTabListenerFieldCyranoBarTabBaseOnTabClickNullable) {
                    singleTabListenerFieldIncludedListenerViewModelSelectedTab.onTabClick(MainTab.PROFILE);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners; the 0x1 bit from setSelectedTab is
        // cleared above without touching any view. For example, firstTab gets the id-2 listener,
        // so tapping it reports INSURANCE.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondTab.setOnClickListener(this.dashboardListener);
            this.thirdTab.setOnClickListener(this.profileListener);
            this.firstTab.setOnClickListener(this.insuranceListener);
            this.fourthTab.setOnClickListener(this.rewardsListener);
            this.fifthTab.setOnClickListener(this.leaderboardListener);
        }
    }

    @Override
    public void setSelectedTab(@Nullable BottomNavigationBar.OnTabClickListener SelectedTab) {

        this.selectedTab = SelectedTab;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 0x2 already covers every binding.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 74 is the only variable id this binding accepts; any other id returns false.
        if (74 == variableId) {
            setSelectedTab((BottomNavigationBar.OnTabClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private BottomNavigationBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Items are handed to the base constructor in slot order 1, 0, 4, 2, 3, which must match
        // its parameter order.
        super(bindingComponent, roots[0], 0
                , (BottomNavigationBarItem) bindings[1]
                , (BottomNavigationBarItem) bindings[0]
                , (BottomNavigationBarItem) bindings[4]
                , (BottomNavigationBarItem) bindings[2]
                , (BottomNavigationBarItem) bindings[3]
        );
        // Drops the binding tags that mapBindings used to find these views.
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        this.fourthTab.setTag(null);
        this.fifthTab.setTag(null);
        setRootTag(roots);
        // The listeners must exist before invalidateAll, because the rebind it schedules attaches
        // these fields.
        this.profileListener = new ClickListener(this, 5);
        this.rewardsListener = new ClickListener(this, 3);
        this.leaderboardListener = new ClickListener(this, 4);
        this.dashboardListener = new ClickListener(this, 1);
        this.insuranceListener = new ClickListener(this, 2);
        invalidateAll();
    }
}
