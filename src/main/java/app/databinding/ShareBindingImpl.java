/*
 * Binds a TripShareViewModel to the trip share card, using the LiveData from getVisibilityState to
 * show or hide the share icon, divider and date text together. setShareState registers the model
 * in observer slot 0. executeBindings fetches the LiveData and registers it in slot 1, so a change
 * to either the model or the LiveData sets a dirty bit through onFieldChange and leads to another
 * pass. Views listed in sViewsWithIds are found by id rather than by tag, and the bindings never
 * touch them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.di.viewmodel.TripShareViewModel;
import com.cyrano.androidcore.customview.NotClickableConstraintLayout;
import com.services.onlia.sense.R;

public class ShareBindingImpl extends TripDetailShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 through 10 of the bindings array, for views that have an id but
        // no binding expression; slots 0 to 3 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.shareTitle, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.moreShareGuideline, 7);
        sViewsWithIds.put(R.id.moreImage, 8);
        sViewsWithIds.put(R.id.moreShare, 9);
        sViewsWithIds.put(R.id.moreSelectable, 10);
    }
    @NonNull
    private final NotClickableConstraintLayout rootLayout;

    // 0x1L: shareState, 0x2L: shareState visibility, 0x4L: full rebind pending
    private long mDirtyFlags = -1L;

    public ShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, three bound views and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for the view model and slot 1 for its visibility
        // LiveData.
        super(bindingComponent, root, 2
            , (Barrier) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            , (View) bindings[10]
            , (TextView) bindings[9]
            , (Guideline) bindings[7]
            , (TextView) bindings[5]
            );
        this.shareIcon.setTag(null);
        this.divider.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (NotClickableConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (143 == variableId) {
            setShareState((TripShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareState(@Nullable TripShareViewModel ShareState) {
        // updateRegistration drops the observer on the previous model and attaches one to the new
        // model before the field is replaced.
        updateRegistration(0, ShareState);
        this.shareState = ShareState;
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
                // Local field 0 is the model and 1 is the LiveData; in each handler only fieldId 0
                // sets a dirty bit and returns true, and any other id returns false and schedules
                // nothing.
                return onModelChanged((TripShareViewModel) object, fieldId);
            case 1 :
                return onDataChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(TripShareViewModel ShareState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDataChanged(LiveData<Integer> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        TripShareViewModel shareState = this.shareState;
        int visibility = 0;

        // Mask 0x7 covers every bit, so any change re-reads the LiveData and re-registers it; a
        // null model passes null to updateLiveDataRegistration, which detaches the previously
        // observed LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<Integer> data = null;
                if (shareState != null) {
                    data = shareState.getVisibilityState();
                }
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a null LiveData or a null value into 0, which is View.VISIBLE,
                // so the three views stay shown until a visibility value arrives.
                visibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.shareIcon.setVisibility(visibility);
            this.divider.setVisibility(visibility);
            this.dateText.setVisibility(visibility);
        }
    }
}
