/*
 * Binds one BindingModel to a row with an icon, a title and a subtitle. setItem registers the
 * model in observable slot 0 and sets dirty bit 1. Later property changes reach onFieldChange, and
 * onChangeItem maps each one to its own dirty bit. executeBindings takes a copy of mDirtyFlags,
 * reads from the model only the values whose bits are set, and writes them into the views. Bit 16
 * means a full rebind and is part of every mask.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.services.onlia.sense.R;
import app.ui.attrs.BindingAdapters;
import listitem.BindingModel;

public class ItemAvatarTextBinding extends ListItemSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so a binding pass that runs before invalidateAll treats every
     * value as dirty.
     */
    private long mDirtyFlags = -1L;


    public ItemAvatarTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root layout and indexes 1 to 3 are the three tagged child
        // views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAvatarTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // The tags were only needed to find these views in mapBindings. They are reset to null
        // once the references are held, and setRootTag then links the root to this binding.
        this.icon.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first full bind, so the views are filled even before setItem is called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is the full-rebind bit. Every mask in executeBindings includes it, so all four
            // view updates run.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 143 is the generated id of the item variable. Any other id returns false, so the caller
        // knows the value was not consumed.
        if(143 == variableId) {
            this.setItem((BindingModel)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeItem((BindingModel)value, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a changed property id to a dirty bit: 0 (the whole object) to 1, 46 to 2, 106 to 4 and
     * 70 to 8. For example, id 106 sets bit 4, and only mask 21 (16|4|1) then matches, so
     * setIconTint is the only update that runs. The title is read only under bits 1 or 16. Unknown
     * ids return false and cause no rebind.
     */
    private boolean onChangeItem(BindingModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    public void setItem(@Nullable BindingModel model) {
        // Moves the slot-0 observer from the previous model to this one, so property changes on
        // the old model stop reaching onChangeItem.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(143);
        // requestRebind schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during this pass are kept for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BindingModel item = this.mModel;
        String imageUrl = null;
        String title = null;
        String subtitle = null;
        int iconTint = 0;
        // 31 is the union of all five bits. When none of them is set, no getter is called.
        if((31L & dirtyFlags) != 0L) {
            // When item is null, every local keeps its default (null strings, tint 0). Those
            // defaults are still written to the views, which clears the row.
            if((19L & dirtyFlags) != 0L && item != null) {
                imageUrl = item.getImageUrl();
            }
            if((dirtyFlags & 25L) != 0L && item != null) {
                subtitle = item.getSubtitle();
            }
            if((dirtyFlags & 21L) != 0L && item != null) {
                iconTint = item.getIconTint();
            }
            if((dirtyFlags & 17L) != 0L && item != null) {
                title = item.getTitle(getRoot().getContext());
            }
        }

        if((21L & dirtyFlags) != 0L) {
            BindingAdapters.setIconTint(this.icon, iconTint);
        }
        if((dirtyFlags & 19L) != 0L) {
            // The circle drawable is passed as the placeholder and is looked up again on every
            // image rebind.
            BindingAdapters.loadImageWithPlaceholder(this.icon, imageUrl, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.circle));
        }

        if((dirtyFlags & 17L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
}
