/*
 * Binds a group member row. It shows the member's name, and shows a second avatar depending on the
 * member's owner flag and a selected flag. setSelected and setMember each store a value, raise a
 * dirty bit and schedule a rebind; executeBindings then reads the bits to update only the affected
 * views. Neither value is observed, so a change inside a GroupMember reaches the view only when
 * setMember is called again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrano.androidcore.composable.component.AvatarCircleImageView;
import com.cyrano.core.data.model.dto.leaderboard.GroupMember;
import com.services.onlia.sense.R;

public class GroupMemberBinding2 extends GroupMemberViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.member_avatar, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 means selected was set, 0x2 means member was set, 0x4 means a full invalidation.
     * executeBindings adds 0x8 or 0x10 for non-owner or owner, and 0x20 or 0x40 for not selected
     * or selected.
     */
    private long dirtyFlags = -1;
    public GroupMemberBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean viewModelSelected = this.selected;
        String joinedPersonNamePerViewString = null;
        GroupMember viewModelMember = this.member;
        boolean viewModelMemberOwner = false;
        int viewSelectedVisibility = 0;
        boolean viewModelSelectedBoolean = false;
        int joinedPersonCountPerViewBoolean = 0;

        // Any input bit rereads the owner flag; a null member counts as not an owner.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelMember != null) {
                // read viewModel-member-owner
                viewModelMemberOwner = viewModelMember.isOwner();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelMemberOwner) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // The name is reread only when the member changes or on full invalidation, not when only
        // selected changes.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModelMember != null) {
                // read viewModel-member-name
                joinedPersonNamePerViewString = viewModelMember.getName();
            }
        }
        // Selection is evaluated only for non-owners, marked by bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

                // read viewModel-selected
                viewModelSelectedBoolean = ViewDataBinding.safeUnbox(viewModelSelected);
            if ((dirtyFlags & 0x8L) != 0) {
                if (viewModelSelectedBoolean) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read viewModel-selected ? View.VISIBLE : View.GONE
            viewSelectedVisibility = ((viewModelSelectedBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a non-owner with selected TRUE sets bit 0x8, gets View.VISIBLE, and that value
        // is used. With selected null, the same path gives View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // owners never show the avatar; other members show it only while selected
            joinedPersonCountPerViewBoolean = ((viewModelMemberOwner) ? (8) : (viewSelectedVisibility));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.secondAvatar.setVisibility(joinedPersonCountPerViewBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, joinedPersonNamePerViewString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {

        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setMember(@Nullable GroupMember Member) {

        this.member = Member;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x6, so the first rebind sets both visibility and
                // name.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (66 == variableId) {
            setMember((GroupMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private GroupMemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. The views go to the base constructor in slot order 3, 2, 1.
        super(bindingComponent, root, 0
            , (AvatarCircleImageView) bindings[3]
            , (AvatarCircleImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondAvatar.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
