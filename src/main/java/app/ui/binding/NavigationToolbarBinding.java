/*
 * Data binding for a toolbar layout made of a root LinearLayout, a NaviIconToolbar, a FrameLayout,
 * a toolbar content view wrapped by LargeButtonPairBinding2.bind, and a text view. It binds no
 * variables. Its only work is to set the toolbar's navigation icon state to 1, on the first bind
 * and after each invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.services.onlia.sense.R;


public class NavigationToolbarBinding extends ToolbarContentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are matched by id. Slots 0 to 2 come from layout tags and have their tags
        // cleared in the constructor.
        viewsWithIds.put(R.id.toolbarContent, 3);
        viewsWithIds.put(R.id.toolbarText, 4);
    }

    public NavigationToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private NavigationToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 may be missing from the layout, so it is wrapped only when found, and null is
        // passed otherwise.
        super(bindingComponent, root, 0
                , bindings[3] != null ? LargeButtonPairBinding2.bind((android.view.View) bindings[3]) : null
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
                , (android.widget.TextView) bindings[4]);
        // Set after super returns; invalidateAll then narrows it to the single bit 0x1.
        this.mDirtyFlags = -1L;
        this.frame.setTag(null);
        this.contentLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll raises 0x1, so the icon state is written on the first bind and after
        // later invalidations, never otherwise.
        if ((dirtyFlags & 0x1L) != 0) {

                    toolbar.setNavigationIconState(1);
        }
    }
}
