/*
 * Binds the trip detail layout to a TripDetailViewModel. setViewModel and the LiveData change
 * callbacks set bits in mDirtyFlags. executeBindings later copies and clears those bits,
 * recomputes only the value groups whose masks they hit, re-registers the LiveData observers and
 * pushes the results onto the views. Bits 0x1 to 0x10 stand for the five observed LiveData fields,
 * 0x20 for the view model and 0x40 for a full invalidation. Every group mask includes both 0x20
 * and 0x40. Four click listeners built in the constructor carry source ids that onItemClicked
 * routes back to the view model, which may be absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.services.onlia.sense.R;

/**
 * Implements ClickCallback so the ClickListener instances created in the constructor can report
 * clicks back to this binding by source id.
 */
public class TripDetailBinding2 extends FragmentTripDetailBinding implements app.ui.listeners.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expression to fixed slots 20 to 33 of the
        // bindings array. Slots 0 to 19 are filled from views tagged in the layout, so these
        // numbers must not overlap them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 20);
        sViewsWithIds.put(R.id.uiStateContentView, 21);
        sViewsWithIds.put(R.id.mapFrame, 22);
        sViewsWithIds.put(R.id.mapContainer, 23);
        sViewsWithIds.put(R.id.mapErrorFrame, 24);
        sViewsWithIds.put(R.id.mapErrorImage, 25);
        sViewsWithIds.put(R.id.mapErrorText, 26);
        sViewsWithIds.put(R.id.routeInfoCard, 27);
        sViewsWithIds.put(R.id.distractedBar, 28);
        sViewsWithIds.put(R.id.startPin, 29);
        sViewsWithIds.put(R.id.endPin, 30);
        sViewsWithIds.put(R.id.guideline, 31);
        sViewsWithIds.put(R.id.routeInfoStartAddress, 32);
        sViewsWithIds.put(R.id.routeInfoEndAddress, 33);
    }
    /**
     * Views that have expressions but no id are reachable only through their binding slots, so
     * they are kept here as private fields rather than in the base class.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Field suffixes and source ids differ. mCallback43 carries id 1, mCallback44 id 2,
     * mCallback45 id 3 and mCallback47 id 4, and onItemClicked switches on those ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public TripDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array, one past the highest slot, 33, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private TripDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 local field slots cover ids 0 to 5, used by updateRegistration and
        // updateLiveDataRegistration. Each cast below takes one slot from the bindings array, in
        // the base class's parameter order.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ViewAnimator) bindings[4]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[12]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (com.cyrano.sense.views.trips.TripDetailRouteInfoItemView) bindings[11]
            , (androidx.legacy.widget.Space) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.cyrano.sense.views.trips.TripScoreSummaryView) bindings[17]
            , (android.widget.ScrollView) bindings[21]
            , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[3]
            );
        // Clearing each tag drops the marker mapBindings used to find the view, once the view is
        // assigned to its field.
        this.divider.setTag(null);
        this.contentAnimator.setTag(null);
        this.mboundView19 = (android.widget.FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.actionButton.setTag(null);
        this.routeInfoLayout.setTag(null);
        this.routeInfoFirst.setTag(null);
        this.routeInfoSecond.setTag(null);
        this.routeInfoThird.setTag(null);
        this.durationText.setTag(null);
        this.routeInfoFourth.setTag(null);
        this.costText.setTag(null);
        this.routeInfoFifth.setTag(null);
        this.bottomSpace.setTag(null);
        this.toolbar.setTag(null);
        this.scoreText.setTag(null);
        this.scoreSummary.setTag(null);
        this.stateDisplay.setTag(null);
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback44 = new app.ui.listeners.ClickListener(this, 2);
        mCallback47 = new app.ui.listeners.ClickListener(this, 4);
        mCallback45 = new app.ui.listeners.ClickListener(this, 3);
        mCallback43 = new app.ui.listeners.ClickListener(this, 1);
        // Called last, so the first binding pass that requestRebind schedules finds the listeners
        // created above. It also replaces the all-ones initial flags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone refreshes everything, because every group mask in executeBindings
                // contains it. For example, 0x40 & 0x68 is non-zero, so the details are read
                // again. It is also the only bit that selects the one-time block that attaches
                // listeners and labels.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock the writers use, so bits set by another thread are seen; any
     * non-zero value means a binding pass is still due.
     */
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
        // 143 is the id setViewModel also announces through notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (143 == variableId) {
            setViewModel((app.di.viewmodel.TripDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.di.viewmodel.TripDetailViewModel ViewModel) {
        // Registering under local field 5 observes the view model itself and replaces the previous
        // registration, so notifications from an earlier view model stop reaching this binding.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every group mask, so a new view model refreshes all values and
            // re-registers all five LiveData observers on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls before the next frame are folded into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0 is
        // visibilityState, 1 isLoading, 2 uiState, 3 details, 4 loadStateOrdinal and 5 the view
        // model. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibilityState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<app.viewstate.UiState>) object, fieldId);
            case 3 :
                return onChangeViewModelDetails((androidx.lifecycle.LiveData<com.cyrano.sense.trips.data.TripDetailLayout>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadStateOrdinal((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModel((app.di.viewmodel.TripDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.di.viewmodel.TripDetailViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed; notifications about single properties
        // return false and cause no rebind. Setting 0x20 makes every group recompute, which is
        // also how a replaced share listener gets picked up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // LiveData changes arrive with fieldId 0. Each handler sets only its own bit, so only the
        // matching group recomputes. For example, an isLoading change sets 0x2, and only the 0x62
        // group and the loading overlay update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<app.viewstate.UiState> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(androidx.lifecycle.LiveData<com.cyrano.sense.trips.data.TripDetailLayout> ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadStateOrdinal(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLoadStateOrdinal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData value is
        // null: false, null, or 0. A visibility of 0 equals View.VISIBLE.
        int viewModelVisibilityStateGetValue = 0;
        boolean viewModelIsLoadingGetValue = false;
        app.viewstate.UiState viewModelUiStateGetValue = null;
        app.di.viewmodel.TripDetailViewModel viewModel = mViewModel;
        com.cyrano.sense.trips.data.TripDetailLayout viewModelDetailsGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadStateOrdinalGetValue = 0;
        android.view.View.OnClickListener viewModelShareClickListener = null;
        java.lang.String viewModelDetailsMaxSpeed = null;
        java.lang.String viewModelDetailsAverageSpeed = null;
        java.lang.String viewModelDetailsDistance = null;
        java.lang.String viewModelDetailsDistractedDrivingDuration = null;
        java.lang.String viewModelDetailsDistractedIsTrueDistractedDistracte = null;
        android.graphics.drawable.Drawable viewModelDetailsDistractedIsTrueViewModelDetailsDistractedIconDRAWABLETrDefault = null;
        java.lang.CharSequence viewModelDetailsStartTime = null;
        java.lang.String viewModelDetailsDuration = null;
        java.lang.String viewModelDetailsDate = null;
        java.lang.CharSequence viewModelDetailsEndTime = null;
        com.cyrano.sense.trips.data.TripScoreSummary viewModelDetailsScoreSummary = null;
        int viewModelDetailsContentVisibility = 0;
        int viewModelDetailsDistractedIsTrueColorRed1ColorTeal = 0;

        // Mask 0x61 combines visibilityState (0x1), the view model (0x20) and full invalidation
        // (0x40). The masks below follow the same pattern, each with its own field bit.
        if ((dirtyFlags & 0x61L) != 0) {

                androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityState = null;
                if (viewModel != null) {
                    // read viewModel.visibilityState
                    viewModelVisibilityState = viewModel.getVisibilityState();
                }
                // Registration runs even for a null LiveData, so an observer left on a previous
                // view model's LiveData is removed. safeUnbox then turns a missing value into 0.
                updateLiveDataRegistration(0, viewModelVisibilityState);

                // read viewModel.visibilityState.getValue()
                viewModelVisibilityStateGetValue = safeUnbox(viewModelVisibilityState != null ? viewModelVisibilityState.getValue() : null);
        }
        // safeUnbox turns a null Boolean into false, so an unset isLoading yields View.GONE for
        // the loading overlay.
        if ((dirtyFlags & 0x62L) != 0) {

                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);

                // read viewModel.isLoading().getValue()
                viewModelIsLoadingGetValue = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);

                // The 0x800 and 0x1000 bits only record the chosen branch in the local copy; they
                // are never written back to mDirtyFlags.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The UiState is passed on unchanged, including null when there is no view model or no
        // value yet.
        if ((dirtyFlags & 0x64L) != 0) {

                androidx.lifecycle.LiveData<app.viewstate.UiState> viewModelUiState = null;
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                updateLiveDataRegistration(2, viewModelUiState);

                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }
        }
        // The share listener is read directly rather than observed. It updates only when the view
        // model is replaced, invalidateAll runs, or the view model reports a whole-object change
        // (0x20).
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shareClickListener
                    viewModelShareClickListener = viewModel.getShareClickListener();
                }
        }
        // When details or its value is null, every detail string stays null and isDistracted stays
        // false. The views then show the undistracted text, icon and teal color, with empty item
        // values.
        if ((dirtyFlags & 0x68L) != 0) {

                androidx.lifecycle.LiveData<com.cyrano.sense.trips.data.TripDetailLayout> viewModelDetails = null;
                if (viewModel != null) {
                    // read viewModel.details
                    viewModelDetails = viewModel.getDetails();
                }
                updateLiveDataRegistration(3, viewModelDetails);

                if (viewModelDetails != null) {
                    // read viewModel.details.getValue()
                    viewModelDetailsGetValue = viewModelDetails.getValue();
                }

                // read viewModel.details.getValue().isDistracted()
                boolean viewModelDetailsDistractedGetValueIsDistracted = false;
                if (viewModelDetailsGetValue != null) {
                    // read viewModel.details.getValue().getMaxSpeed()
                    viewModelDetailsMaxSpeed = viewModelDetailsGetValue.getMaxSpeed();
                    // read viewModel.details.getValue().getAverageSpeed()
                    viewModelDetailsAverageSpeed = viewModelDetailsGetValue.getAverageSpeed();
                    // read viewModel.details.getValue().getDistance()
                    viewModelDetailsDistance = viewModelDetailsGetValue.getDistance();
                    // read viewModel.details.getValue().getDistractedDrivingDuration()
                    viewModelDetailsDistractedDrivingDuration = viewModelDetailsGetValue.getDistractedDrivingDuration();
                    // This flag selects all three resources below: the label string, the icon
                    // drawable and the text color.
                    viewModelDetailsDistractedGetValueIsDistracted = viewModelDetailsGetValue.isDistracted();
                    // read viewModel.details.getValue().getContentVisibility()
                    viewModelDetailsContentVisibility = viewModelDetailsGetValue.getEventsMapVisibility();
                    // read viewModel.details.getValue().getStartTime()
                    viewModelDetailsStartTime = viewModelDetailsGetValue.getStartTime();
                    // read viewModel.details.getValue().getDuration()
                    viewModelDetailsDuration = viewModelDetailsGetValue.getDuration();
                    // read viewModel.details.getValue().getDate()
                    viewModelDetailsDate = viewModelDetailsGetValue.getDate();
                    // read viewModel.details.getValue().getEndTime()
                    viewModelDetailsEndTime = viewModelDetailsGetValue.getEndTime();
                    // read viewModel.details.getValue().getScoreSummary()
                    viewModelDetailsScoreSummary = viewModelDetailsGetValue.getTripScoreSummary();
                }

                // Like the isLoading branch bits, 0x80 to 0x4000 only mark the chosen branch in
                // the local copy.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelDetailsDistractedGetValueIsDistracted) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.details.getValue().isDistracted() ? @string/distracted : @string/undistracted
                viewModelDetailsDistractedIsTrueDistractedDistracte = ((viewModelDetailsDistractedGetValueIsDistracted) ? (mboundView9.getResources().getString(R.string.distracted)) : (mboundView9.getResources().getString(R.string.undistracted)));
                // read viewModel.details.getValue().isDistracted() ? @drawable/ic_distracted : @drawable/ic_undistracted
                viewModelDetailsDistractedIsTrueViewModelDetailsDistractedIconDRAWABLETrDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), ((viewModelDetailsDistractedGetValueIsDistracted) ? (R.drawable.ic_distracted) : (R.drawable.ic_undistracted)));
                // read viewModel.details.getValue().isDistracted() ? @color/red1 : @color/teal
                viewModelDetailsDistractedIsTrueColorRed1ColorTeal = ((viewModelDetailsDistractedGetValueIsDistracted) ? (getColorFromResource(mboundView9, R.color.red1)) : (getColorFromResource(mboundView9, R.color.teal)));
        }
        // loadStateOrdinal is used as a child index of contentAnimator; a null value unboxes to 0,
        // the first child.
        if ((dirtyFlags & 0x70L) != 0) {

                androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoadStateOrdinal = null;
                if (viewModel != null) {
                    // read viewModel.loadStateOrdinal
                    viewModelLoadStateOrdinal = viewModel.getLoadStateOrdinal();
                }
                updateLiveDataRegistration(4, viewModelLoadStateOrdinal);

                // read viewModel.loadStateOrdinal.getValue()
                viewModelLoadStateOrdinalGetValue = safeUnbox(viewModelLoadStateOrdinal != null ? viewModelLoadStateOrdinal.getValue() : null);
        }
        // One-time wiring of listeners, item labels, toolbar state and the action title. Only 0x40
        // selects it, and in this class only invalidateAll sets 0x40, so a new view model does not
        // re-run it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.divider.setOnClickListener(mCallback44);
            this.mboundView6.setOnClickListener(mCallback45);
            this.actionButton.setOnClickListener(mCallback47);
            this.routeInfoFirst.setItemName(R.string.average_speed);
            this.routeInfoSecond.setItemName(R.string.distance);
            this.routeInfoThird.setItemName(R.string.distracted_time);
            this.routeInfoFourth.setItemName(R.string.max_speed);
            this.routeInfoFifth.setItemName(R.string.travel_time);
            this.toolbar.setNavigationIconState(1);
            this.toolbar.setNavigationOnClickListener(mCallback43);
            {
                // The title is read through scoreSummary's own resources.
                java.lang.String localeNotifyShowEventsOnMap = scoreSummary.getResources().getString(R.string.show_events_on_map);
                this.scoreSummary.setActionItemTitle(localeNotifyShowEventsOnMap);
            }
        }
        // Views are written only after every group has been computed. contentAnimator gets its
        // child index here, before its visibility is set from the details below.
        if ((dirtyFlags & 0x70L) != 0) {

            this.contentAnimator.setDisplayedChild(viewModelLoadStateOrdinalGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // contentVisibility must be one of the View visibility constants. When details is null
            // it is 0 (VISIBLE), and the same value also applies to bottomSpace.
            this.contentAnimator.setVisibility(viewModelDetailsContentVisibility);
            // The drawable was loaded through AppCompatResources, which also inflates vector icons
            // on older API levels, using mboundView8's context.
            app.ui.attrs.BindingAdapters.setIconDrawable(this.mboundView8, viewModelDetailsDistractedIsTrueViewModelDetailsDistractedIconDRAWABLETrDefault, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDetailsDistractedIsTrueDistractedDistracte);
            this.mboundView9.setTextColor(viewModelDetailsDistractedIsTrueColorRed1ColorTeal);
            this.routeInfoFirst.setItemValue(viewModelDetailsAverageSpeed);
            this.routeInfoSecond.setItemValue(viewModelDetailsDistance);
            this.routeInfoThird.setItemValue(viewModelDetailsDistractedDrivingDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelDetailsEndTime);
            this.routeInfoFourth.setItemValue(viewModelDetailsMaxSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costText, viewModelDetailsStartTime);
            this.routeInfoFifth.setItemValue(viewModelDetailsDuration);
            // bottomSpace takes the same events-map visibility as contentAnimator, so both show or
            // hide together.
            this.bottomSpace.setVisibility(viewModelDetailsContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, viewModelDetailsDate);
            this.scoreSummary.setSummarySubject(viewModelDetailsScoreSummary);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // VISIBLE while loading and GONE otherwise, so the overlay takes no space when idle.
            this.mboundView19.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives the unboxed Integer, which is 0 when visibilityState has no value.
            this.scoreSummary.setActionItemVisibility(viewModelVisibilityStateGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.scoreSummary.setOnActionItemClickListener(viewModelShareClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null state is passed through, so stateDisplay must handle it.
            this.stateDisplay.setUiState(viewModelUiStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the ClickListener constructors: 1 is toolbar navigation, 2 the
        // divider, 3 mboundView6 and 4 actionButton. Any other id falls through and is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.di.viewmodel.TripDetailViewModel viewModel = mViewModel;



                // With no view model set, the click does nothing rather than throwing a
                // NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDividerClick();
                }
                break;
            }
            // Source 4 comes from actionButton.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.di.viewmodel.TripDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOverlayButtonClick();
                }
                break;
            }
            // Source 3, from mboundView6, calls the same handler as the divider.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.di.viewmodel.TripDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDividerClick();
                }
                break;
            }
            // Source 1 comes from the toolbar's navigation icon.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.di.viewmodel.TripDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNavigationClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
