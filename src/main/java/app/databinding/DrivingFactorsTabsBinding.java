/*
 * Sets each of six tab views' icons from fixed drawable resources, once per invalidation. The
 * constructor maps the inflated view tree into an 11-slot array and hands the slots to the
 * superclass in its parameter order. It then calls invalidateAll, which sets the single dirty bit
 * and requests a rebind. executeBindings consumes that bit and loads the icons. Within this class
 * only invalidateAll sets the bit, so the icons are reloaded only after a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.monthlystats.views.DrivingFactorsTabView;
import com.services.onlia.sense.R;

public class DrivingFactorsTabsBinding extends DrivingFactorsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views reached by id take slots 7 to 10. Slots 0 to 6 hold the views the constructor
        // later untags, so these indices must not overlap them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabsContainer, 7);
        sViewsWithIds.put(R.id.descriptionContainer, 8);
        sViewsWithIds.put(R.id.factorTitle, 9);
        sViewsWithIds.put(R.id.factorText, 10);
    }
    // 0x1: initial bind of the tab icons
    private  long dirtyFlags = -1L;

    public DrivingFactorsTabsBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 11 is the slot count: the highest index used, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DrivingFactorsTabsBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 is passed first
        // and slot 0, the root LinearLayout, third.
        super(bindingComponent, root, 0
                , (DrivingFactorsTabView) bindings[1]
                , (DrivingFactorsTabView) bindings[2]
                , (LinearLayout) bindings[0]
                , (DrivingFactorsTabView) bindings[6]
                , (DrivingFactorsTabView) bindings[3]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (DrivingFactorsTabView) bindings[5]
                , (DrivingFactorsTabView) bindings[4]
                , (ConstraintLayout) bindings[7]
        );
        // Tags of the seven views mapped from slots 0 to 6 are cleared; the root's tag is then set
        // through setRootTag.
        this.tabAcceleration.setTag(null);
        this.tabBraking.setTag(null);
        this.containerLeft.setTag(null);
        this.tabCoasting.setTag(null);
        this.tabCornering.setTag(null);
        this.tabIdling.setTag(null);
        this.tabSpeeding.setTag(null);
        setRootTag(root);
        // Replaces the field's initial all-ones value with just 0x1 and schedules the first bind,
        // which loads the icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, because 0x1 is the only bit executeBindings reads.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending; the answer turns false only after
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so nothing is observed and no change
        // can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means an invalidateAll after the
        // snapshot sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each drawable is resolved with the tab's own context, so it follows that view's
            // theme.
            this.tabAcceleration.setIcon(AppCompatResources.getDrawable(this.tabAcceleration.getContext(), R.drawable.ic_acceleration));
            this.tabBraking.setIcon(AppCompatResources.getDrawable(this.tabBraking.getContext(), R.drawable.ic_braking));
            this.tabCoasting.setIcon(AppCompatResources.getDrawable(this.tabCoasting.getContext(), R.drawable.ic_contextual));
            this.tabCornering.setIcon(AppCompatResources.getDrawable(this.tabCornering.getContext(), R.drawable.ic_cornering));
            this.tabIdling.setIcon(AppCompatResources.getDrawable(this.tabIdling.getContext(), R.drawable.ic_focus));
            this.tabSpeeding.setIcon(AppCompatResources.getDrawable(this.tabSpeeding.getContext(), R.drawable.ic_speeding));
        }
    }
}
