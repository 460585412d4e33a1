/*
 * Binds an AlertView inside a FrameLayout to an ActionItemViewModel. setState registers the model
 * as observed local field 0, stores it in the inherited state field and marks bit 0x1. Later
 * property changes arrive through onFieldChange and onChangeState, which set bit 0x1 or 0x2.
 * executeBindings reapplies the model's click listener when any of bits 0x1, 0x2 or 0x4 is set. It
 * applies the phone verification icon and text only when bit 0x4 from invalidateAll is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rewards.ActionItemViewModel;

import com.cyrano.sense.views.AlertView;
import com.services.onlia.sense.R;

public class PhoneVerificationBinding extends AlertBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public PhoneVerificationBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are mapped: the root at 0 and the AlertView at 1. They are found through binding
    // tags, since there is no id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PhoneVerificationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 passed up is the number of observed local fields, matching the single registration
    // index 0 used in setState.
    super(bindingComponent, root, 1
        , (AlertView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.alertView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full refresh; it is the only bit that re-applies the fixed icon and
        // text.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 143 is accepted; any other id returns false.
    if (143 == variableId) {
      setState((ActionItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setState(@Nullable ActionItemViewModel State) {
    // Registration comes before storing, so the binding moves its listening from the previous
    // model to this one.
    updateRegistration(0, State);
    this.state = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one registered, so every other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeState((ActionItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeState(ActionItemViewModel State, int fieldId) {
    // fieldId 0 sets the same bit as a new model (0x1) and fieldId 81 sets 0x2. Any other id
    // returns false, so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 81) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActionItemViewModel state = this.state;
    View.OnClickListener stateActionClickListener = null;

    // Example: a change with fieldId 81 leaves 0x2. Because 0x2 & 0x7 is nonzero, the listener is
    // re-read and reapplied; because 0x2 & 0x4 is zero, the icon and text are left alone.
    if ((dirtyFlags & 0x7L) != 0) {
                // With no model, the listener stays null and is passed to setOnClickListener as
                // null.
                if (state != null) {
                    // read state.actionClickListener
                    stateActionClickListener = state.getActionClickListener();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
            this.alertView.setOnClickListener(stateActionClickListener);
    }
    // The icon and text come from fixed resources, so they are set only on a full refresh,
    // including the first pass after construction, when the flags are exactly 0x4.
    if ((dirtyFlags & 0x4L) != 0) {
            this.alertView.setIcon(AppCompatResources.getDrawable(this.alertView.getContext(), R.drawable.ic_phone_verification));
            java.lang.String alertViewResourcesGetStringVerifyPhone = this.alertView.getResources().getString(R.string.rewards_verify_phone);
            this.alertView.setText(alertViewResourcesGetStringVerifyPhone);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
