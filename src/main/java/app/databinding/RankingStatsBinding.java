/*
 * Shows a ProgressStatsItem in a row with a title, subtitle, value, progress bar and footer, held
 * in the fields of a RuleStarbucksItemBinding. setModel (or setVariable with id 60) stores the
 * item and sets dirty bit 0x1, invalidateAll sets 0x2, and each then calls requestRebind so that
 * executeBindings runs later. That pass takes the flags under a lock and resets them to zero. If
 * either bit was set, it pushes every field of the item into its view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ProgressStatsItem;

public class RankingStatsBinding extends RuleStarbucksItemBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id. All six slots, the root at 0 and five children, come from
        // the layout's binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public RankingStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RankingStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent's constructor expects, which differs from slot
        // order: 2, 5, 4, 3 and then 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind and is covered by the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setModel((ProgressStatsItem) variable);
        } else {
            // Unknown ids are rejected, so a caller can try the variable on other bindings.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ProgressStatsItem Model) {
        // The item is not registered for change observation, so onFieldChange never fires for it,
        // and changes inside the item need a new setModel call.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setModel that arrives during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressStatsItem model = mModel;
        java.lang.String modelValue = null;
        // With a null model the progress falls back to 0 and the texts fall back to null.
        int modelProgress = 0;
        java.lang.String modelTitle = null;
        java.lang.String modelFooter = null;
        java.lang.String modelSubtitle = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelTitle = model.getTitle();
                    modelProgress = model.getProgress();
                    modelValue = model.getValue();
                    modelFooter = model.getFooter();
                    modelSubtitle = model.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
            TextViewBindingAdapter.setText(this.valueText, modelValue);
            // Example: an item whose getProgress returns 40 sets the bar to 40. The bar's maximum
            // is not changed here.
            this.progressBar.setProgress(modelProgress);
            TextViewBindingAdapter.setText(this.footerText, modelFooter);
        }
    }
}
