/*
 * Binds a layout of a title, a subtitle and a rating bar that is inflated from several root views
 * and has no variables. After the constructor maps the three views and clears their tags, each
 * binding pass only resets mDirtyFlags, so the views keep whatever the caller sets on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.views.CyranoRatingBar;

public class RatingBindingImpl extends TripScoreSummaryBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1L: full rebind pending
    private long mDirtyFlags = -1L;

    public RatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private RatingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // bindings[0] is the title, bindings[2] the subtitle and bindings[1] the rating bar; these
        // casts must stay in the order of the superclass constructor's parameters.
        super(bindingComponent, roots[0]
            , 0
            , (TextView) bindings[0]
            , (TextView) bindings[2]
            , (CyranoRatingBar) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(roots);
        // Sets the full-rebind bit and requests a pass, which here only clears the flag so
        // hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
