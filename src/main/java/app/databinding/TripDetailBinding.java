/*
 * Binds a trip detail row to a TripItemViewModel and forwards the same model to an included
 * item_triplist binding placed inside the FrameLayout. setViewModel registers the model as
 * observed local field 0 and marks bit 0x1; onChangeViewModel turns property changes into bits
 * 0x2, 0x4 and 0x8, and invalidateAll uses 0x10. executeBindings reads only the properties its
 * dirty bits call for, then updates focus, click and visibility on the root and the overlay view.
 * It hands the model to the include, then runs the include's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cyrano.sense.trips.viewmodels.TripItemViewModel;
import com.services.onlia.sense.R;

public class TripDetailBinding extends TripListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The table has four slots. Slot 1, the FrameLayout, contains the item_triplist layout, whose
    // binding mapBindings places in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
            new String[] {"item_triplist"},
            new int[] {3},
            new int[] {R.layout.item_triplist});
    // With no id table, the root, the FrameLayout and the overlay view in slots 0 to 2 are found
    // by their binding tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final FrameLayout mboundView1;

  @Nullable
  private final TripListItemBaseBinding mboundView3;

  @NonNull
  private final View mboundView2;

  public TripDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TripDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single registration at index 0 in
    // setViewModel.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TripListItemBaseBinding) bindings[3];
    // Links the included binding to this one as its containing binding.
    setContainedBinding(this.mboundView3);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // The include is invalidated as well, so a full refresh also re-runs its bindings.
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, so callers get one answer for both
    // bindings.
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 143 is accepted; any other id returns false.
    if (143 == variableId) {
      setViewModel((TripItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TripItemViewModel ViewModel) {
    // Registering at index 0 routes the model's property changes to onFieldChange with
    // localFieldId 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the include uses the same lifecycle owner as this binding.
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((TripItemViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Each recognised fieldId sets its own bit: 0 sets 0x1 like a new model, 62 sets 0x2, 80 sets
   * 0x4 and 6 sets 0x8. Any other id returns false and causes no rebind.
   */
  private boolean onChangeViewModel(TripItemViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 62) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 80) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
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
    TripItemViewModel viewModel = this.viewModel;
    boolean viewModelIsActionable = false;
    View.OnClickListener viewModelClickListener = null;
    boolean viewModelIsBooked = false;
    int viewModelIsBookedViewVISIBLEViewGONE = 0;

    // Mask 0x1f covers every bit. Mask 0x17 (model, 0x2, 0x4, full refresh) selects reading the
    // click listener and the actionable flag; mask 0x19 (model, 0x8, full refresh) selects reading
    // booked.
    if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x17L) != 0) {
                        // A null model leaves actionable false, the listener null and booked
                        // false. That turns off focus on the root, makes the overlay non-clickable
                        // and non-focusable, and hides the overlay.
                        if (viewModel != null) {
                            // read viewModel.clickListener
                            viewModelClickListener = viewModel.getClickListener();
                            // read viewModel.actionable
                            viewModelIsActionable = viewModel.isActionable();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.booked
                            viewModelIsBooked = viewModel.isBooked();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsBooked) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read viewModel.booked ? View.VISIBLE : View.GONE
                        viewModelIsBookedViewVISIBLEViewGONE = ((viewModelIsBooked) ? (View.VISIBLE) : (View.GONE));
                }
    }
    // Only bits 0x1, 0x2 and 0x10 update focus and clickability. Example: a change with fieldId 80
    // sets 0x4, so the listener and the flag are re-read and setOnClick below runs; but 0x4 & 0x13
    // is zero, so focus stays as it was.
    if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView0.setFocusable(viewModelIsActionable);
            this.mboundView2.setClickable(viewModelIsActionable);
            this.mboundView2.setFocusable(viewModelIsActionable);
    }
    if ((dirtyFlags & 0x17L) != 0) {
            // The root receives the current listener, and the actionable flag is passed along as
            // its clickable state.
            ViewBindingAdapter.setOnClick(this.mboundView0, viewModelClickListener, viewModelIsActionable);
    }
    if ((dirtyFlags & 0x11L) != 0) {
            // The include receives the model only when the model itself was replaced or on a full
            // refresh, not on single property changes.
            this.mboundView3.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            // Example: fieldId 6 sets 0x8. Because 0x8 & 0x19 is nonzero, booked is re-read and
            // the overlay visibility is applied; because 0x8 & 0x17 is zero, the click state is
            // left untouched.
            this.mboundView2.setVisibility(viewModelIsBookedViewVISIBLEViewGONE);
    }
    // Runs last, so the include binds with the model it was just given.
    executeBindingsOn(mboundView3);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
