/*
 * Wraps a screen layout that has no bound variables of its own and one included layout, whose
 * GuidelineBinding lives in row inside the slot-1 container. Most of its work is forwarding:
 * invalidation, pending-binding checks, the lifecycle owner and execution all pass on to row. Its
 * own mDirtyFlags only records that something changed. The base class receives slots 2 to 12 of
 * the 13-slot array, and this class keeps slots 0 and 1 as the root coordinator and the container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.services.onlia.sense.R;

public class FormulaScreenBindingImpl extends LeaderboardInfoScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The IncludedLayouts size matches the 13 binding slots. setIncludes states that the view
        // at index 1 contains the named layout and that its binding goes to index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"layout_bubbles_decoration_info_screen"}, new int[]{2},
                              new int[]{R.layout
                                  .layout_bubbles_decoration_info_screen});
        // Maps each child view id to its slot index in the bindings array. The private constructor
        // casts those slots to the base class's view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.headerTitle, 4);
        sViewsWithIds.put(R.id.headerSubtitle, 5);
        sViewsWithIds.put(com.services.onlia.sense.R.id.text, 6);
        sViewsWithIds.put(R.id.formulaDrivescore, 7);
        sViewsWithIds.put(R.id.plus1, 8);
        sViewsWithIds.put(R.id.formulaBadges, 9);
        sViewsWithIds.put(R.id.plus2, 10);
        sViewsWithIds.put(R.id.formulaBonus, 11);
        sViewsWithIds.put(R.id.close, 12);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public FormulaScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, with slot 2 holding the included GuidelineBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FormulaScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included binding be observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (GuidelineBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Links row to this binding as a contained binding, so the included layout is treated as
        // part of this one.
        setContainedBinding(this.row);
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // row is invalidated as well, so its own views are refreshed and not only this binding's
        // flag.
        row.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included row has any.
        if (row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts every variable id and reports it as set, while storing nothing.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on, so the included binding observes with the owner this
        // screen uses.
        row.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((GuidelineBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeIncludedBinding(GuidelineBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only marks this binding dirty. The included layout's own views are refreshed
                    // by its own flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because no view here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs row's pending bindings in the same pass as this one.
        executeBindingsOn(row);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
