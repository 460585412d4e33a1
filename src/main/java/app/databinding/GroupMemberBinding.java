/*
 * Binds a GroupHeaderItem and a group name string to a member view and a title text. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits, then updates only the views whose inputs changed. The item's owner flag decides
 * whether the title shows, and its group owner and the name feed the member view. Either input may
 * be null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrano.core.data.model.dto.leaderboard.GroupMember;
import com.cyrano.sense.presentation.customview.GroupMemberView;
import com.services.onlia.sense.R;

import leaderboard4.GroupHeaderItem;

public class GroupMemberBinding extends JoinGroupTopSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The one view reached by id lands in slot 3; slots 0 to 2 are the root and the views the
        // constructor untags.
        sViewsWithIds.put(R.id.group_owner_title, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: groupMember, 0x2: groupName, 0x4: initial bind
    private  long dirtyFlags = -1L;

    public GroupMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupMemberBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (GroupMemberView) bindings[1]
                , (TextView) bindings[3]
        );
        this.groupMemberView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone drives both update blocks in executeBindings, because the masks 0x5 and
            // 0x6 both include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (63 == variableId) {
            setGroupMember((GroupHeaderItem) variable);
        } else if (10 == variableId) {
            setGroupName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroupName(@Nullable String GroupName) {
        this.groupName = GroupName;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setGroupMember(@Nullable GroupHeaderItem GroupMember) {
        this.groupMember = GroupMember;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes inside the item go unseen until setGroupMember is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleTextVisibility = 0;
        boolean groupMemberIsOwner = false;
        GroupMember groupMemberGroupOwner = null;
        // Fields are copied to locals so one pass works from a single consistent pair even if a
        // setter runs meanwhile.
        GroupHeaderItem groupMember = this.groupMember;
        String groupName = this.groupName;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the defaults stay: the owner flag is false, so the title is hidden,
            // and null is passed to setMember.
            if (groupMember != null) {
                // read groupMember.isOwner()
                groupMemberIsOwner = groupMember.isOwner();
                // read groupMember.groupOwner
                groupMemberGroupOwner = groupMember.getGroupOwner();
            }



            if((dirtyFlags & 0x5L) != 0) {
                if(groupMemberIsOwner) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read groupMember.isOwner() ? View.VISIBLE : View.GONE
                titleTextVisibility = ((groupMemberIsOwner) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For an owner the title is VISIBLE; otherwise it is GONE, taking no layout space at
            // all rather than just being invisible.
            this.titleText.setVisibility(titleTextVisibility);
            this.groupMemberView.setMember(groupMemberGroupOwner);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // After invalidateAll (0x4) both blocks run. With only 0x1 set, 0x1 & 0x6 is 0 and the
            // token is left as it was.
            this.groupMemberView.setToken(groupName);
        }
    }
}
