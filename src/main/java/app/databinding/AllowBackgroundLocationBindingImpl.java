/*
 * Binds a screen layout to an AllowBackgroundLocationFragmentViewModel, and its only effect on the
 * views is putting the view model's two click listeners on the action button and the icon image.
 * The constructor resolves views into a seven-slot array via mapBindings, hands them to the base
 * class, then calls invalidateAll. A long bitmask in pending records what must be refreshed:
 * setViewModel sets bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the mask
 * under the object lock before touching views. Because every write to pending is also locked, a
 * flag set during a rebind stays in the mask for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.dashboard.appsetup.viewmodels.AllowBackgroundLocationFragmentViewModel;
import com.services.onlia.sense.R;

public class AllowBackgroundLocationBindingImpl extends FragmentAllowBackgroundLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so there is no child binding to forward invalidation or lifecycle
        // calls to.
        sIncludes = null;
        // Slots 3 to 6 are found by resource id; slots 0 to 2 are not listed here and come from
        // the views the layout marks for binding (root, icon image, action button).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationContainer, 3);
        sViewsWithIds.put(R.id.animationView, 4);
        sViewsWithIds.put(com.services.onlia.sense.R.id.title, 5);
        sViewsWithIds.put(com.services.onlia.sense.R.id.text, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;
    private long pending;

    public AllowBackgroundLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    private AllowBackgroundLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, so only explicit
        // setViewModel or invalidateAll calls schedule a refresh.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Starts with every bit set; invalidateAll below immediately narrows it to 0x2, the
        // full-refresh bit.
        this.pending = -1L;
        // The tags used to locate these views are cleared now that the references are held.
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x2 alone already satisfies every
            // mask in executeBindings; requestRebind then schedules the pass.
            pending = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pending != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 143 is recognised; any other id returns false so the caller can tell
        // the variable does not belong to this layout.
        if (143 == variableId) {
            setViewModel((AllowBackgroundLocationFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AllowBackgroundLocationFragmentViewModel ViewModel) {
        // Only a new setViewModel call marks bit 0x1; no listener is registered on the view model
        // itself.
        this.viewModel = ViewModel;
        synchronized (this) {
            pending |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing pending in one locked step keeps a flag set while views are
            // being updated for the next pass instead of wiping it.
            dirtyFlags = pending;
            pending = 0;
        }
        View.OnClickListener viewModelOnCloseClickListener = null;
        AllowBackgroundLocationFragmentViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelOnAllowClickListener = null;

        // Either flag triggers a refresh: after setViewModel, pending is 0x1 and 0x1 & 0x3 is
        // nonzero, so both listeners are read again. With a null view model both locals stay null
        // and the views' click listeners are cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel::onCloseClickListener
                viewModelOnCloseClickListener = viewModel.getOnCloseClickListener();
                // read viewModel::onAllowClickListener
                viewModelOnAllowClickListener = viewModel.getOnAllowClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The allow listener goes on the action button and the close listener on the icon
            // image.
            this.actionButton.setOnClickListener(viewModelOnAllowClickListener);
            this.iconImage.setOnClickListener(viewModelOnCloseClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
