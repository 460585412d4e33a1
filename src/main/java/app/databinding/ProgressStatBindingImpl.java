/*
 * Binds one ChallengeItem to a challenge row with a title, two progress bars and several text
 * fields. setChallenge, or setVariable with id 60, stores the item, marks bit 0x1 dirty and
 * requests a rebind. executeBindings later snapshots and clears the dirty bits under the lock,
 * reads every getter from the item once and pushes the values into the views. The item is not
 * observed, so changes inside an already set item reach the views only after setChallenge or
 * invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ChallengeItem;

public class ProgressStatBindingImpl extends MonthlyChallengeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout comes from bindings[0]; the superclass has no field for it, so it
     * is kept here only to clear its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout4;

    // 0x1L: challenge, 0x2L: full rebind pending
    private long mDirtyFlags = -1L;

    public ProgressStatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views, the root plus eight children, keyed by their binding tags
        // into the array the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProgressStatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[5]
            );
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.valueText.setTag(null);
        this.targetText.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.remainingText.setTag(null);
        this.statusText.setTag(null);
        this.rewardProgressBar.setTag(null);
        this.rewardText.setTag(null);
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
        // Only variable id 60 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (60 == variableId) {
            setChallenge((ChallengeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChallenge(@Nullable ChallengeItem Challenge) {
        this.challenge = Challenge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a property change for id 60, so any callback registered on this binding learns of
        // the new challenge before the rebind is scheduled.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setChallenge that races with this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String challengeRemainingText = null;
        String challengeTitle = null;
        int challengeRewardProgress = 0;
        String challengeRewardText = null;
        String challengeValueText = null;
        String challengeStatusText = null;
        String challengeTargetText = null;
        ChallengeItem challenge = this.challenge;
        int challengeProgress = 0;

        // Mask 0x3 covers both the challenge bit and the full-rebind bit, so either cause
        // refreshes every view. A null challenge keeps the defaults, which sets all texts to null
        // and both progress bars to 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (challenge != null) {
                    challengeStatusText = challenge.getStatusText();
                    challengeRewardText = challenge.getRewardText();
                    challengeRewardProgress = challenge.getRewardProgress();
                    challengeTargetText = challenge.getTargetText();
                    challengeValueText = challenge.getValueText();
                    challengeTitle = challenge.getTitle();
                    challengeProgress = challenge.getProgress();
                    challengeRemainingText = challenge.getRemainingText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, challengeTitle);
            this.progressBar.setProgress(challengeProgress);
            TextViewBindingAdapter.setText(this.valueText, challengeValueText);
            TextViewBindingAdapter.setText(this.targetText, challengeTargetText);
            TextViewBindingAdapter.setText(this.remainingText, challengeRemainingText);
            TextViewBindingAdapter.setText(this.statusText, challengeStatusText);
            this.rewardProgressBar.setProgress(challengeRewardProgress);
            TextViewBindingAdapter.setText(this.rewardText, challengeRewardText);
        }
    }
}
