/*
 * Concrete binding for an empty-state layout that binds no expressions: it only locates six views
 * and hands five of them to AppSetupCompletedBinding. The constructor maps the view tree, passes
 * the views on, tags the root and calls invalidateAll. After that, executeBindings just clears the
 * dirty flag, because there is nothing to push to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.services.onlia.sense.R;

public class AnimatedEmptyStateBinding extends AppSetupCompletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Slots 1 to 5 are found by view id. Slot 0 is the root layout, read from the array by the
        // private constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.animationContainer, 1);
        viewIds.put(R.id.animationView, 2);
        // The ids must be those the layout actually uses or mapBindings leaves the slots null.
        viewIds.put(com.services.onlia.sense.R.id.title, 3);
        viewIds.put(com.services.onlia.sense.R.id.text, 4);
        viewIds.put(R.id.button, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set (-1), so hasPendingBindings is true until the first
     * executeBindings. The constructor then narrows it to 0x1 through invalidateAll.
     */
    private long dirtyFlags = -1;
    public AnimatedEmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array indexed by slot, which the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private AnimatedEmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The child views go to the base constructor in its parameter order, which differs from
        // slot order: 1, 2, 5, 4, 3.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag marks the root as belonging to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
