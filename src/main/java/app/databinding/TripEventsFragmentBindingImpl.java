/*
 * Binds a TripEventsViewModel to the trip events screen: the animator, bottom sheets, toolbar,
 * title, selected-event item and state display. Each changed property sets a bit in mDirtyFlags,
 * and executeBindings reads only the getters whose bits are set before pushing the values into the
 * views. Change notifications reach onFieldChange from the view model itself through slot 1, or
 * from the UI state LiveData it exposes through slot 0. Each notification sets a bit and returns
 * true so a rebind is scheduled. Clicks on the toolbar navigation and the content container come
 * back through onItemClicked, which forwards them to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.attrs.BindingAdapters;
import app.ui.listeners.ClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.views.trips.TripEventItemView;
import com.services.onlia.sense.R;
import app.di.viewmodel.TripEventsViewModel;
import app.viewstate.UiState;

/**
 * Implements ClickCallback so both click listeners route through one onItemClicked method, keyed
 * by an integer id.
 */
public class TripEventsFragmentBindingImpl extends FragmentTripDetailEventsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions, so mapBindings places them at slots 9
     * to 12 of the bindings array, where the constructor passes them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mapContainer, 9);
        sViewsWithIds.put(R.id.uiStateContentView, 10);
        sViewsWithIds.put(R.id.eventTypesRecyclerView, 11);
        sViewsWithIds.put(R.id.eventsRecyclerView, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TripEventItemView mboundView8;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated tree once and collects 13 views into an array, indexed as the
     * private constructor expects.
     */
    public TripEventsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TripEventsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the UI state LiveData and slot
        // 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ViewAnimator) bindings[6]
            , (FrameLayout) bindings[7]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[12]
            , (FrameLayout) bindings[9]
            , (NaviIconToolbar) bindings[1]
            , (TextView) bindings[2]
            , (CoordinatorLayout) bindings[10]
            , (ViewStateDisplay) bindings[3]
            );
        // The layout tags only serve to locate views during mapBindings; clearing them leaves each
        // view's tag free for other uses.
        this.animator.setTag(null);
        this.contentContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TripEventItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        this.stateDisplay.setTag(null);
        // setRootTag records this binding on the root view so the binding can be found from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback17 = new ClickListener(this, 2);
        mCallback18 = new ClickListener(this, 1);
        // Replaces the all-ones initial mask with the full-rebind bit only, so the first
        // executeBindings runs every block, including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2000 alone is enough because every bit test in executeBindings
                // includes that bit.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same monitor as the writers, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 143 belongs to this layout; any other id returns false so the caller
        // knows the variable was not taken.
        if (143 == variableId) {
            setUiState((TripEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable TripEventsViewModel uiState) {
        // Registering in slot 1 before storing makes later notifications from this view model
        // reach onFieldChange as localFieldId 1; a new object replaces the previous registration.
        updateRegistration(1, uiState);
        this.mUiState = uiState;
        synchronized(this) {
            // Bit 0x2 is in every mask except the listener block's, so a new view model re-reads
            // all getters and rebinds all data-driven views on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding that the variable changed;
        // requestRebind then schedules executeBindings rather than running it inline.
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed object, 0 for the LiveData and 1 for the view model; any
        // other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiStateGetValue((LiveData<UiState>) object, fieldId);
            case 1 :
                return onChangeUiState((TripEventsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiStateGetValue(LiveData<UiState> uiStateGetValue, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the LiveData value changed; only the state display depends
            // on it, through the 0x2003 mask.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUiState(TripEventsViewModel uiState, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole view model reported a change, which marks it fully dirty
            // just as setUiState does.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Each remaining case maps one property id to its own bit so only bindings that read
            // that property run. For example, id 85 sets 0x10, which matches only the 0x2012
            // tests, so getEmptyVisibility is re-read and applied to the bottom container alone.
            case 125: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 85: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    public final void onItemClicked(int __internalId, View viewResource) {
        // 1: toolbar navigation, 2: content container
        if (__internalId == 1) {
            // Reads the view model at click time rather than when the listener was built, so a
            // view model set later still receives the click; with no view model the click does
            // nothing.
            TripEventsViewModel uiState = mUiState;
            if (uiState != null) {
                uiState.handleBack();
            }
        } else if (__internalId == 2) {
            TripEventsViewModel uiState = mUiState;
            if (uiState != null) {
                uiState.focusSelectedEvent();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the mask under the lock means a change arriving while bindings
        // run sets fresh bits and triggers another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UiState uiStateGetValue = null;
        TripEventsViewModel uiState = mUiState;
        int uiStateEmptyVisibility = 0;
        boolean uiStateIsSheetSuppressed = false;
        int uiStateEventTypeName = 0;
        int uiStateTitleRes = 0;
        LiveData<UiState> uiStateGetUiState = null;
        BottomSheetBehavior.BottomSheetCallback uiStateHideSheetCallback = null;
        BottomSheetBehavior.BottomSheetCallback uiStateEventsSheetCallback = null;
        String uiStateCreatedTimeJavaLangString = null;
        int uiStateSelectedEventLabel = 0;
        int uiStateSheetState = 0;
        int uiStateBottomSheetStateInt = 0;
        int uiStateViewModeIndex = 0;
        int uiStateSelectedEventIcon = 0;
        int uiStateIconVisibility = 0;

        // 0x3fff covers every bit from 0x1 to 0x2000, so the getter reads are skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // The UI state is read when the LiveData changed (0x1), the view model changed (0x2)
            // or on a full rebind (0x2000).
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (uiState != null) {
                        // read uiState.getUiState()
                        uiStateGetUiState = uiState.getUiState();
                    }
                    // Called even when the view model is null, so the slot-0 observation always
                    // follows the current view model's LiveData, and a null clears the old one.
                    updateLiveDataRegistration(0, uiStateGetUiState);


                if (uiStateGetUiState != null) {
                    // read uiState.getUiState().getValue()
                    uiStateGetValue = uiStateGetUiState.getValue();
                }
            }
            // Each block reads its getters only when its property bit, 0x2 or 0x2000 is set; the
            // same mask guards the matching view update below, so a value is read only when it
            // will be applied.
            if ((dirtyFlags & 0x200aL) != 0) {

                    if (uiState != null) {
                        // read uiState.isSheetSuppressed()
                        uiStateIsSheetSuppressed = uiState.isSheetSuppressed();
                    }
            }
            // 0x3002 adds bit 0x1000, set by property id 26, so a change with that id re-reads
            // only the selected event type name.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (uiState != null) {
                        // read uiState.getSelectedEventTypeName()
                        uiStateEventTypeName = uiState.getSelectedEventTypeName();
                    }
            }
            // 0x2c02 joins bits 0x400 and 0x800 (property ids 24 and 25) because the created time
            // and label feed one bindTimeSeverity call and must be read together.
            if ((dirtyFlags & 0x2c02L) != 0) {

                    if (uiState != null) {
                        // read uiState.getCreatedTime()
                        uiStateCreatedTimeJavaLangString = uiState.getCreatedTime();
                        // read uiState.getSelectedEventLabel()
                        uiStateSelectedEventLabel = uiState.getSelectedEventLabel();
                    }
            }
            if ((dirtyFlags & 0x2202L) != 0) {

                    if (uiState != null) {
                        // read uiState.getSelectedEventIcon()
                        uiStateSelectedEventIcon = uiState.getSelectedEventIcon();
                    }
            }
            // Both sheet callbacks depend only on the view model as a whole, so no single property
            // id refreshes them.
            if ((dirtyFlags & 0x2002L) != 0) {

                    if (uiState != null) {
                        // read uiState.getHideSheetCallback()
                        uiStateHideSheetCallback = uiState.getHideSheetCallback();
                        // read uiState.getEventsSheetCallback()
                        uiStateEventsSheetCallback = uiState.getEventsSheetCallback();
                    }
            }
            if ((dirtyFlags & 0x2102L) != 0) {

                    if (uiState != null) {
                        // read uiState.getBottomSheetState()
                        uiStateBottomSheetStateInt = uiState.getBottomSheetState();
                    }
            }
            if ((dirtyFlags & 0x2006L) != 0) {

                    if (uiState != null) {
                        // read uiState.getTitleRes()
                        uiStateTitleRes = uiState.getTitleRes();
                    }
            }
            if ((dirtyFlags & 0x2012L) != 0) {

                    if (uiState != null) {
                        // read uiState.getEmptyVisibility()
                        uiStateEmptyVisibility = uiState.getEmptyVisibility();
                    }
            }
            if ((dirtyFlags & 0x2082L) != 0) {

                    if (uiState != null) {
                        // read uiState.getViewModeIndex()
                        uiStateViewModeIndex = uiState.getViewModeIndex();
                    }
            }
            if ((dirtyFlags & 0x2022L) != 0) {

                    if (uiState != null) {
                        // read uiState.getSheetState()
                        uiStateSheetState = uiState.getSheetState();
                    }
            }
            if ((dirtyFlags & 0x2042L) != 0) {

                    if (uiState != null) {
                        // read uiState.getIconVisibility()
                        uiStateIconVisibility = uiState.getIconVisibility();
                    }
            }
        }
        // View updates run after all reads, each behind the same mask that controlled reading its
        // value.
        if ((dirtyFlags & 0x2082L) != 0) {

            this.animator.setDisplayedChild(uiStateViewModeIndex);
        }
        if ((dirtyFlags & 0x2002L) != 0) {

            // contentContainer and bottomContainer each get their own callback and sheet state, so
            // their bottom sheet behaviours are driven separately.
            BindingAdapters.setBottomSheetCallback(this.contentContainer, uiStateHideSheetCallback);
            BindingAdapters.setBottomSheetCallback(this.bottomContainer, uiStateEventsSheetCallback);
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            BindingAdapters.setBottomSheetState(this.contentContainer, uiStateBottomSheetStateInt);
        }
        // Runs only on a full rebind: the listeners and the navigation icon state do not depend on
        // view-model data, so setting them once is enough.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.contentContainer.setOnClickListener(mCallback17);
            this.toolbar.setNavigationIconState(1);
            this.toolbar.setNavigationOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x200aL) != 0) {

            BindingAdapters.setSheetSuppressed(this.bottomContainer, uiStateIsSheetSuppressed);
        }
        if ((dirtyFlags & 0x2012L) != 0) {

            BindingAdapters.bindVisibility(this.bottomContainer, uiStateEmptyVisibility);
        }
        if ((dirtyFlags & 0x2022L) != 0) {

            BindingAdapters.setBottomSheetState(this.bottomContainer, uiStateSheetState);
        }
        if ((dirtyFlags & 0x2042L) != 0) {

            this.mboundView5.setVisibility(uiStateIconVisibility);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            this.mboundView8.setIcon(uiStateSelectedEventIcon);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mboundView8.setTitle(uiStateEventTypeName);
        }
        if ((dirtyFlags & 0x2c02L) != 0) {

            TripEventItemView.bindTimeSeverity(this.mboundView8, uiStateCreatedTimeJavaLangString, uiStateSelectedEventLabel);
        }
        if ((dirtyFlags & 0x2006L) != 0) {

            this.titleView.setText(uiStateTitleRes);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            // Receives null when the view model, its LiveData or the LiveData's value is missing.
            this.stateDisplay.setUiState(uiStateGetValue);
        }
    }
    // dirty flags: 0x1 uiState.getUiState(), 0x2 uiState, 0x4-0x1000 its properties, 0x2000 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
