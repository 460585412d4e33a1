/*
 * Binds one leaderboard driver view model onto a header: a highlight colour on the root layout,
 * the driver name, position text, a podium icon and score text. setModel makes the model observed
 * slot 0, so its property notifications reach onFieldChange and onModelChange, which turn each
 * property id into one dirty bit. executeBindings snapshots and clears the bits under the lock,
 * calls only the getters whose bit is set, then writes only the matching views. invalidateAll sets
 * bit 0x100, which every mask includes, and the constructor calls it so the first pass fills every
 * view.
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

import bindingadapters.CustomViewsBindingAdapter;

import com.cyrano.androidcore.composable.component.AvatarCircleImageView;
import com.services.onlia.sense.R;

import leaderboard2.LeaderboardDriverViewModel;

  public class ProfileHeaderBinding extends ProfileHeaderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // positionHelper and avatar have ids but no bindings; they take slots 5 and 6, and the
        // avatar still reaches the base class through its slot.
        sViewsWithIds.put(R.id.positionHelper, 5);
        sViewsWithIds.put(R.id.avatar, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    /**
     * Property id 0 means the whole model changed and sets 0x1, which every read mask includes.
     * Each other id marks one property: for example 95 sets 0x10, whose mask 0x111 refreshes only
     * podium visibility. Unknown ids return false and mark nothing.
     */
    private boolean onModelChange(LeaderboardDriverViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 are tagged views, and 5 and 6 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed objects, which is the model alone.
        super(bindingComponent, root, 1
            , (AvatarCircleImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        // The root layout is not passed to the base constructor, so this class keeps its own
        // reference for the highlight-colour binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.driverName.setTag(null);
        this.positionText.setTag(null);
        this.podiumIcon.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (143 == variableId) {
            setModel((LeaderboardDriverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable LeaderboardDriverViewModel Model) {
        // Slot 0 now observes this model, so its property changes come back through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        // Bit 0x1 alone refreshes every view, because each mask includes it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onModelChange((LeaderboardDriverViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaderboardDriverViewModel model = mModel;
        int modelHighlightColor = 0;
        String modelPositionText = null;
        int modelNonPodiumVisibility = 0;
        int modelPodiumVisibility = 0;
        int modelRankDrawable = 0;
        String modelDriverName = null;
        String modelScoreText = null;

        // 0x1ff covers all nine bits, so this block runs on any change. With a null model every
        // local keeps its default: the texts become null, the colour and drawable 0, and both
        // visibilities 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if (model != null) {
                // Each mask is the property's own bit plus 0x1 and 0x100. For example, 0x103 is
                // highlightColor (id 61), 0x105 is positionText (87) and 0x109 is
                // nonPodiumVisibility (88).
                if ((dirtyFlags & 0x103L) != 0) {
                    // read model.highlightColor
                    modelHighlightColor = model.getHighlightColor();
                }
                // Likewise, 0x111 is podiumVisibility (95), 0x121 is rankDrawable (94), 0x141 is
                // driverName (70) and 0x181 is scoreText (108).
                if ((dirtyFlags & 0x111L) != 0) {
                    // read model.podiumVisibility
                    modelPodiumVisibility = model.getPodiumVisibility();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    // read model.nonPodiumVisibility
                    modelNonPodiumVisibility = model.getNonPodiumVisibility();
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    // read model.positionText
                    modelPositionText = model.getPositionText();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    // read model.driverName
                    modelDriverName = model.getDriverName();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // read model.scoreText
                    modelScoreText = model.getScoreText();
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    // read model.rankDrawable
                    modelRankDrawable = model.getRankDrawable();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // just read. The position text view gets its text and its visibility from separate bits.
        if ((dirtyFlags & 0x103L) != 0) {
            CustomViewsBindingAdapter.setHighlightColor(this.rootLayout, modelHighlightColor);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.driverName, modelDriverName);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.positionText, modelPositionText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.positionText.setVisibility(modelNonPodiumVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.podiumIcon.setVisibility(modelPodiumVisibility);
        }
        // The podium icon also takes its visibility and its image from separate bits, so a rank
        // change leaves visibility as it was.
        if ((dirtyFlags & 0x121L) != 0) {
            CustomViewsBindingAdapter.setRankDrawable(this.podiumIcon, modelRankDrawable);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, modelScoreText);
        }
    }
}
