/*
 * Holds the views of a badges panel, a title text, a button and a RecyclerView under a
 * ConstraintLayout root, without binding any variable or observable. The public constructor maps
 * four slots, the root by tag at slot 0 and the three children by id at slots 1 to 3; the private
 * one hands them to the superclass and marks the binding dirty. executeBindings only clears the
 * flags, so a rebind pass leaves the views untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.services.onlia.sense.R;
import androidx.recyclerview.widget.RecyclerView;

public class LeaderboardBadgesBinding extends LayoutDashboardBadgesBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit set until the first pass, so hasPendingBindings reports true right after
     * construction.
     */
    private long dirtyFlags = -1L;

    public LeaderboardBadgesBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, includedViewIds));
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

    private LeaderboardBadgesBinding(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(dataBindingComponent, view, 0, (RecyclerView)bindings[3], (Button)bindings[2], (TextView)bindings[1]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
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

    static 
    {
        includedViewIds = new SparseIntArray();
        includedViewIds.put(R.id.title, 1);
        includedViewIds.put(com.services.onlia.sense.R.id.button, 2);
        includedViewIds.put(com.services.onlia.sense.R.id.badges_list, 3);
    }
}
