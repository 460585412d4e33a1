/*
 * Concrete binding for the policy card that copies the policy's vehicle and VIN strings into two
 * text views. Setting the policy or calling invalidateAll raises a bit in mDirtyFlags and requests
 * a rebind. executeBindings takes and clears those bits under the object's lock and, if either bit
 * is set, writes both texts. The image and the button are only exposed here and never written.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dimens.BindingVariables;
import com.services.onlia.sense.R;

public class AutoInsurancePolicyItemBindingImpl extends AutoInsurancePolicyItemBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final TextView vinText;

  /**
   * Bit 0x1 marks a new policy and bit 0x2 a full invalidation. The -1 start value is replaced by
   * 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps the ids of the two views found by id to their slots, 3 and 4, in the bindings array,
    // which the constructor casts to the image and the button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vehicleImage, 3);
    sViewsWithIds.put(R.id.policyActionButton, 4);
  }

  public AutoInsurancePolicyItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AutoInsurancePolicyItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[4]
        );
    // Only the views found through layout tags, slots 0 to 2, have their tags cleared; slots 3 and
    // 4 were matched by id.
    this.cardRoot.setTag(null);
    this.vehicleText.setTag(null);
    this.vinText = (android.widget.TextView) bindings[1];
    this.vinText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (BindingVariables.autoInsurancePolicy == variableId) {
        setAutoInsurancePolicy((com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAutoInsurancePolicy(
      @Nullable com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy AutoInsurancePolicy) {
    this.mAutoInsurancePolicy = AutoInsurancePolicy;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.autoInsurancePolicy);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing the flags together under the lock means a bit raised by a setter
        // during this pass stays set for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String vehicle = null;
    com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy autoInsurancePolicy = mAutoInsurancePolicy;
    java.lang.String vehicleVin = null;

    // After construction the flags are 0x2, and a later setter makes them 0x1; the 0x3 mask
    // catches both. With a null policy both strings stay null, and both texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (autoInsurancePolicy != null) {
          // read autoInsurancePolicy.vin
          vehicleVin = autoInsurancePolicy.getVin();
          // read autoInsurancePolicy.vehicle
          vehicle = autoInsurancePolicy.getVehicle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.vehicleText, vehicle);
      TextViewBindingAdapter.setText(this.vinText, vehicleVin);
    }
  }
}
