/*
 * Declares the typed view fields and the bindable view model for the complete-profile layout, and
 * leaves the dirty-flag logic and setViewModel to a concrete subclass. The static inflate methods
 * inflate R.layout.fragment_complete_profile through the data binding library and return the
 * result as this type. The constructor just stores the views the library has located.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.NotClickableLayoutBinding;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.views.list.ListItemView;
import com.services.onlia.sense.R;
import completeprofile.CompleteProfileViewModel;

public abstract class BaseProfileBinding extends ViewDataBinding {

    @NonNull
    public final Button registerButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ListItemView emailItem;

    @NonNull
    public final ListItemView phoneItem;

    @NonNull
    public final ListItemView passwordItem;

    @NonNull
    public final ListItemView notificationItem;

    /**
     * This is the binding of a nested layout rather than a view, so that layout's views are
     * reached through this object.
     */
    @NonNull
    public final NotClickableLayoutBinding tabBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final NaviIconToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View spacerView;

    @NonNull
    public final View footerDivider;

    /**
     * Written by the subclass's setViewModel; it is null until that runs, and getViewModel returns
     * it as is.
     */
    @Bindable
    protected CompleteProfileViewModel viewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its observer slots. Each view argument
     * is stored unchanged in the matching final field.
     */
    protected BaseProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button registerButton, ConstraintLayout rootLayout, ListItemView emailItem,
        ListItemView phoneItem, ListItemView passwordItem, ListItemView notificationItem,
        NotClickableLayoutBinding tabBar, ConstraintLayout contentLayout,
        ScrollView scrollContainer, NaviIconToolbar toolbar, TextView titleText, View topDivider,
        View middleDivider, View bottomDivider, View spacerView, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = registerButton;
        this.rootLayout = rootLayout;
        this.emailItem = emailItem;
        this.phoneItem = phoneItem;
        this.passwordItem = passwordItem;
        this.notificationItem = notificationItem;
        this.tabBar = tabBar;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.spacerView = spacerView;
        this.footerDivider = footerDivider;
    }

    public abstract void setViewModel(@Nullable CompleteProfileViewModel viewModel);

    @Nullable
    public CompleteProfileViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<BaseProfileBinding>inflateInternal(inflater, R.layout.fragment_complete_profile, root, attachToRoot, component);
    }
}
