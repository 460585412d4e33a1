/*
 * Binding for a layout whose root is a ViewAnimator holding a title, a status text, a
 * DragToClickSwitch, an icon and a progress bar. Its roots arrive as a View array. No variables
 * are bound: setVariable stores nothing, onFieldChange always returns false, and executeBindings
 * only clears the dirty flags. The class mainly hands typed view references to its superclass and
 * tags the roots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.services.onlia.sense.R;

import com.cyrano.sense.views.DragToClickSwitch;

public class ProgressSwitchBindingImpl extends WelveLioToggleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by binding tag. Each value is the slot the
        // view fills in the six-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(com.services.onlia.sense.R.id.progressBar, 5);
    }

    public ProgressSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings walks every view in the root array. Slots 0 to 3 are tagged views, and slots
        // 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgressSwitchBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Passes root[0] as the binding root and 0 observed local fields, because nothing is
        // observed.
        super(bindingComponent, root[0], 0
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[2]
            , (DragToClickSwitch) bindings[3]
            , (TextView) bindings[1]
            , (ViewAnimator) bindings[0]
            );
        // Clears tags only on the tagged views; the icon and progress bar, found by id, are not
        // touched.
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.toggleSwitch.setTag(null);
        this.viewAnimator.setTag(null);
        // The array form tags each root view with this binding.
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
        boolean variableSet = true;
        // Returns true for any id even though nothing is stored, because the layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout binds no variables, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
