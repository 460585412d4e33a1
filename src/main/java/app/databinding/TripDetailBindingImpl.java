/*
 * Binds a trip share view model to a trip detail layout. It observes both the view model and its
 * details LiveData, and on each pending pass copies the trip's times, distances, speeds and scores
 * into text views, a rating bar and route info rows. setViewModel and onFieldChange only set bits
 * in mDirtyFlags under the instance lock; executeBindings later snapshots and clears those bits,
 * rereads the whole details chain and writes every value. A null view model, details, value or
 * score summary leaves the defaults: null for text and 0 for scores. The fixed row names are
 * written only on a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.services.onlia.sense.R;

public class TripDetailBindingImpl extends ShareTripScoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but receive no bound value to their index in the bindings array;
     * those indices run from 13 to 26, above the ones used for bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tripScoreSummaryLabel, 13);
        sViewsWithIds.put(R.id.tripDetails, 14);
        sViewsWithIds.put(R.id.startPin, 15);
        sViewsWithIds.put(R.id.endPin, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.routeInfoStartAddress, 18);
        sViewsWithIds.put(R.id.routeInfoEndAddress, 19);
        sViewsWithIds.put(R.id.scoreDetails, 20);
        sViewsWithIds.put(R.id.accelerationIcon, 21);
        sViewsWithIds.put(R.id.accelerationLbl, 22);
        sViewsWithIds.put(R.id.brakingIcon, 23);
        sViewsWithIds.put(R.id.brakingLbl, 24);
        sViewsWithIds.put(R.id.speedIcon, 25);
        sViewsWithIds.put(R.id.speedLbl, 26);
    }

    public TripDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover indices 0 to 26, which matches the highest index, 26, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private TripDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: registration slot 0 for the details LiveData and slot 1
        // for the view model. Views follow the superclass constructor's parameter order, so each
        // cast index must match that view's slot in the layout.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.cyrano.sense.views.CyranoRatingBar) bindings[2]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[6]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[5]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared only on the views that executeBindings writes to; views listed in
        // sViewsWithIds are not touched here.
        this.scoreValue.setTag(null);
        this.timeValue.setTag(null);
        this.ratingBar.setTag(null);
        this.routeInfoStart.setTag(null);
        this.routeInfoMiddle.setTag(null);
        this.routeInfoEnd.setTag(null);
        this.distanceValue.setTag(null);
        this.routeInfoExtra.setTag(null);
        this.shareLabel.setTag(null);
        this.routeInfoFinal.setTag(null);
        this.bottomContainer.setTag(null);
        this.badgeValue.setTag(null);
        this.elevationValue.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass writes both the values
        // and the row names.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 & 0x7 is nonzero, so both the value block and the
                // row-name block run on the next pass.
                mDirtyFlags = 0x4L;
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
        // Only id 143 is accepted; the cast throws ClassCastException if the object is not a
        // TripShareViewModel.
        if (143 == variableId) {
            setViewModel((app.di.viewmodel.TripShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.di.viewmodel.TripShareViewModel ViewModel) {
        // Moves observer slot 1 to the new view model. The details LiveData in slot 0 is
        // registered again on the next executeBindings, not here.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x2, which lies inside the 0x7 mask but is not 0x4, so values are rebound
            // while the row names stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by registration slot: 0 for the details LiveData and 1 for the view
        // model. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetails((androidx.lifecycle.LiveData<com.cyrano.sense.trips.data.TripDetailLayout>) object, fieldId);
            case 1 :
                return onChangeViewModel((app.di.viewmodel.TripShareViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetails(androidx.lifecycle.LiveData<com.cyrano.sense.trips.data.TripDetailLayout> ViewModelDetails, int fieldId) {
        // A LiveData value update arrives with field id 0 and marks 0x1, so the value block runs
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.di.viewmodel.TripShareViewModel ViewModel, int fieldId) {
        // Only field id 0, a change to the whole view model object, is acted on; every other field
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands mid-pass sets fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0, and these defaults reach the views whenever a link in
        // the details chain is null.
        java.lang.String viewModelDetailsGetMaxSpeed = null;
        java.lang.CharSequence viewModelDetailsGetStartTime = null;
        java.lang.CharSequence viewModelDetailsGetEndTime = null;
        com.cyrano.sense.trips.data.TripScoreSummary viewModelDetailsGetTripScoreSummary = null;
        java.lang.String viewModelDetailsGetDistractedDrivingDuration = null;
        java.lang.String viewModelDetailsGetDistance = null;
        java.lang.String viewModelDetailsGetAverageSpeed = null;
        java.lang.String viewModelDetailsGetDuration = null;
        java.lang.String viewModelDetailsGetTripScoreSummaryAccelerationScoreString = null;
        java.lang.String viewModelDetailsGetTripScoreSummarySpeedScoreString = null;
        app.di.viewmodel.TripShareViewModel viewModel = this.viewModel;
        int viewModelDetailsGetTripScoreSummaryAccelerationScore = 0;
        int viewModelDetailsGetTripScoreSummaryOverallScore = 0;
        int viewModelDetailsGetTripScoreSummarySpeedScore = 0;
        java.lang.String viewModelDetailsGetTripScoreSummaryOverallScoreString = null;
        com.cyrano.sense.trips.data.TripDetailLayout viewModelDetailsGetValue = null;
        int viewModelDetailsGetTripScoreSummaryOverallScoreStars = 0;
        int viewModelDetailsGetTripScoreSummaryBrakingScore = 0;
        androidx.lifecycle.LiveData<com.cyrano.sense.trips.data.TripDetailLayout> viewModelDetails = null;
        java.lang.String viewModelDetailsGetTripScoreSummaryBrakingScoreString = null;

        // Any of the three bits reruns the whole chain. For example, setViewModel alone gives 0x2,
        // and 0x2 & 0x7 = 0x2, so every value is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.details
                    viewModelDetails = viewModel.getDetails();
                }
            // Runs even when viewModelDetails is null, so swapping or dropping the view model
            // moves the observer off the old LiveData onto the current one, or onto none.
            updateLiveDataRegistration(0, viewModelDetails);


                // Reads the current value synchronously; a LiveData holding no value yields null,
                // and the defaults stay in place.
                if (viewModelDetails != null) {
                    // read viewModel.details.value
                    viewModelDetailsGetValue = viewModelDetails.getValue();
                }


                if (viewModelDetailsGetValue != null) {
                    // read viewModel.details.value.endTime
                    viewModelDetailsGetEndTime = viewModelDetailsGetValue.getEndTime();
                    // read viewModel.details.value.tripScoreSummary
                    viewModelDetailsGetTripScoreSummary = viewModelDetailsGetValue.getTripScoreSummary();
                    // read viewModel.details.value.maxSpeed
                    viewModelDetailsGetMaxSpeed = viewModelDetailsGetValue.getMaxSpeed();
                    // read viewModel.details.value.distractedDrivingDuration
                    viewModelDetailsGetDistractedDrivingDuration = viewModelDetailsGetValue.getDistractedDrivingDuration();
                    // read viewModel.details.value.distance
                    viewModelDetailsGetDistance = viewModelDetailsGetValue.getDistance();
                    // read viewModel.details.value.averageSpeed
                    viewModelDetailsGetAverageSpeed = viewModelDetailsGetValue.getAverageSpeed();
                    // read viewModel.details.value.duration
                    viewModelDetailsGetDuration = viewModelDetailsGetValue.getDuration();
                    // read viewModel.details.value.startTime
                    viewModelDetailsGetStartTime = viewModelDetailsGetValue.getStartTime();
                }


                // A null summary leaves all four scores at 0.
                if (viewModelDetailsGetTripScoreSummary != null) {
                    // read viewModel.details.value.tripScoreSummary.speedScore
                    viewModelDetailsGetTripScoreSummarySpeedScore = viewModelDetailsGetTripScoreSummary.getSpeedScore();
                    // read viewModel.details.value.tripScoreSummary.overallScore
                    viewModelDetailsGetTripScoreSummaryOverallScore = viewModelDetailsGetTripScoreSummary.getOverallScore();
                    // read viewModel.details.value.tripScoreSummary.accelerationScore
                    viewModelDetailsGetTripScoreSummaryAccelerationScore = viewModelDetailsGetTripScoreSummary.getAccelerationScore();
                    // read viewModel.details.value.tripScoreSummary.brakingScore
                    viewModelDetailsGetTripScoreSummaryBrakingScore = viewModelDetailsGetTripScoreSummary.getBrakingScore();
                }


                // With a null summary this produces the string "0", so the score texts show 0,
                // while the time and detail strings stay null.
                viewModelDetailsGetTripScoreSummarySpeedScoreString = java.lang.Integer.toString(viewModelDetailsGetTripScoreSummarySpeedScore);
                // star rating shown for the overall score
                viewModelDetailsGetTripScoreSummaryOverallScoreStars = app.glide.QualityLevels.toQualityLevel(viewModelDetailsGetTripScoreSummaryOverallScore);
                viewModelDetailsGetTripScoreSummaryOverallScoreString = java.lang.Integer.toString(viewModelDetailsGetTripScoreSummaryOverallScore);
                viewModelDetailsGetTripScoreSummaryAccelerationScoreString = java.lang.Integer.toString(viewModelDetailsGetTripScoreSummaryAccelerationScore);
                viewModelDetailsGetTripScoreSummaryBrakingScoreString = java.lang.Integer.toString(viewModelDetailsGetTripScoreSummaryBrakingScore);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // scoreValue receives the acceleration score string and timeValue the braking score
            // string; badgeValue and elevationValue below take the speed and overall score
            // strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreValue, viewModelDetailsGetTripScoreSummaryAccelerationScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeValue, viewModelDetailsGetTripScoreSummaryBrakingScoreString);
            // setRating gets the converted level, not the raw overall score.
            this.ratingBar.setRating(viewModelDetailsGetTripScoreSummaryOverallScoreStars);
            // Route rows receive only their values here; their names come from the 0x4 block.
            this.routeInfoStart.setItemValue(viewModelDetailsGetAverageSpeed);
            this.routeInfoMiddle.setItemValue(viewModelDetailsGetDistance);
            this.routeInfoEnd.setItemValue(viewModelDetailsGetDistractedDrivingDuration);
            // distanceValue shows the end time and shareLabel shows the start time, both passed as
            // CharSequence.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceValue, viewModelDetailsGetEndTime);
            this.routeInfoExtra.setItemValue(viewModelDetailsGetMaxSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareLabel, viewModelDetailsGetStartTime);
            this.routeInfoFinal.setItemValue(viewModelDetailsGetDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeValue, viewModelDetailsGetTripScoreSummarySpeedScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevationValue, viewModelDetailsGetTripScoreSummaryOverallScoreString);
        }
        // Row names are fixed string resources, so they are set only when bit 0x4 is present, and
        // only invalidateAll sets that bit.
        if ((dirtyFlags & 0x4L) != 0) {

            this.routeInfoStart.setItemName(R.string.average_speed);
            this.routeInfoMiddle.setItemName(R.string.distance);
            this.routeInfoEnd.setItemName(R.string.distracted_time);
            this.routeInfoExtra.setItemName(R.string.max_speed);
            this.routeInfoFinal.setItemName(R.string.travel_time);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.details
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
