/*
 * Binds three variables (a selection flag, a group member and a title) onto a single custom member
 * view inside a frame root. Each setter stores its value, sets its own dirty bit (selected 0x1,
 * member 0x2, title 0x4) and requests a rebind; invalidateAll sets 0x8. executeBindings takes and
 * clears the bits under the lock, then pushes only the values whose own bit or the full-invalidate
 * bit is set. No variable is observed, so changes inside a member object reach the view only when
 * the setter is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrano.core.data.model.dto.leaderboard.GroupMember;
import com.cyrano.sense.presentation.customview.GroupMemberView;

public class GroupMemberItemBinding extends GroupMemberListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final FrameLayout rootLayout;

  private long dirtyFlags = -1L;

  public GroupMemberItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }
  private GroupMemberItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0, so nothing is registered for observation. Slot 1 is the member view
    // and slot 0 the root frame.
    super(bindingComponent, root, 0
        , (GroupMemberView) bindings[1]
        );
    this.memberView.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (57 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (66 == variableId) {
      setMember((GroupMember) variable);
    }
    else if (10 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public void setMember(@Nullable GroupMember member) {
    this.member = member;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean selected = this.selected;
    GroupMember member = this.member;
    java.lang.String title = this.title;
    boolean removeMemberAllowed = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;

    // Mask 0xb covers selected, member and full invalidation, but only the inner 0x9 branch
    // computes anything, so a member-only change reads no flag.
    if ((dirtyFlags & 0xbL) != 0) {

        if ((dirtyFlags & 0x9L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);

                // A null selection unboxes to false, so removal stays disallowed until selected is
                // explicitly true.
                removeMemberAllowed = androidxDatabindingViewDataBindingSafeUnboxSelected ? true : false;
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

      this.memberView.setMember(member);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      this.memberView.setRemoveMemberAllowed(removeMemberAllowed);
    }
    // Example: setTitle alone leaves the flags at 0x4. Then 0x4 & 0xc is nonzero while the 0xa and
    // 0x9 masks give zero, so only the token is updated.
    if ((dirtyFlags & 0xcL) != 0) {

      this.memberView.setToken(title);
    }
  }
}
