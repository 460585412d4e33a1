/*
 * Binds a single TripItemViewModel onto a TripEventItemView, which is itself the layout root, so
 * there are no child view slots. onFieldChange routes each observable property change to one bit
 * in mDirtyFlags. executeBindings takes those bits and re-reads and reapplies only the values
 * whose masks they hit. Bit 0x1 (a new view model) and bit 0x20 (full invalidation) lie in every
 * mask, so either one refreshes the icon, title, time severity, divider visibility and click
 * listener together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrano.sense.views.trips.TripEventItemView;

public class TripEventItemBindingImpl extends TripEventItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TripEventItemView mboundView0;
    // listeners
    private OnClickListenerImpl mAppViewsTripsTripEventItemViewModelOnClickAndroidViewViewOnClickListener;

    public TripEventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has one slot, the root view. No ids are mapped because no child views
        // are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TripEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for observing the trip event.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (TripEventItemView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 belongs to every mask in executeBindings, so the next pass reapplies
                // everything.
                mDirtyFlags = 0x20L;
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
        // Only variable id 143 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (143 == variableId) {
            setTripEvent((app.di.viewmodel.TripItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTripEvent(@Nullable app.di.viewmodel.TripItemViewModel TripEvent) {
        // Observes the new trip event as local field 0 and replaces any earlier registration in
        // that slot.
        updateRegistration(0, TripEvent);
        this.tripEvent = TripEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTripEvent((app.di.viewmodel.TripItemViewModel) object, fieldId);
        }
        return false;
    }
    // field ids come from the generated BR class; 0 means the whole object changed
    private boolean onChangeTripEvent(app.di.viewmodel.TripItemViewModel TripEvent, int fieldId) {
        // For example, fieldId 123 sets 0x10. In executeBindings only the 0x31 mask contains that
        // bit, so only setTitle runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // Bit 0x2 appears only in the 0x23 mask, so only the icon is re-read and reapplied.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 113) {
            // Bit 0x4 appears only in the 0x2d mask, which re-reads titleRes and subtitle and
            // calls bindTimeSeverity.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // Bit 0x8 also triggers only the 0x2d step, the same as 0x4.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // Bit 0x10 triggers only the 0x31 step, which reads statusRes.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unrecognised fieldId returns false and sets no bit, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what get applied when tripEvent is null: icon and status 0, divider
        // visibility false, subtitle null and no click listener.
        int tripEventStatusRes = 0;
        int tripEventIconRes = 0;
        boolean tripEventVisible = false;
        int tripEventTitleRes = 0;
        java.lang.String tripEventSubtitle = null;
        app.di.viewmodel.TripItemViewModel tripEvent = this.tripEvent;
        app.databinding.TripEventItemBindingImpl.OnClickListenerImpl tripEventAppViewsTripsTripEventItemViewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x3f is the union of all six bits. If none is set, every read is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x23L) != 0) {

                        if (tripEvent != null) {
                            // read tripEvent.iconRes
                            tripEventIconRes = tripEvent.getIconRes();
                        }
                }

                if ((dirtyFlags & 0x21L) != 0) {

                        if (tripEvent != null) {
                            // read tripEvent.onClick
                            if (mAppViewsTripsTripEventItemViewModelOnClickAndroidViewViewOnClickListener == null) {
                                mAppViewsTripsTripEventItemViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            // Inside this null check setValue always returns the listener itself.
                            // When tripEvent is null the local stays null, and the listener is
                            // cleared further down.
                            tripEventAppViewsTripsTripEventItemViewModelOnClickAndroidViewViewOnClickListener = mAppViewsTripsTripEventItemViewModelOnClickAndroidViewViewOnClickListener.setValue(tripEvent);
                            // read tripEvent.visible
                            tripEventVisible = tripEvent.isVisible();
                        }
                }

                if ((dirtyFlags & 0x2dL) != 0) {

                        if (tripEvent != null) {
                            // read tripEvent.titleRes
                            tripEventTitleRes = tripEvent.getTitleRes();
                            // read tripEvent.subtitle
                            tripEventSubtitle = tripEvent.getSubtitle();
                        }
                }

                if ((dirtyFlags & 0x31L) != 0) {

                        if (tripEvent != null) {
                            // read tripEvent.statusRes
                            tripEventStatusRes = tripEvent.getStatusRes();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // The listener and the divider visibility are applied together because both come from
            // the 0x21 mask.
            this.mboundView0.setOnClickListener(tripEventAppViewsTripsTripEventItemViewModelOnClickAndroidViewViewOnClickListener);
            this.mboundView0.setDividerVisibility(tripEventVisible);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView0.setIcon(tripEventIconRes);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The title is set from the statusRes value, not from titleRes.
            this.mboundView0.setTitle(tripEventStatusRes);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // The static helper gets subtitle and titleRes together, so a change to either one
            // reapplies both.
            TripEventItemView.bindTimeSeverity(this.mboundView0, tripEventSubtitle, tripEventTitleRes);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the trip event that clicks are forwarded to, replaced on each rebind through
         * setValue.
         */
        private app.di.viewmodel.TripItemViewModel value;
        public OnClickListenerImpl setValue(app.di.viewmodel.TripItemViewModel value) {
            this.value = value;
            // Returns null for a null value, so binding a null trip event clears the click
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the trip event's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripEvent
        flag 1 (0x2L): tripEvent.iconRes
        flags 2, 3 (0x4L, 0x8L): tripEvent.titleRes, tripEvent.subtitle
        flag 4 (0x10L): tripEvent.statusRes
        flag 5 (0x20L): null
    flag mapping end*/
}
