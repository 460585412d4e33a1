/*
 * Binds one LeaderboardRule to a row of five text views: rank, name, points, streak and badge.
 * setViewData stores the rule and sets dirty bit 1, and executeBindings copies the rule's five
 * strings and writes them all together. The rule is not registered as an observable. A change
 * inside it therefore appears only after setViewData is called again or invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.services.onlia.sense.R;
import app.model.LeaderboardRule;

public class RankRowBinding extends RuleLeaderboardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means a new rule and bit 2 a full rebind; mask 3 in executeBindings covers both.
     */
    private long mDirtyFlags = -1L;


    public RankRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the five tagged text views at 1 to 5, and slot 6 for the
        // container found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RankRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are reserved, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0, (TextView)bindings[5], (TextView)bindings[4], (ConstraintLayout)bindings[6], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
        this.rankText.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The container in slot 6 was found by id rather than by tag, so its tag is left as it is.
        this.rootLayout.setTag((Object)null);

        this.nameText.setTag((Object)null);
        this.pointsText.setTag((Object)null);
        this.streakText.setTag((Object)null);
        this.badgeText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 60 is the generated id of the viewData variable; other ids are reported as not handled.
        if(60 == variableId) {
            this.setViewData((LeaderboardRule)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewData(@Nullable LeaderboardRule viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells observers of this binding that viewData changed before the scheduled rebind runs.
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LeaderboardRule rule = this.mViewData;
        String name = null;
        String points = null;
        String badge = null;
        String rank = null;
        String streak = null;
        // When rule is null, all five strings stay null and all five text views are cleared.
        if((dirtyFlags & 3L) != 0L && rule != null) {
            rank = rule.getRank();
            name = rule.getName();
            points = rule.getPoints();
            badge = rule.getBadge();
            streak = rule.getStreak();
        }

        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.rankText, rank);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.pointsText, points);
            TextViewBindingAdapter.setText(this.streakText, streak);
            TextViewBindingAdapter.setText(this.badgeText, badge);
        }
    }

    static {
        SparseIntArray intArray = new SparseIntArray();
        sViewsWithIds = intArray;
        // Maps the container's view id to slot 6, so mapBindings can find it without a binding
        // tag.
        intArray.put(R.id.rankContainer, 6);
    }
}
