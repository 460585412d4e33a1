/*
 * Binds the trip list screen to a TripListFragmentViewModel. The view model's LiveData drive the
 * ViewAnimator's displayed child, the paged trip list in the RecyclerView, the swipe-refresh
 * spinner and the visibility of an included progress-bar layout. Setting the view model or a
 * change in any observed LiveData only ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings later snapshots and clears those bits and touches only the views behind the set
 * bits. A swipe comes back through onRefreshRequested, and the view model's retry listener is
 * attached to both error views. The included progress-bar binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.attrs.BindingAdapters;
import app.databinding2.NotClickableLayoutBinding;
import app.ui.listeners.RefreshListener;

public class TripListFragmentBinding extends TripListFragmentBinding2 implements RefreshListener.RefreshCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves eleven binding slots. Slot 0, the root, hosts the included layout_progress_bar,
        // whose binding is stored in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_bar"},
            new int[] {8},
            new int[] {com.services.onlia.sense.R.layout.layout_progress_bar});
        // These views have ids but no expressions. mapBindings puts them in slots 9 and 10, and
        // the constructor passes them on as the app bar and the collapsing toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.services.onlia.sense.R.id.appBar, 9);
        sViewsWithIds.put(com.services.onlia.sense.R.id.collapsingToolbarLayout, 10);
    }
    @NonNull
    private final android.widget.ViewAnimator stateAnimator;
    @NonNull
    private final com.cyrano.androidcore.customview.LightAdvanceInfoView emptyHistoryView;
    @NonNull
    private final com.cyrano.androidcore.customview.LightAdvanceInfoView serverErrorView;
    @NonNull
    private final com.cyrano.androidcore.customview.LightAdvanceInfoView noInternetView;
    /**
     * Created once in the constructor and attached to swipeRefresh only on the 0x40 pass; it
     * reports back through onRefreshRequested.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * mapBindings walks the inflated tree and returns the 11-entry array that the private
     * constructor casts into typed fields. The count must cover the highest slot used, which is
     * 10.
     */
    public TripListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 6 gives one slot to each observable id from 0 to 5 that onFieldChange
     * handles.
     */
    private TripListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (NotClickableLayoutBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
            );
        // Each bound view's tag is reset once mapBindings has used the tags to locate it.
        this.coordinatorLayout.setTag(null);
        this.stateAnimator = (android.widget.ViewAnimator) bindings[3];
        this.stateAnimator.setTag(null);
        this.emptyHistoryView = (com.cyrano.androidcore.customview.LightAdvanceInfoView) bindings[5];
        this.emptyHistoryView.setTag(null);
        this.serverErrorView = (com.cyrano.androidcore.customview.LightAdvanceInfoView) bindings[6];
        this.serverErrorView.setTag(null);
        this.noInternetView = (com.cyrano.androidcore.customview.LightAdvanceInfoView) bindings[7];
        this.noInternetView.setTag(null);
        // Registers the included binding as contained so that it is managed with this one. Its
        // pending work then runs through executeBindingsOn at the end of every pass.
        setContainedBinding(this.contentStatus);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        // Tags the root with this binding object so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // The listener is built with id 1, but onRefreshRequested never reads that id because this
        // is the only refresh listener.
        refreshListener = new RefreshListener(this, 1);
        // Replaces the all-ones starting flags with 0x40 alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 alone is enough for a full pass. Every read mask in executeBindings
                // (0x62, 0x64, 0x68, 0x70 and 0x60) contains 0x40, and 0x40 also gates the
                // one-time setup of resources and listeners.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included binding as well, so a full refresh also reaches the
        // progress-bar layout.
        contentStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 143 is routed to setViewModel, and any other id returns false. An
        // object of the wrong type for id 143 throws ClassCastException at the cast.
        if (143 == variableId) {
            setViewModel((com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel ViewModel) {
        // Observes the new view model under local id 5, so that its own change notifications reach
        // onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every LiveData getter and the retry listener,
            // because each of the masks 0x62, 0x64, 0x68, 0x70 and 0x60 contains it.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that id 143 changed, then schedules executeBindings.
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner, so its LiveData-driven bindings
        // follow the same lifecycle.
        contentStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id each object was registered under. Id 0 is the included
        // progress-bar binding, ids 1 to 4 are the LiveData registered in executeBindings, and id
        // 5 is the view model. An unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((NotClickableLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTripList((androidx.lifecycle.LiveData<androidx.paging.PagedList<app.data.trip.Trip2>>) object, fieldId);
            case 3 :
                return onChangeViewState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeProgressVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(NotClickableLayoutBinding ProgressBar, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Bit 0x1 is in none of the read masks, so a pass
        // caused only by it just runs executeBindingsOn for the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> Refreshing, int fieldId) {
        // For the loading-state LiveData, fieldId 0 sets bit 0x2, which appears only in mask 0x62
        // and so refreshes only the swipe spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTripList(androidx.lifecycle.LiveData<androidx.paging.PagedList<app.data.trip.Trip2>> TripList, int fieldId) {
        // For the trip-list LiveData, fieldId 0 sets bit 0x4, which appears only in mask 0x64 and
        // so re-submits only the paged list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewState(androidx.lifecycle.LiveData<java.lang.Integer> ViewState, int fieldId) {
        // For the UI-state LiveData, fieldId 0 sets bit 0x8, which appears only in mask 0x68 and
        // so changes only the ViewAnimator's displayed child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ProgressVisibility, int fieldId) {
        // For the progress-visibility LiveData, fieldId 0 sets bit 0x10, which appears only in
        // mask 0x70 and so changes only the included layout's root visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel ViewModel, int fieldId) {
        // A notification from the view model object sets 0x20, the same bit setViewModel sets, so
        // every getter is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Changes that arrive while views are being
        // updated then set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false or 0, and the views receive those values whenever the
        // view model or a LiveData value is missing.
        java.lang.Boolean viewModelLoadingStateGetValue = null;
        boolean viewModelLoadingStateGetValueBoxed = false;
        com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel viewModel = mViewModel;
        int viewModelProgressVisibilityGetValueBoxed = 0;
        java.lang.Integer viewModelProgressVisibilityGetValue = null;
        android.view.View.OnClickListener viewModelRetryClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelUiStateValue = null;
        androidx.paging.PagedList<app.data.trip.Trip2> viewModelTripsGetValue = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<app.data.trip.Trip2>> viewModelTrips = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;
        int viewModelUiStateValueGetValueBoxed = 0;
        java.lang.Integer viewModelUiStateValueGetValue = null;

        // Mask 0x7e covers bits 1 to 6, so a pass set off only by bit 0x1 skips every read.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Worked example: after a loading-state change dirtyFlags is 0x2. Then 0x2 & 0x62 is
            // nonzero and this block runs, while the tests against 0x64, 0x68, 0x70 and 0x60 all
            // give zero, so only the spinner is touched.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadingState()
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    // Registration runs on every pass that re-reads this getter, so a replaced
                    // view model moves the observer under local id 1 to its LiveData.
                    updateLiveDataRegistration(1, viewModelLoadingState);


                    // A LiveData with no value yet gives null here, and safeUnbox then turns null
                    // into false, so the spinner stops.
                    if (viewModelLoadingState != null) {
                        // read viewModel.getLoadingState().getValue()
                        viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoadingState().getValue())
                    viewModelLoadingStateGetValueBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTrips()
                        viewModelTrips = viewModel.getTrips();
                    }
                    // Registered under local id 2, which onFieldChange maps back to bit 0x4.
                    updateLiveDataRegistration(2, viewModelTrips);


                    // The PagedList can stay null; it is passed on unchanged to
                    // BindingAdapters.setPagedList.
                    if (viewModelTrips != null) {
                        // read viewModel.getTrips().getValue()
                        viewModelTripsGetValue = viewModelTrips.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUiStateValue()
                        viewModelUiStateValue = viewModel.getUiStateValue();
                    }
                    // Registered under local id 3, which onFieldChange maps back to bit 0x8.
                    updateLiveDataRegistration(3, viewModelUiStateValue);


                    // The safeUnbox call below maps a null state to 0, and the ViewAnimator then
                    // shows child 0.
                    if (viewModelUiStateValue != null) {
                        // read viewModel.getUiStateValue().getValue()
                        viewModelUiStateValueGetValue = viewModelUiStateValue.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUiStateValue().getValue())
                    viewModelUiStateValueGetValueBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiStateValueGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgressVisibility()
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    // Registered under local id 4, which onFieldChange maps back to bit 0x10.
                    updateLiveDataRegistration(4, viewModelProgressVisibility);


                    // A null visibility unboxes to 0, which is View.VISIBLE, so the progress
                    // layout is shown until a value is posted.
                    if (viewModelProgressVisibility != null) {
                        // read viewModel.getProgressVisibility().getValue()
                        viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getProgressVisibility().getValue())
                    viewModelProgressVisibilityGetValueBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
            }
            // The retry listener comes from a plain getter rather than LiveData, so it is re-read
            // only when the view model is replaced or on a full pass.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getRetryClickListener()
                        viewModelRetryClickListener = viewModel.getRetryClickListener();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The view model's integer state is used directly as the ViewAnimator's child index.
            this.stateAnimator.setDisplayedChild(viewModelUiStateValueGetValueBoxed);
        }
        // Runs only after invalidateAll, the only place that sets 0x40. Fixed drawables and
        // strings are loaded once into the empty-history, server-error and no-internet views.
        if ((dirtyFlags & 0x40L) != 0) {

            this.emptyHistoryView.setImageResource(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emptyHistoryView.getContext(), com.services.onlia.sense.R.drawable.ic_trip_none));this.emptyHistoryView.setSubtitleResource(this.emptyHistoryView.getResources().getString(com.services.onlia.sense.R.string.trip_empty_history_text));this.emptyHistoryView.setTitleResource(this.emptyHistoryView.getResources().getString(com.services.onlia.sense.R.string.trip_empty_history));this.serverErrorView.setImageResource(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.serverErrorView.getContext(), com.services.onlia.sense.R.drawable.ic_error));this.serverErrorView.setSubtitleResource(this.serverErrorView.getResources().getString(com.services.onlia.sense.R.string.connection_to_server_failed_subtitle));this.serverErrorView.setTitleResource(this.serverErrorView.getResources().getString(com.services.onlia.sense.R.string.connection_to_server_failed_title));this.noInternetView.setImageResource(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.noInternetView.getContext(), com.services.onlia.sense.R.drawable.ic_no_internet));this.noInternetView.setSubtitleResource(this.noInternetView.getResources().getString(com.services.onlia.sense.R.string.no_internet_connection_error_subtitle));this.noInternetView.setTitleResource(this.noInternetView.getResources().getString(com.services.onlia.sense.R.string.no_internet_connection_error_title));
            // The refresh listener is attached once, not on each view-model change, because
            // onRefreshRequested reads whichever view model is current at swipe time.
            this.swipeRefresh.setOnRefreshListener(refreshListener);
            this.toolbar.setNavigationIconState(1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Sets the visibility of the included layout's root view, not of a view owned directly
            // by this binding.
            this.contentStatus.getRoot().setVisibility(viewModelProgressVisibilityGetValueBoxed);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The RecyclerView receives the list through the BindingAdapters helper, including
            // null when the view model or its value is absent.
            BindingAdapters.setPagedList(this.recyclerView, viewModelTripsGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Receives false when the loading state has no value, because of the safeUnbox call
            // above.
            this.swipeRefresh.setRefreshing(viewModelLoadingStateGetValueBoxed);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both error views share the view model's retry listener, and both receive null when
            // there is no view model.
            this.serverErrorView.setOnClickListener(viewModelRetryClickListener);
            this.noInternetView.setOnClickListener(viewModelRetryClickListener);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // views are updated.
        executeBindingsOn(contentStatus);
    }

    @Override
    public final void onRefreshRequested(int casesFlag) {
        // localize variables for thread safety
        com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the swipe does nothing, and casesFlag is never consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSwipeToRefresh();
        }
    }
    /**
     * Starts with every bit set so that pending work is reported from construction; invalidateAll
     * in the constructor then narrows it to 0x40. After construction it is changed only inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.getLoadingState()
        flag 2 (0x4L): viewModel.getTrips()
        flag 3 (0x8L): viewModel.getUiStateValue()
        flag 4 (0x10L): viewModel.getProgressVisibility()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
