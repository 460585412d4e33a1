/*
 * Shows a RewardDetailLeaderboardItem in a podium layout by writing its four string values into
 * four text views. setModel, or setVariable with id 60, stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies and clears the flags under a lock, reads the
 * model's getters and sets the texts. invalidateAll uses bit 0x2, and either bit leads to a full
 * refresh, because the only mask tested is 0x3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.services.onlia.sense.R;
import app.model.RewardDetailLeaderboardItem;

public class RankingPodiumBinding extends RewardDetailLeaderboardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the three place icons and the other-place title are found by id. The text views at
        // slots 1 to 4 and the root at slot 0 come from the layout's binding tags.
        sViewsWithIds.put(R.id.firstPlaceIcon, 5);
        sViewsWithIds.put(R.id.secondPlaceIcon, 6);
        sViewsWithIds.put(R.id.thirdPlaceIcon, 7);
        sViewsWithIds.put(R.id.otherPlaceTitle, 8);
    }

    /**
     * The value -1 marks every bit dirty, and the constructor's invalidateAll narrows it to 0x2
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root layout is kept here because the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public RankingPodiumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is one more than the highest slot index, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RankingPodiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the model is stored but never registered for change
        // observation, so later edits to it show only after setModel is called again.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.pointsText.setTag(null);
        this.badgeText.setTag(null);
        this.rankText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (60 == variableId) {
            setModel((RewardDetailLeaderboardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RewardDetailLeaderboardItem Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR keeps bits that are already set, such as a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 60 changed.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardDetailLeaderboardItem model = mModel;
        java.lang.String modelSecondValue = null;
        java.lang.String modelFourthToTenthValue = null;
        java.lang.String modelThirdValue = null;
        java.lang.String modelFirstValue = null;
        // Example: after only setModel, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the texts
        // refresh. With flags at 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the four strings stay null, so the text views are cleared
                // rather than left showing old values.
                if (model != null) {
                    // read model.firstValue
                    modelFirstValue = model.getFirstValue();
                    // read model.fourthToTenthValue
                    modelFourthToTenthValue = model.getFourthToTenthValue();
                    // read model.secondValue
                    modelSecondValue = model.getSecondValue();
                    // read model.thirdValue
                    modelThirdValue = model.getThirdValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelFirstValue);
            TextViewBindingAdapter.setText(this.pointsText, modelFourthToTenthValue);
            TextViewBindingAdapter.setText(this.badgeText, modelSecondValue);
            TextViewBindingAdapter.setText(this.rankText, modelThirdValue);
        }
    }
}
