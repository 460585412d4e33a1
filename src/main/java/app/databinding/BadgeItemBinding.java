/*
 * Binds a badge item layout (container, image, progress ring and title) to a view model and
 * rewrites only the views whose inputs changed. setViewModel observes the model as local field 0.
 * Its property events reach onFieldChange and markFieldDirty, which OR bits into mDirtyFlags. A
 * later rebind runs executeBindings, which snapshots and clears those bits under the lock, reads
 * the needed model values, and applies them only where their bits are set. Bit 8 covers one-time
 * setup such as the click listener, and a container click reaches the model through onItemClicked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.attrs.BindingAdapters;

import com.services.onlia.sense.R;

public class BadgeItemBinding extends ItemBadgeBinding implements app.ui.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onItemClickListener;

    public BadgeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root container, 1 the progress bar, 2
        // the image and 3 the title. There are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BadgeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the mapped views are set to null once the views have been taken from the
        // bindings array.
        this.imageView.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.onItemClickListener = new app.ui.listeners.ClickListener(this, 1);
        // Replaces the all-ones initial value with 0x100, so the first executeBindings reads every
        // property and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 alone refreshes everything because every mask tested in executeBindings
                // contains it. For example, 0x100 & 0x121 is nonzero, so the image URL is read and
                // loaded.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including bits set by onFieldChange that have
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 143 is the id this binding maps to setViewModel. Any other id returns false, telling the
        // caller the value was not taken.
        if (143 == variableId) {
            setViewModel((com.cyrano.sense.badges.viewmodels.BadgeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrano.sense.badges.viewmodels.BadgeItemViewModel viewModel) {
        // Observing the model as local field 0 routes its property notifications to onFieldChange
        // with localFieldId 0, in place of the model observed before.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so swapping the model rereads all of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        int viewModelRingColorRes = 0;
        int viewModelProgressRingColorRes = 0;
        android.graphics.drawable.Drawable progressBarBackground = null;
        int viewModelSecondaryProgressColorRes = 0;
        java.lang.String viewModelTitle = null;
        com.cyrano.sense.badges.viewmodels.BadgeItemViewModel viewModel = this.mViewModel;
        boolean viewModelIsEarned = false;
        int viewModelIsEarnedTransparentLightTeal = 0;

        // 0x1ff covers bits 0 through 8, every bit the flag mapping defines.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each read is gated by bit 0 (model), bit 8 (full refresh) and its own property bit.
            // For example, 0x121 is bits 0, 5 and 8 for imageUrl. With a null model the locals
            // keep their null or 0 defaults.
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                // read viewModel.secondaryProgressColorRes
                viewModelSecondaryProgressColorRes = viewModel.getSecondaryProgressColorRes();
            }
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // isEarned has two bits because it feeds two outputs: bit 1 drives the progress bar
            // background and bit 6 the image tint. markFieldDirty sets both (0x42) when isEarned
            // changes.
            if((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEarned()
                    viewModelIsEarned = viewModel.isEarned();
                }
                if(viewModelIsEarned) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // solid outline once earned, dashed outline before
                progressBarBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(progressBar.getContext(), ((viewModelIsEarned) ? (R.drawable.background_badge_outline) : (R.drawable.background_badge_outline_dashed)));
            }
            // isEarned is read again here, so this branch gets a value even when the 0x103 branch
            // was skipped.
            if((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEarned()
                    viewModelIsEarned = viewModel.isEarned();
                }
                if(viewModelIsEarned) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read viewModel.isEarned() ? ?attr/transparent : ?attr/lightTeal
                viewModelIsEarnedTransparentLightTeal = ((viewModelIsEarned) ? (R.attr.transparent) : (R.attr.lightTeal));
            }
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                // read viewModel.progressRingColorRes
                viewModelProgressRingColorRes = viewModel.getProgressRingColorRes();
            }
            if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                // read viewModel.ringColorRes
                viewModelRingColorRes = viewModel.getRingColorRes();
            }
        }
        // The apply phase reuses the read-phase masks, so a view is written only when its value
        // was just computed. For example, dirty 0x80 (title only) touches titleText alone.
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdapters.setTintAttr(this.imageView, viewModelIsEarnedTransparentLightTeal);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The circle drawable is fetched and passed to loadImage on each image reload.
            BindingAdapters.loadImage(this.imageView, viewModelImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.circle));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only bit 8 gates this, so the listener is attached on a full refresh but not on a
            // model swap.
            this.containerLayout.setOnClickListener(onItemClickListener);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.progressBar, progressBarBackground);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            BindingAdapters.setRingColor(this.progressBar, viewModelRingColorRes);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            BindingAdapters.setProgressRingColor(this.progressBar, viewModelProgressRingColorRes);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            BindingAdapters.setSecondaryProgressColor(this.progressBar, viewModelSecondaryProgressColorRes);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
                // The model is read at click time, so clicks after a swap go to the new model.
                // With a null model the click is ignored.
                com.cyrano.sense.badges.viewmodels.BadgeItemViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick();
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L), flag 6 (0x40L): viewModel.isEarned()
        flag 2 (0x4L): viewModel.ringColorRes
        flag 3 (0x8L): viewModel.progressRingColorRes
        flag 4 (0x10L): viewModel.secondaryProgressColorRes
        flag 5 (0x20L): viewModel.imageUrl
        flag 7 (0x80L): viewModel.title
        flag 8 (0x100L): null
    flag mapping end*/
    private boolean markFieldDirty(com.cyrano.sense.badges.viewmodels.BadgeItemViewModel object, int id) {
        // Field ids map to flag bits: 0 is the whole model; 34 sets bits 1 and 6 (isEarned); 107
        // sets bit 2, 90 bit 3, 111 bit 4, 46 bit 5 and 123 bit 7, matching the flag mapping.
        // Other ids return false and leave the flags unchanged.
        if (id == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    return true;
                }
        }
        else if (id == 34) {
                synchronized(this) {
                        mDirtyFlags |= 0x42L;
                    return true;
                }
        }
        else if (id == 107) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    return true;
                }
        }
        else if (id == 90) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    return true;
                }
        }
        else if (id == 111) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    return true;
                }
        }
        else if (id == 46) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    return true;
                }
        }
        else if (id == 123) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Events for any other slot are reported
        // as unhandled.
        switch (localFieldId) {
            case 0 :
                return markFieldDirty((com.cyrano.sense.badges.viewmodels.BadgeItemViewModel) object, fieldId);
        }
        return false;
    }
}
