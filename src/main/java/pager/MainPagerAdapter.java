package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.navigation3.MainTab;
import app.roots.BaseRootFragment;

/**
 * Pages of the main screen, one root fragment per {@link MainTab}, in MainTab order. The pager
 * keeps its pages under the tags {@link MainTab#getPageTag()} gives, so {@link #getItem(int)}
 * hands back a page that is already there and makes a new one only for a page not yet created.
 * A page asked for before the pager adds it (a tab selected before its page is there) is kept, so
 * the pager adds that same page.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    private final BaseRootFragment<?>[] created = new BaseRootFragment<?>[MainTab.values().length];

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public BaseRootFragment<?> getItem(int position) {
        MainTab tab = MainTab.values()[position];
        Fragment existing = fragmentManager.findFragmentByTag(tab.getPageTag());
        if (existing instanceof BaseRootFragment) {
            return (BaseRootFragment<?>) existing;
        }
        if (created[position] != null) return created[position];
        try {
            return created[position] = tab.getFragmentClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the page of " + tab, e);
        }
    }

    @Override
    public int getCount() {
        return MainTab.values().length;
    }
}
