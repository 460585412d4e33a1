/*
 * Declares the shared shape of a list-item binding for one group member: three bindable inputs (a
 * title, a nullable selected flag and a GroupMember) plus the GroupMemberView that the layout
 * provides. Concrete subclasses implement the setters and the binding pass. Callers get an
 * instance through inflate, which resolves the group_member_list_item layout.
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

import com.cyrano.core.data.model.dto.leaderboard.GroupMember;
import com.cyrano.sense.presentation.customview.GroupMemberView;
import com.services.onlia.sense.R;

public abstract class GroupMemberListItemBinding extends ViewDataBinding {

    @Bindable
    protected String title;

    @Bindable
    protected Boolean selected;

    @Bindable
    protected GroupMember member;

    @NonNull
    public final GroupMemberView memberView;

    protected GroupMemberListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GroupMemberView memberView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberView = memberView;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setMember(@Nullable GroupMember Member);

    @NonNull
    public static GroupMemberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the app-wide default component from DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupMemberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable  Object component) {
        // Inflation and binding happen in one step, and the type argument fixes the returned
        // binding type.
        return ViewDataBinding.<GroupMemberListItemBinding>inflateInternal(inflater, R.layout.group_member_list_item,root, attachToRoot, component);
    }

}
