/*
 * Concrete data binding for the view-flipper layout with a toolbar, a state display, a tooltip and
 * an included progress-bar layout. The static includes table declares one include inside slot 3,
 * whose binding lands in slot 5. The constructor stores that child binding, registers it with
 * setContainedBinding, and forwards invalidation, pending checks, the lifecycle owner and
 * execution to it. One dirty bit, set only by invalidateAll, makes executeBindings set the toolbar
 * navigation icon state; no variable is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.insurance.view.customview.FullScreenInfoTooltipView;

import app.databinding2.NotClickableLayoutBinding;
import com.services.onlia.sense.R;

public class ProgressToolbarBinding extends ViewFlipperBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @Nullable
    private final NotClickableLayoutBinding includedProgressBar;

    private long dirtyFlags = -1L;

    static {
        // Nine slots, 0 to 8; setIncludes(3, ...) places the layout_progress_bar include inside
        // the view at slot 3 and puts its binding in slot 5.
        includes = new IncludedLayouts(9);
        includes.setIncludes(3,
                new String[]{"layout_progress_bar"},
                new int[]{5},
                new int[]{R.layout.layout_progress_bar});

        viewsWithIds = new SparseIntArray();
        // Slot 4 holds a plain view, which the constructor wraps with
        // PushNotificationSettingsBaseBinding.bind rather than treating it as a data binding.
        viewsWithIds.put(R.id.viewIdProgressBar, 4);
        viewsWithIds.put(R.id.viewIdLinearContainer, 6);
        viewsWithIds.put(R.id.viewIdFlipperTitle, 7);
        viewsWithIds.put(R.id.viewIdTooltip, 8);
    }

    public ProgressToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ProgressToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 4 is null, because that view is absent, progressBar is passed as null.
        super(bindingComponent, root, 0
            , (FullScreenInfoTooltipView) bindings[8]
            , (ViewFlipper) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (NaviIconToolbar) bindings[1]
            , (TextView) bindings[7]
            , bindings[4] != null ? PushNotificationSettingsBaseBinding.bind((View) bindings[4]) : null
            , (ViewStateDisplay) bindings[2]);

        // Slot 5 holds the child binding that mapBindings created for the include; registering it
        // ties the include to this binding's rebind cycle.
        this.includedProgressBar = (NotClickableLayoutBinding) bindings[5];
        setContainedBinding(this.includedProgressBar);
        this.flipper.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.stateDisplay.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses.
            dirtyFlags = 1L;
        }
        // The child is invalidated too, so both bind on the next pass.
        includedProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one still has unbound
        // changes.
        if (includedProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        includedProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.toolbar.setNavigationIconState(1);
        }
        // The include is executed after this binding's own work on every pass, whatever this
        // binding's flags are.
        executeBindingsOn(includedProgressBar);
    }
}
