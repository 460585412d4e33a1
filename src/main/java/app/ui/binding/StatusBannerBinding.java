/*
 * Concrete binding for a banner dialog layout. It resolves seven view slots, passes six to
 * DialogBinding and keeps the root ConstraintLayout. Two variables drive it: the title is inserted
 * into a formatted string in the subtitle text, and the isLoading id maps to setEnabled, which
 * toggles the action button and the value text's visibility. Each setter stores its value, sets
 * its own dirty bit and requests a rebind. executeBindings later copies and clears the bits under
 * the lock and updates only the views whose bits, or the full-refresh bit, are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dimens.BindingVariables;
import com.services.onlia.sense.R;

public class StatusBannerBinding extends DialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 4 to 6 are found by view id. Slots 0 to 3 are left for mapBindings to fill.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.bannerIcon, 4);
        viewIdToIndex.put(R.id.bannerImage, 5);
        viewIdToIndex.put(R.id.bannerLabel, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0b1 marks the title, 0b10 the enabled value and 0b100 a full refresh. The field starts
     * with all bits set until invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public StatusBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
    }

    private StatusBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow DialogBinding's parameters. The three views that follow, plus the
        // root, come from unlisted slots and have their tags cleared.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[5], (Button) bindings[2], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[3]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules a pass that applies both the title and the enabled state. The initial null
        // enabled value unboxes to false, so the button starts enabled and the value text gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b100;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The title id needs a String and the isLoading id a Boolean, otherwise the cast throws.
        // Other ids return false.
        if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        } else if (BindingVariables.isLoading == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // Only the title bit is set, so the next pass redoes the subtitle and leaves the
            // button and visibility alone.
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // Sets only the enabled bit, so the subtitle is not reformatted on the next pass.
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BindingVariables.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleValueText = null;
        String title = this.mTitle;
        Boolean enabled = this.mEnabled;
        boolean enabledValue = false;
        boolean notEnabled = false;
        int valueTextvisibility = 0;
        // Mask 0b101 matches a title change or a full refresh. The title is inserted into a string
        // resource read through the subtitle view's resources.
        if ((dirtyFlags & 0b101) != 0) {
            titleValueText = String.format(subtitleText.getResources().getString(R.string.confirm_bill_payment_amount_format), title);
        }
        // Mask 0b110 matches an enabled change or a full refresh. safeUnbox turns a null Boolean
        // into false.
        if ((dirtyFlags & 0b110) != 0) {
            enabledValue = safeUnbox(enabled);
            if ((dirtyFlags & 0b110) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0b10000;
                } else {
                    dirtyFlags |= 0b1000;
                }
            }
            // Example: enabled true gives notEnabled false and VISIBLE, so the button is neither
            // clickable nor enabled while the value text shows. False or null gives a clickable,
            // enabled button and a gone value text.
            notEnabled = !enabledValue;
            valueTextvisibility = enabledValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0b110) != 0) {
            this.actionButton.setClickable(notEnabled);
            this.actionButton.setEnabled(notEnabled);
            this.valueText.setVisibility(valueTextvisibility);
        }
        if ((dirtyFlags & 0b101) != 0) {
            // Runs only under the title mask, so a change to the enabled value alone keeps the
            // current subtitle.
            TextViewBindingAdapter.setText(this.subtitleText, titleValueText);
        }
    }
}
