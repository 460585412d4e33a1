/*
 * Gives typed access to a group member row's two avatar views and name text, plus two bindable
 * inputs, a nullable Boolean selection state and a GroupMember. Subclasses implement setSelected
 * and setMember to store the values and refresh the views, and getMember reads back whatever was
 * last stored. inflate creates the row from R.layout.group_member_view, with the three-argument
 * form passing the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.composable.component.AvatarCircleImageView;
import com.cyrano.core.data.model.dto.leaderboard.GroupMember;
import com.services.onlia.sense.R;

public abstract class GroupMemberViewBinding extends ViewDataBinding {

    @NonNull
    public final AvatarCircleImageView firstAvatar;

    @NonNull
    public final AvatarCircleImageView secondAvatar;

    @NonNull
    public final TextView nameText;

    /**
     * Boxed, so null is a possible value distinct from false.
     */
    @Bindable
    protected Boolean selected;

    @Bindable
    protected GroupMember member;

    protected GroupMemberViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AvatarCircleImageView firstAvatar, AvatarCircleImageView secondAvatar
            , TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.nameText = nameText;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public GroupMember getMember() {
        return this.member;
    }

    public abstract void setMember(@Nullable GroupMember member);

    @NonNull
    public static GroupMemberViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupMemberViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.group_member_view, root, attachToRoot, component);
    }
}
