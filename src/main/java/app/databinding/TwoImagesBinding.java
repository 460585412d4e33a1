/*
 * Binding over a layout with several root views, passed as an array, whose two ImageViews become
 * firstIcon and secondIcon; it binds no variables. mapBindings scans every root and fills two
 * slots, both found by tag since includedViewIds is null. The first root goes to the superclass as
 * the binding's root, while setRootTag tags every root so each maps back to this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoImagesBinding extends ItemBottomNavigationBarBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds = null;
    /**
     * Every bit set until the first pass, so hasPendingBindings is true right after construction.
     */
    private long dirtyFlags = -1L;

    public TwoImagesBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View[] views)
    {
        // Two slots, one per image; the array overload of mapBindings searches all roots, not just
        // the first.
        this(dataBindingComponent, views, mapBindings(dataBindingComponent, views, 2, includedLayouts, includedViewIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this)
        {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TwoImagesBinding(DataBindingComponent dataBindingComponent, View[] views, Object bindings[])
    {
        // Slots 0 and 1 are the two images; views[0] is used as the single root the superclass
        // expects.
        super(dataBindingComponent, views[0], 0, (ImageView)bindings[0], (ImageView)bindings[1]);
        firstIcon.setTag(null);
        secondIcon.setTag(null);
        setRootTag(views);
        // Schedules a first pass, which only clears the flags because nothing is bound.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }
}
