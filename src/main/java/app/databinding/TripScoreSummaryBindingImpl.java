/*
 * Binds a TripScoreSummary2 and a click handler to a trip score summary made of a header, six
 * score items and a clickable container. setSummary registers the summary for change
 * notifications. Changes mark bits in mDirtyFlags, and executeBindings uses those bits to decide
 * whether to refresh the scores, the header title or the visibility of the right-hand item. Icons,
 * titles and descriptions are fixed resources applied once on a full rebind. Scores come from the
 * summary's getters whenever the summary itself changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.views.trips.TripScoreSummaryHeader;
import com.cyrano.sense.views.trips.TripScoreSummaryItem;
import com.services.onlia.sense.R;
import tripsummary.TripScoreSummary2;

public class TripScoreSummaryBindingImpl extends TripScoreSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the action item title and arrow ids so mapBindings puts those views at slots 9 and
     * 10 for the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actionItemTitle, 9);
        sViewsWithIds.put(R.id.actionItemArrow, 10);
    }
    // views
    @NonNull
    private final TripScoreSummaryHeader mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TripScoreSummaryItem mboundView2;
    @NonNull
    private final TripScoreSummaryItem mboundView3;
    @NonNull
    private final TripScoreSummaryItem mboundView4;
    @NonNull
    private final TripScoreSummaryItem mboundView5;

    /**
     * The layout has several top-level views, so the root arrives as an array; mapBindings
     * collects 11 views from all of them.
     */
    public TripScoreSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TripScoreSummaryBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's root view; the 1 is the single observed field slot, used
        // by the summary.
        super(bindingComponent, root[0], 1
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (TripScoreSummaryItem) bindings[7]
            , (TripScoreSummaryItem) bindings[6]
            );
        this.container.setTag(null);
        this.leftSummaryItem.setTag(null);
        this.rightSummaryItem.setTag(null);
        this.mboundView0 = (TripScoreSummaryHeader) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TripScoreSummaryItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TripScoreSummaryItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TripScoreSummaryItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TripScoreSummaryItem) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag tags each top-level view with this binding.
        setRootTag(root);
        // Starts the first full pass, which is the only one that applies the fixed icons and
        // strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough because every bit test in executeBindings includes
                // 0x8.
                mDirtyFlags = 0x8L;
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
        // Id 72 routes to the click handler and id 143 to the summary; any other id returns false.
        if (72 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (143 == variableId) {
            setSummary((TripScoreSummary2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // The listener is stored without a registration because it raises no change events; its
        // bit 0x2 refreshes only the container's click listener.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable TripScoreSummary2 Summary) {
        // The slot-0 registration lets the summary's own notifications reach onFieldChange; a new
        // summary moves the observation to the new object.
        updateRegistration(0, Summary);
        this.mSummary = Summary;
        synchronized(this) {
            // Bit 0x1 re-reads every score, the header title and the show-more flag, but not the
            // fixed resources.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so only summary notifications are handled here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TripScoreSummary2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TripScoreSummary2 SummaryItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole summary changed, with the same effect as calling
            // setSummary.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property id 115 gets bit 0x4, which is only in the 0xd mask, so it refreshes the
            // right item's visibility without re-reading any scores.
            case 115: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps a change made during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        TripScoreSummary2 summary = mSummary;
        int followModelShowMoreBehaviorsViewVISIBLEViewGONE = 0;
        boolean summaryShowMoreBehaviors = false;
        String summaryGetContextualStringContextR2 = null;
        int summaryGetFocusScore = 0;
        int summaryGetContextualScore = 0;
        int summaryGetScore = 0;
        int summaryGetSpeedingScore = 0;
        int summaryGetCorneringScore = 0;
        int summaryGetBrakingScore = 0;
        int summaryGetAccelerationScore = 0;

        // 0xd means summary, property 115 or full rebind; the show-more flag is read for each and
        // stays false when the summary is null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (summary != null) {
                    // read summary.showMoreBehaviors
                    summaryShowMoreBehaviors = summary.isShowMoreBehaviors();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(summaryShowMoreBehaviors) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read summary.showMoreBehaviors ? View.VISIBLE : View.GONE
                followModelShowMoreBehaviorsViewVISIBLEViewGONE = ((summaryShowMoreBehaviors) ? (View.VISIBLE) : (View.GONE));

            // Scores and the header title are read only when the summary itself changed or on a
            // full rebind; a null summary leaves every score at 0 and the title null.
            if ((dirtyFlags & 0x9L) != 0 && summary != null) {
                    // read summary.getAccelerationScore()
                    summaryGetAccelerationScore = summary.getAccelerationScore();
                    // read summary.getContextualString(getRoot().getContext())
                    summaryGetContextualStringContextR2 = summary.getContextualString(getRoot().getContext());
                    // read summary.getScore()
                    summaryGetScore = summary.getScore();
                    // read summary.getFocusScore()
                    summaryGetFocusScore = summary.getFocusScore();
                    // read summary.getContextualScore()
                    summaryGetContextualScore = summary.getContextualScore();
                    // read summary.getSpeedingScore()
                    summaryGetSpeedingScore = summary.getSpeedingScore();
                    // read summary.getCorneringScore()
                    summaryGetCorneringScore = summary.getCorneringScore();
                    // read summary.getBrakingScore()
                    summaryGetBrakingScore = summary.getBrakingScore();
            }
        }
        // A null click handler removes the container's click listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.container.setOnClickListener(clickHandler);
        }
        // These resources never change with data, so they are set only on a full rebind: left is
        // contextual, right is focus, and views 2 to 5 are acceleration, braking, cornering and
        // speeding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.leftSummaryItem.setScoreDrawable(AppCompatResources.getDrawable(this.leftSummaryItem.getContext(), R.drawable.ic_contextual));
            this.leftSummaryItem.setDescriptionText(this.leftSummaryItem.getResources().getString(R.string.contextual_desc));
            this.leftSummaryItem.setScoreTitle(this.leftSummaryItem.getResources().getString(R.string.contextual));
            this.rightSummaryItem.setDescriptionText(this.rightSummaryItem.getResources().getString(R.string.focus_desc));
            this.rightSummaryItem.setScoreDrawable(AppCompatResources.getDrawable(this.rightSummaryItem.getContext(), R.drawable.ic_focus));
            this.rightSummaryItem.setScoreTitle(this.rightSummaryItem.getResources().getString(R.string.focus));
            this.mboundView2.setScoreDrawable(AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_acceleration));
            this.mboundView2.setDescriptionText(this.mboundView2.getResources().getString(R.string.acceleration_desc));
            this.mboundView2.setScoreTitle(this.mboundView2.getResources().getString(R.string.acceleration));
            this.mboundView3.setScoreDrawable(AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.ic_braking));
            this.mboundView3.setDescriptionText(this.mboundView3.getResources().getString(R.string.braking_desc));
            this.mboundView3.setScoreTitle(this.mboundView3.getResources().getString(R.string.braking));
            this.mboundView4.setScoreDrawable(AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.ic_cornering));
            this.mboundView4.setDescriptionText(this.mboundView4.getResources().getString(R.string.cornering_desc));
            this.mboundView4.setScoreTitle(this.mboundView4.getResources().getString(R.string.cornering));
            this.mboundView5.setScoreDrawable(AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.ic_speeding));
            this.mboundView5.setDescriptionText(this.mboundView5.getResources().getString(R.string.speed_desc));
            this.mboundView5.setScoreTitle(this.mboundView5.getResources().getString(R.string.speed));
        }
        // The header shows the overall score with the contextual string as its title, and each
        // item shows its own category score.
        if ((dirtyFlags & 0x9L) != 0) {

            this.leftSummaryItem.setScore((int)(summaryGetContextualScore));
            this.rightSummaryItem.setScore((int)(summaryGetFocusScore));
            this.mboundView0.setScore((int)(summaryGetScore));
            this.mboundView0.setScoreTitle(summaryGetContextualStringContextR2);
            this.mboundView2.setScore((int)(summaryGetAccelerationScore));
            this.mboundView3.setScore((int)(summaryGetBrakingScore));
            this.mboundView4.setScore((int)(summaryGetCorneringScore));
            this.mboundView5.setScore((int)(summaryGetSpeedingScore));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // showMoreBehaviors true gives View.VISIBLE and false gives View.GONE, so with a null
            // summary the right item is hidden.
            this.rightSummaryItem.setVisibility(followModelShowMoreBehaviorsViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 summary, 0x2 click handler, 0x4 summary property 115,
    // 0x8 full rebind, 0x10/0x20 hidden or shown focus item
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
