/*
 * Shows one leaderboard entry from a `ParcelizedLeaderboard`: its background image URL goes to the
 * image view, its rank string to `primaryText` and its name to `tertiaryText`. `setLeaderboard`
 * sets bit 0x1 and `invalidateAll` replaces the flags with 0x2. `executeBindings` reapplies all
 * three views when either bit is set. Nothing in the leaderboard object is observed, so a changed
 * entry appears only after `setLeaderboard` is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.attrs.BindingAdapters;

import com.cyrano.sense.data.model.ParcelizedLeaderboard;
import com.services.onlia.sense.R;

public class LeaderboardItemBinding2 extends LeaderboardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Of the six binding slots, the card content view (4) and the static rank label (5) are
        // found by id; slots 1 to 3 come from binding tags, and slot 0 is the root.
        LeaderboardItemBinding2.sViewsWithIds.put(R.id.content_view, 4);
        LeaderboardItemBinding2.sViewsWithIds.put(R.id.leaderboard_rank_static_text, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public LeaderboardItemBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, LeaderboardItemBinding2.sIncludes, LeaderboardItemBinding2.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParcelizedLeaderboard leaderboard = this.mLeaderboard;
        String stringName = null;
        String name = null;
        String leaderboardRank = null;
        // For example, right after construction the flags are 0x2, and 0x2 & 3 = 2, so the first
        // pass binds even when no leaderboard was set. That pass gives null texts and a null image
        // URL.
        if ((dirtyFlags & 3) != 0) {
            if (leaderboard != null) {
                name = leaderboard.getName();
                stringName = leaderboard.getColorBackgroundUrl();
                leaderboardRank = leaderboard.getLeaderboardRank();
            }
        }

        // Image, rank and name are always applied together, so all three are replaced or cleared
        // as one.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setImageUrl(imageView, stringName);
            TextViewBindingAdapter.setText(primaryText, leaderboardRank);
            TextViewBindingAdapter.setText(tertiaryText, name);
        }
    }

    @Override
    public void setLeaderboard(@Nullable final ParcelizedLeaderboard leaderboard) {
        this.mLeaderboard = leaderboard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable id 64, so anything watching this variable on the binding
        // can refresh.
        notifyPropertyChanged(64);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing works because bit 0x2 alone passes the mask 3 and makes
            // `executeBindings` rebind every view.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    private LeaderboardItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The card and static label are handed to the parent but receive no bound value. Only the
        // three bound views and the root have their tags cleared below.
        super(bindingComponent, root, 0, (CardView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag((Object) null);
        this.primaryText.setTag((Object) null);
        this.tertiaryText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field count is 0 and nothing is registered, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 64 sets the leaderboard; any other id returns false.
        if (64 == variableId) {
            this.setLeaderboard((ParcelizedLeaderboard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
