/*
 * Binds a RewardDetailInsuranceCashbackItem to a row of four image and title pairs, one per star
 * tier, loading image URLs through BindingAdapters.loadImage and setting titles with
 * TextViewBindingAdapter. setReward, or setVariable with id 60, stores the item, sets dirty bit
 * 0x1 and requests a rebind. executeBindings reads all eight getters in one step and applies them.
 * The item itself is not observed, so edits to it show only after setReward or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.RewardDetailInsuranceCashbackItem;
import app.ui.attrs.BindingAdapters;

public class StatDetailBindingImpl extends RewardCashbackItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root layout from bindings[0] is held only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1L: reward, 0x2L: full rebind pending
    private long mDirtyFlags = -1L;

    public StatDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and eight tagged children; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StatDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the array order: bindings[7] is
        // actionText and bindings[1] is amountTitle, so each index must stay paired with the view
        // carrying that tag.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.actionText.setTag(null);
        this.actionIcon.setTag(null);
        this.detailIcon.setTag(null);
        this.detailTitle.setTag(null);
        this.statusIcon.setTag(null);
        this.dateText.setTag(null);
        this.amountIcon.setTag(null);
        this.amountTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only id 60 is accepted, and anything else returns false; an object of another type
        // passed under id 60 fails the cast with a ClassCastException.
        if (60 == variableId) {
            setReward((RewardDetailInsuranceCashbackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReward(@Nullable RewardDetailInsuranceCashbackItem Reward) {
        this.reward = Reward;
        synchronized(this) {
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
        // Snapshotting and clearing under the lock means a setReward arriving during this pass
        // sets a new bit and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardDetailInsuranceCashbackItem reward = this.reward;
        String reward3StarTierTitle = null;
        String reward5StarImageUrl = null;
        String reward1StarImageUrl = null;
        String reward4StarTierTitle = null;
        String reward4StarImageUrl = null;
        String reward3StarImageUrl = null;
        String reward1StarTierTitle = null;
        String reward5StarTierTitle = null;

        // Either the reward bit or the full-rebind bit triggers the read; a null reward leaves all
        // eight values null, which clears the texts and passes null URLs to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
                if (reward != null) {
                    reward4StarTierTitle = reward.getFourStarTierTitle();
                    reward4StarImageUrl = reward.getFourStarImageUrl();
                    reward5StarImageUrl = reward.getFiveStarImageUrl();
                    reward3StarTierTitle = reward.getThreeStarTierTitle();
                    reward3StarImageUrl = reward.getThreeStarImageUrl();
                    reward5StarTierTitle = reward.getFiveStarTierTitle();
                    reward1StarTierTitle = reward.getOneTwoStarTierTitle();
                    reward1StarImageUrl = reward.getOneTwoStarImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The pairs are actionText and actionIcon for the one-two star tier, detailTitle and
            // detailIcon for three stars, dateText and statusIcon for four stars, and amountTitle
            // and amountIcon for five stars.
            TextViewBindingAdapter.setText(this.actionText, reward1StarTierTitle);
            BindingAdapters.loadImage(this.actionIcon, reward1StarImageUrl);
            BindingAdapters.loadImage(this.detailIcon, reward3StarImageUrl);
            TextViewBindingAdapter.setText(this.detailTitle, reward3StarTierTitle);
            BindingAdapters.loadImage(this.statusIcon, reward4StarImageUrl);
            TextViewBindingAdapter.setText(this.dateText, reward4StarTierTitle);
            BindingAdapters.loadImage(this.amountIcon, reward5StarImageUrl);
            TextViewBindingAdapter.setText(this.amountTitle, reward5StarTierTitle);
        }
    }
}
