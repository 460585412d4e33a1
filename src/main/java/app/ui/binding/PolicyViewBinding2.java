/*
 * Binds a layout whose root is a ConstraintLayout with one InsurancePolicyView child found by
 * R.id.policyView; the policy view goes to PolicyViewBinding and the root is kept here. It has no
 * variables, so a rebind only clears its single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrano.insurance.view.customview.InsurancePolicyView;
import com.services.onlia.sense.R;


public class PolicyViewBinding2 extends PolicyViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.policyView, 1);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout policyLayout;

  public PolicyViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root and 1 is the policy view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PolicyViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (InsurancePolicyView) bindings[1]);
    this.policyLayout = (ConstraintLayout) bindings[0];
    this.policyLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 1;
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
    // Reports success for any id without storing anything, since this binding declares no
    // variables to assign.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets dirtyFlags, so hasPendingBindings turns false; no view is touched.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
