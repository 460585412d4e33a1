/*
 * Gives typed access to the content frame and coordinator root of the fragment_root_dashboard
 * layout and inflates that layout into a binding. The shorter inflate supplies the default
 * component and delegates to the four-argument form, which passes the layout id to
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout contentFrame
            , CoordinatorLayout coordinatorRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.coordinatorRoot = coordinatorRoot;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as its default, which may be null, so both
        // overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_root_dashboard, root, attachToRoot, component);
    }

}
