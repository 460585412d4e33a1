/*
 * Binds a form with a name input, a member view, a description and a subtitle. Four setters store
 * a group response, a label, a visibility Boolean and a token name, each marking its own bit (0x1,
 * 0x2, 0x4, 0x8) and requesting a rebind. executeBindings takes the collected bits and rewrites
 * only the views whose inputs changed. Bit 0x10 from invalidateAll is part of every mask, so it
 * refreshes everything and also sets the fixed name hint. No LiveData or observable fields are
 * tracked, so onFieldChange never reacts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrano.androidcore.customview.TextInputField;
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse;
import com.cyrano.core.data.model.dto.leaderboard.GroupMember;
import com.cyrano.sense.presentation.customview.GroupMemberView;
import com.services.onlia.sense.R;

public class GroupInviteBinding extends EditGroupFormBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // Bits of the bindings that still need to be executed
    private long mDirtyFlags;
    
    public GroupInviteBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Resolves eight slots: 0 to 4 come from binding tags and 5 to 7 from the id map in the
        // static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, GroupInviteBinding.sIncludes, GroupInviteBinding.sViewsWithIds));
    }
    
    private GroupInviteBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Count 0 means no observed local fields, so changes arrive only through the setters.
        super(dataBindingComponent, view, 0, (TextView)array[5], (TextView)array[4], (TextInputField)array[1], (GroupMemberView)array[3], (TextView)array[7], (Button)array[6], (TextView)array[2]);
        this.mDirtyFlags = -1L;
        this.descriptionView.setTag((Object)null);
        this.nameInput.setTag((Object)null);
        this.memberView.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.setRootTag(view);
        // Replaces the -1 with 0x10, so the first pass writes every view.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Reads and clears the bits in one locked step; a setter running during binding leaves its
        // bit for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Snapshots the four variables once so every view in this pass sees the same values.
        final GroupLeaderboardMembersResponse group = this.group;
        final String groupLabel = this.groupLabel;
        final Boolean visible = this.visible;
        final String name = this.name;
        final long n = 0x11L & mDirtyFlags;
        String groupName = null;
        GroupMember owner = null;
        // groupName and owner are read only when bit 0x1 or 0x10 is set and the group is non-null,
        // otherwise both stay null. Example: setGroup(null) sets 0x1, so this pass writes null
        // text to nameInput and a null member to memberView.
        Label_0069: {
            if (n != 0x0L) {
                if (group != null) {
                    groupName = group.getGroupName();
                    owner = group.getOwner();
                    break Label_0069;
                }
            }
            owner = null;
        }
        final long n2 = mDirtyFlags & 0x14L;
        int visibility = 0;
        // safeUnbox turns a null Boolean into false, so a null or false visible gives 8
        // (View.GONE) and only true leaves 0 (View.VISIBLE).
        if (n2 != 0x0L) {
            final boolean safeUnbox = safeUnbox(visible);
            if (n2 != 0x0L) {
                long dirtyFlags;
                if (safeUnbox) {
                    dirtyFlags = (mDirtyFlags | 0x40L);
                }
                else {
                    dirtyFlags = (mDirtyFlags | 0x20L);
                }
                mDirtyFlags = dirtyFlags;
            }
            if (!safeUnbox) {
                visibility = 8;
            }
        }
        final long n3 = mDirtyFlags & 0x18L;
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            this.descriptionView.setVisibility(visibility);
        }
        // Only the full refresh bit 0x10 sets the fixed hint text.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.nameInput.setHintText(this.nameInput.getResources().getString(R.string.edit_group_group_name_hint));
        }
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            this.nameInput.setText(groupName);
            this.memberView.setMember(owner);
        }
        // memberView's token follows the name variable (bit 0x8) or a full refresh.
        if (n3 != 0x0L) {
            this.memberView.setToken(name);
        }
        // Subtitle text follows groupLabel (bit 0x2) and is set through TextViewBindingAdapter.
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, (CharSequence)groupLabel);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Dispatches by variable id to the matching setter, using the same ids the setters pass to
     * notifyPropertyChanged; any other id returns false and changes nothing, and a value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (43 == n) {
            this.setGroup((GroupLeaderboardMembersResponse)o);
        }
        else if (114 == n) {
            this.setGroupLabel((String)o);
        }
        else if (116 == n) {
            this.setVisible((Boolean)o);
        }
        else {
            if (10 != n) {
                b = false;
                return b;
            }
            this.setName((String)o);
        }
        return b;
    }
    
    /**
     * Stores the value before setting bit 0x1, so the next executeBindings reads the new group;
     * then notifies id 43 and schedules a rebind.
     */
    @Override
    public void setGroup(@Nullable final GroupLeaderboardMembersResponse group) {
        super.group = group;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(43);
        super.requestRebind();
    }
    
    /**
     * Same pattern with bit 0x2 and id 114.
     */
    @Override
    public void setGroupLabel(@Nullable final String groupLabel) {
        super.groupLabel = groupLabel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(114);
        super.requestRebind();
    }
    
    /**
     * Same pattern with bit 0x8 and id 10.
     */
    @Override
    public void setName(@Nullable final String name) {
        super.name = name;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    /**
     * Same pattern with bit 0x4 and id 116; executeBindings treats a null value as false.
     */
    @Override
    public void setVisible(@Nullable final Boolean visible) {
        super.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(116);
        super.requestRebind();
    }
    
    /**
     * Overwrites any pending bits with 0x10 alone, which every mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    /**
     * Returns false because this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    static {
        // No included layouts; the id map below ties the link title, share button and owner title
        // to slots 5, 6 and 7, which executeBindings does not touch.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.group_invite_link_title, 5);
        GroupInviteBinding.sViewsWithIds.put(R.id.share_group_invite_btn, 6);
        GroupInviteBinding.sViewsWithIds.put(R.id.group_owner_title, 7);
    }
}
