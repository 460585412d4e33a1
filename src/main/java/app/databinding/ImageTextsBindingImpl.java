/*
 * Binds a layout of one image and two text views that is inflated with several root views and has
 * no variables, so binding only clears pending state. The constructor maps the views from the
 * roots, clears their tags and forces one initial pass through invalidateAll; each later
 * executeBindings call just resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextsBindingImpl extends MonthlyStatsCommunityItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1L: full rebind pending
    private long mDirtyFlags = -1L;

    public ImageTextsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans all roots for up to 3 tagged views; with no includes and no id table,
        // every view must be found through its binding tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Index 2 feeds title and index 1 feeds value, so the cast order follows the superclass
        // parameters rather than the array order.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags used only to locate the views are cleared, leaving each view's tag free after
        // mapping.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(roots);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
