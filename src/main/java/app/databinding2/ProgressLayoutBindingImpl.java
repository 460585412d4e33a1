/*
 * Concrete binding for the view-state layout. It maps the progress bar and the two info panels,
 * then writes fixed error content into the panels on the first binding pass. The constructor's
 * invalidateAll sets dirty bit 1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock and, when bit 1 is set, loads the drawables and strings from resources. No other
 * method sets that bit, so the panels are written again only after another invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

import com.cyrano.androidcore.customview.LightAdvanceInfoView;

public class ProgressLayoutBindingImpl extends ProgressLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProgressLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View[] roots) {
        // Three slots, all found by binding tag because no id table is given.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots,
            Object[] bindings) {
        // Slot 0 is the progress bar, slot 2 becomes firstInfo and slot 1 becomes secondInfo.
        super(bindingComponent, roots[0], 0, (ProgressBar) bindings[0], (LightAdvanceInfoView) bindings[2], (LightAdvanceInfoView) bindings[1]);
        this.progressBar.setTag(null);
        this.firstInfo.setTag(null);
        this.secondInfo.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id and reports it as set, since this binding declares no variables.
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the lock means an invalidateAll that runs after this point
        // leaves a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: after construction the flags are 1, so 1 & 1 is nonzero and both panels are
        // filled; a later pass with flags 0 skips the block.
        if ((dirtyFlags & 0x1L) != 0L) {
            // Resources are resolved from each panel's own context, so they follow that view's
            // configuration.
            this.firstInfo.setImageResource(AppCompatResources.getDrawable(this.firstInfo.getContext(), R.drawable.ic_error));
            this.firstInfo.setSubtitleResource(this.firstInfo.getResources().getString(R.string.generic_error_message));
            this.firstInfo.setTitleResource(this.firstInfo.getResources().getString(R.string.generic_error_title));
            // secondInfo gets the no-network icon, title and message, in the same order used for
            // firstInfo.
            this.secondInfo.setImageResource(AppCompatResources.getDrawable(this.secondInfo.getContext(), R.drawable.ic_no_network));
            this.secondInfo.setSubtitleResource(this.secondInfo.getResources().getString(R.string.no_internet_connection_error_message));
            this.secondInfo.setTitleResource(this.secondInfo.getResources().getString(R.string.no_internet_connection_error_title));
        }
    }
}
