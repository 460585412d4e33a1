/*
 * Shows a RatingItemViewModel in a rating row: a title, a rank subtitle, a value text, a rating
 * bar, the root color and a click handler. setStats stores the model, registers it as observed
 * field 0 and sets bit 0x1. After that, each property change the model reports sets one bit of its
 * own through onChangeStats, while invalidateAll sets 0x800. executeBindings reads only the
 * getters whose bits are dirty and updates only the matching views, so a single property change
 * touches only its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.services.onlia.sense.R;
import app.ui.attrs.BindingAdapters;
import items.RatingItemViewModel;

public class TripStatsBinding extends RatingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view, slots 0 to 4, is found through the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0x1 to 0x400 track the model and its properties, and 0x800 is the full-rebind bit. The
     * value -1 marks them all until invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public TripStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TripStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setStats fills with the
        // model.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.cyrano.sense.views.CyranoRatingBar) bindings[4]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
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
        // Id 143 routes to setStats, and other ids return false.
        if (143 == variableId) {
            setStats((RatingItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStats(@Nullable RatingItemViewModel Stats) {
        // Moves observation from any earlier model to this one, so property changes on an old
        // model no longer set bits here.
        updateRegistration(0, Stats);
        this.mStats = Stats;
        synchronized (this) {
            // 0x1 is part of every mask in executeBindings, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStats((RatingItemViewModel) object, fieldId);
        }
        return false;
    }

    // each observed property id sets its own dirty bit
    private boolean onChangeStats(RatingItemViewModel Stats, int fieldId) {
        // fieldId 0 means the whole object changed and is treated like a new model with bit 0x1.
        // Any unlisted fieldId returns false and sets nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingItemViewModel stats = mStats;
        java.lang.String statsRankText;
        java.lang.String statsTitlePlural;
        int statsRatingVisibility;
        int statsRating;
        int statsColor;
        java.lang.String statsValuePlural;
        boolean statsEnabled;
        android.view.View.OnClickListener statsOnTouch;
        boolean statsOnTouchIsClickable;
        int statsRankVisibility;
        // 0xfff is the union of all twelve bits. If none is set, every local keeps its default and
        // no view is touched.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is 0x800 | 0x1 | one property bit, and here 0x40 comes from fieldId 93.
            // Example: flags of 0x40 give 0x40 & 0x841 = 0x40, so the rank string is rebuilt and
            // the subtitle text set, while the rank visibility (mask 0x881) is left as it was.
            if ((dirtyFlags & 0x841L) != 0) {
                int statsRank = stats != null ? stats.getRank() : 0;
                // With a null model the rank is 0 and the string is still built from
                // R.string.monthly_stats_rank, so the subtitle shows that text rather than going
                // empty.
                statsRankText = subtitleText.getResources().getString(R.string.monthly_stats_rank, Integer.valueOf(statsRank));
            } else {
                statsRankText = null;
            }
            // With a null model the visibility falls back to 0, which as a View visibility is
            // VISIBLE.
            statsRatingVisibility = (dirtyFlags & 0xc01L) != 0 && stats != null ? stats.getRatingVisibility() : 0;
            statsRating = (dirtyFlags & 0xa01L) != 0 && stats != null ? stats.getRating() : 0;
            statsTitlePlural = (dirtyFlags & 0x821L) != 0 && stats != null ? stats.getTitlePlural() : null;
            statsColor = (dirtyFlags & 0x809L) != 0 && stats != null ? stats.getColor() : 0;
            // The listener and the clickable flag share mask 0x807 (bits 0x2 and 0x4, from
            // fieldIds 73 and 15), so a change to either refreshes both.
            if ((dirtyFlags & 0x807L) != 0 && stats != null) {
                statsOnTouch = stats.getOnTouch();
                statsOnTouchIsClickable = stats.isClickable();
            } else {
                statsOnTouch = null;
                statsOnTouchIsClickable = false;
            }
            statsRankVisibility = (dirtyFlags & 0x881L) != 0 && stats != null ? stats.getRankVisibility() : 0;
            statsValuePlural = (dirtyFlags & 0x901L) != 0 && stats != null ? stats.getValuePlural() : null;
            statsEnabled = (dirtyFlags & 0x811L) != 0 && stats != null ? stats.isEnabled() : false;
        } else {
            statsOnTouch = null;
            statsRankText = null;
            statsValuePlural = null;
            statsTitlePlural = null;
            statsColor = 0;
            statsOnTouchIsClickable = false;
            statsEnabled = false;
            statsRankVisibility = 0;
            statsRating = 0;
            statsRatingVisibility = 0;
        }
        if ((dirtyFlags & 0x809L) != 0) {
            BindingAdapters.applyColor(this.root, statsColor);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and also sets the view's clickable
            // flag from the third argument.
            ViewBindingAdapter.setOnClick(this.root, statsOnTouch, statsOnTouchIsClickable);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // Title and value share the enabled bit 0x10 (fieldId 36), while the subtitle and
            // rating bar keep their enabled state.
            this.titleText.setEnabled(statsEnabled);
            this.valueText.setEnabled(statsEnabled);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, statsTitlePlural);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, statsRankText);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.subtitleText.setVisibility(statsRankVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, statsValuePlural);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.ratingBar.setRating(statsRating);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.ratingBar.setVisibility(statsRatingVisibility);
        }
    }
}
