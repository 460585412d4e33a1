/*
 * Binds a trip list item with a date header: a title, a clickable container holding an included
 * trip row, and a divider. The view model is registered as observable field 0, so its property
 * changes arrive in onFieldChange and each sets one dirty bit; setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x20. executeBindings takes the bits, reads only the model properties
 * whose masks match and updates the matching views. It then passes the model to the nested trip
 * row binding and runs that binding's own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the nested binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public class TripItemBindingImpl extends TripListItemWithHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Five slots; slot 2, the clickable container, includes the item_triplist layout, whose
        // binding is stored in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(2, 
            new String[] {"item_triplist"},
            new int[] {4},
            new int[] {R.layout.item_triplist});
        viewIdMap = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.FrameLayout clickableContainer;
    /**
     * Binding of the included trip row, which is fed the same view model and driven from this
     * binding's passes.
     */
    @Nullable
    private final TripListItemBaseBinding triplistBinding;
    @NonNull
    private final android.view.View divider;

    public TripItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private TripItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which is used for the view
        // model.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.clickableContainer = (android.widget.FrameLayout) bindings[2];
        this.clickableContainer.setTag(null);
        this.triplistBinding = (TripListItemBaseBinding) bindings[4];
        // Marks the included binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.triplistBinding);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated as well, so a full invalidate also refreshes the trip
        // row.
        triplistBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the nested row is dirty, even if this binding's own bits
        // are all clear.
        if (triplistBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (143 == variableId) {
            setViewModel((com.cyrano.sense.trips.viewmodels.TripItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrano.sense.trips.viewmodels.TripItemViewModel ViewModel) {
        // Moves the observer from the previous model to the new one; property changes then come
        // back through onFieldChange with local field id 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included row observes with the same lifecycle.
        triplistBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cyrano.sense.trips.viewmodels.TripItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cyrano.sense.trips.viewmodels.TripItemViewModel ViewModel, int fieldId) {
        // Field id 0 signals that every property changed, so it sets the same bit as replacing the
        // model. Each other id maps to one bit, matching the flag table below: 19 to dateText
        // (0x2), 62 to actionable (0x4), 80 to clickListener (0x8) and 6 to isBooked (0x10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property of the model is not used by this layout, so it is ignored and no
        // rebind is requested.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelActionable = false;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        com.cyrano.sense.trips.viewmodels.TripItemViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String viewModelDateText = null;
        boolean viewModelIsBooked = false;

        // 0x3f covers bits 0 to 5. Each inner mask adds 0x1 (new model) and 0x20 (invalidate) to
        // the bits of the properties it needs. For example, a clickListener change sets 0x8, which
        // matches 0x2d, so the listener and actionable are reread and setOnClick runs. It does not
        // match 0x25, so the focus and clickable calls are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x2dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                        // read viewModel.actionable
                        viewModelActionable = viewModel.isActionable();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateText
                        viewModelDateText = viewModel.getDateText();
                    }
            }
            // A null model counts as not booked, so the divider ends up GONE.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.isBooked
                    viewModelIsBooked = (viewModel != null) ? viewModel.isBooked() : false;
                if((dirtyFlags & 0x31L) != 0) {
                    if (viewModelIsBooked) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isBooked ? View.VISIBLE : View.GONE
                    viewModelVisibleViewGONEViewVISIBLE = ((viewModelIsBooked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDateText);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Focusability of the container and clickability of the divider follow actionable; the
            // container's clickability is set by setOnClick below.
            this.clickableContainer.setFocusable(viewModelActionable);
            this.divider.setClickable(viewModelActionable);
            this.divider.setFocusable(viewModelActionable);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // setOnClick attaches the listener and makes the container clickable only when
            // actionable is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.clickableContainer, viewModelClickListener, viewModelActionable);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // The nested row gets the same model whenever the model is replaced or everything
                // is invalidated, but not on single property changes.
                this.triplistBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.divider.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        // Runs the nested binding's pending bindings now, after it received the model above, so
        // the whole item is updated within one pass.
        executeBindingsOn(triplistBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.dateText
        flag 2 (0x4L): viewModel.actionable
        flag 3 (0x8L): viewModel.clickListener
        flag 4 (0x10L): viewModel.isBooked
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isBooked ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isBooked ? View.VISIBLE : View.GONE
    flag mapping end*/
}
