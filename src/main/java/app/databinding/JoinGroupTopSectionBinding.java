/*
 * Holds the join-group header views, a title and a subtitle TextView around a GroupMemberView. It
 * also holds two bindable inputs, a group name and a GroupHeaderItem, whose abstract setters
 * subclasses implement. The static inflate methods build join_group_top_section_layout through the
 * data binding library and return it as this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base type for the join-group header; subclasses push groupName and groupMember into the text
 * views and GroupMemberView.
 */
public abstract class JoinGroupTopSectionBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.cyrano.sense.presentation.customview.GroupMemberView groupMemberView;
    @NonNull
    public final android.widget.TextView subtitleText;
    // variables
    @Bindable
    protected String groupName;
    @Bindable
    protected leaderboard4.GroupHeaderItem groupMember;

    protected JoinGroupTopSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , com.cyrano.sense.presentation.customview.GroupMemberView groupMemberView
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.groupMemberView = groupMemberView;
        this.subtitleText = subtitleText;
    }
    /**
     * Both setters accept null. Nothing here reads the variables back, so their values reach the
     * views only through the subclass's bindings.
     */
    public abstract void setGroupName(@Nullable String GroupName);

    public abstract void setGroupMember(@Nullable leaderboard4.GroupHeaderItem GroupMember);

    @NonNull
    public static JoinGroupTopSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil when the caller has none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static JoinGroupTopSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library picks a concrete subclass for this layout.
        return (JoinGroupTopSectionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.services.onlia.sense.R.layout.join_group_top_section_layout, root, attachToRoot, component);
    }
}
