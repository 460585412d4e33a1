/*
 * Binds a Screen model to an app-bar layout that holds a collapsing toolbar, a ViewFlipper and two
 * included layouts. setModel or setVariable sets bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2. executeBindings later reads and clears the bits and updates only the views they cover.
 * The flags start at -1 so that every bit is set until the constructor's invalidateAll narrows
 * them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.util.InsuranceBindingAdapters;
import app.dimens.BindingVariables;
import app.injection.Screen;
import com.services.onlia.sense.R;

public class AppBarFnolBindingImpl extends FlipperScreenBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Each entry maps a layout id to its slot in the bindings array: the included layouts go to
     * slots 4 and 5 and the app bar to slot 6.
     */
    static
    {
        viewIdMap.put(R.id.insuranceList, 4);
        viewIdMap.put(R.id.insuranceItem, 5);
        viewIdMap.put(R.id.appBar, 6);
    }

    private long dirtyFlags = -1L;

    public AppBarFnolBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    @SuppressWarnings("unchecked")
    private AppBarFnolBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings)
    {
        // Slot 0 is the root coordinator, 1 the flipper, 2 the collapsing toolbar and 3 the
        // toolbar. Each included layout is bound only if its view was found; otherwise null is
        // passed.
        super(bindingComponent, root,
                0,
                 (com.google.android.material.appbar.AppBarLayout) bindings[6],
                (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[2],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (android.widget.ViewFlipper) bindings[1],
                (bindings[5] != null) ? InsuranceItemBinding.bind((View) bindings[5]) : null,
                (bindings[4] != null) ? InsuranceListBinding.bind((View) bindings[4]) : null,
                (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[3]);

        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.flipper.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized(this)
        {
            // The flags are copied and reset in one locked step, so a setModel that runs during
            // this pass leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Screen screenModel = mModel;

        // Mask 3 covers both bits. After setModel the flags are 0x1: 0x1 & 3 runs the title and
        // flipper adapters, while 0x1 & 2 is zero and the icon is skipped. After invalidateAll
        // both blocks run.
        if ((dirtyFlags & 3) != 0)
        {
            InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, screenModel);
            InsuranceBindingAdapters.setScreenDisplayedChild(this.flipper, screenModel);
        }
        if ((dirtyFlags & 2) != 0)
        {
            this.toolbar.setNavigationIconState(1);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable Screen model)
    {
        this.mModel = model;
        synchronized(this)
        {
            dirtyFlags |= 0x1L;
        }
        // Notifies under the same id that setVariable accepts for this model.
        notifyPropertyChanged(BindingVariables.screenType);
        super.requestRebind();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // This assigns the flags instead of ORing them, so a pending 0x1 is dropped. 0x2 alone
            // still passes the mask-3 check, so the model is re-applied anyway.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (BindingVariables.screenType == variableId)
        {
            setModel((Screen) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
