/*
 * Holds direct references to the five tab item views of the bottom navigation bar layout and
 * declares the bindable selectedTab listener that a concrete subclass applies through
 * setSelectedTab. The inflate overloads are the entry point: the three-argument form passes the
 * default binding component to the four-argument form, which inflates
 * R.layout.layout_bottom_navigation_bar through inflateInternal and returns the binding typed as
 * this class. The constructor only stores the views it is given, so the tab fields stay fixed for
 * the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.views.navigationbar.BottomNavigationBar;
import com.cyrano.sense.views.navigationbar.BottomNavigationBarItem;
import com.services.onlia.sense.R;

public abstract class BottomNavigationBarBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationBarItem firstTab;

    @NonNull
    public final BottomNavigationBarItem secondTab;

    @NonNull
    public final BottomNavigationBarItem thirdTab;

    /**
     * setSelectedTab is abstract, so writing this field and pushing it to the tabs is left to the
     * subclass.
     */
    @Bindable
    protected BottomNavigationBar.OnTabClickListener selectedTab;

    @NonNull
    public final BottomNavigationBarItem fourthTab;

    @NonNull
    public final BottomNavigationBarItem fifthTab;

    protected BottomNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BottomNavigationBarItem firstTab, BottomNavigationBarItem secondTab
            , BottomNavigationBarItem thirdTab, BottomNavigationBarItem fourthTab
            , BottomNavigationBarItem fifthTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.fifthTab = fifthTab;
    }

    public abstract void setSelectedTab(@Nullable BottomNavigationBar.OnTabClickListener selectedTab);

    @NonNull
    public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was installed app-wide, which is why the
        // component parameter below is nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_bottom_navigation_bar, root, attachToRoot, component);
    }
}
