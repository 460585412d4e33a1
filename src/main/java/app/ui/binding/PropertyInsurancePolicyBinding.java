/*
 * Binds a property policy item: the policy passed to setPolicy shows its property address in the
 * title text, and the other views are only resolved by id. Bit 0 of mDirtyFlags marks a new policy
 * and bit 1 marks a full invalidation. Either bit makes executeBindings rewrite the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dimens.BindingVariables;

import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy;
import com.services.onlia.sense.R;

public class PropertyInsurancePolicyBinding extends PropertyInsuranceItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for slots 2 to 4 of the 5-slot array. Slot 0 (the card) and slot 1 (the title) are found
   * without an id, and the constructor clears their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.propertyImage, 2);
    sViewsWithIds.put(R.id.propertyText, 3);
    sViewsWithIds.put(R.id.propertyButton, 4);
  }

  private long mDirtyFlags = -1L;

  public PropertyInsurancePolicyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PropertyInsurancePolicyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.Button) bindings[4]);
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2 is bit 1. The constructor calls this, so the first pass always writes the title, even if
      // no policy has been set.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPolicy(@Nullable PropertyInsurancePolicy policy) {
    // Stored in the superclass field, which executeBindings reads back as this.policy.
    super.policy = policy;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.propertyInsurancePolicy);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.propertyInsurancePolicy == variableId) {
      setPolicy((PropertyInsurancePolicy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy policy = this.policy;

    java.lang.String testInputPolicy = null;
    // Example: with flags 0x1 and a null policy, testInputPolicy stays null, and the check below
    // still runs and sets the title to null. With a policy, its address is shown instead.
    if ((dirtyFlags & 0x3L) != 0 && policy != null) {
      testInputPolicy = policy.getPropertyInsuranceAddress();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, testInputPolicy);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): policy
      flag 1 (0x2L): null
    flag mapping end*/
}
