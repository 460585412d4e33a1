/*
 * Binds one reward-status card to an observable item view model held in observer slot 0. Setting
 * the model, or a property change on it, sets a bit in dirtyFlags: one bit per property id the
 * model reports, 0x1 for the whole object and 0x200 for a full invalidation. executeBindings takes
 * those bits and reads from the model only the getters whose mask matches. It writes the results
 * into the card's click handling, redeem button, icon, background colour and texts. Every mask
 * includes 0x1 and 0x200, so replacing the model or invalidating refreshes every view, while a
 * single property change touches only the views that read it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.services.onlia.sense.R;

public class LayoutWalletItemBinding extends BaseActionCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier is found by id and lands in slot 7 of the 8-slot bindings array; slots
        // 0 to 6 are tagged views.
        sViewsWithIds.put(R.id.barrierButtonTop, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll leaves just 0x200.
     */
    private long dirtyFlags = -1;

    public LayoutWalletItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutWalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observer slot, which holds the item view model.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.Barrier) bindings[7], (android.widget.Button) bindings[6], (android.widget.ImageView) bindings[2], (androidx.cardview.widget.CardView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.redeemButton.setTag(null);
        this.iconView.setTag(null);
        this.cardView.setTag(null);
        this.statusView.setTag(null);
        this.footerView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so the following pass re-reads and
            // re-writes everything.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (143 == variableId) {
            setItemViewModel((app.rewards.RewardStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable app.rewards.RewardStatusViewModel ItemViewModel) {
        // Moves observer slot 0 from the previous model to this one, so property changes on the
        // new model arrive through onFieldChange.
        updateRegistration(0, ItemViewModel);
        this.itemViewModel = ItemViewModel;
        synchronized (this) {
            // 0x1 is in every mask, so a new model refreshes all views. A null model resets them
            // to the defaults of 0, null and false.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot number falls through to false.
        switch (localFieldId) {
        case 0:
            return onItemViewModelChanged((app.rewards.RewardStatusViewModel) object, fieldId);
        }
        return false;
    }

    // marks the bindings that read the changed property of the item view model
    private boolean onItemViewModelChanged(app.rewards.RewardStatusViewModel ItemViewModel, int fieldId) {
        // Example: property 19 sets 0x40, which only the 0x2c1 mask contains, so the next pass
        // re-reads the date and status text and updates statusView alone. An unlisted id returns
        // false and marks nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 62: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 16: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 70: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 138: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 19: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 98: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a change that arrives during the pass sets
            // fresh bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.rewards.RewardStatusViewModel itemViewModel = this.itemViewModel;
        int itemViewModelGetRedeemVisibilityIconViewGONEVISIBLE = 0;
        int itemViewModelStatusText = 0;
        java.lang.String itemViewModelFooterText = null;
        int itemViewModelStatusColor = 0;
        boolean itemViewModelIsNotOpen = false;
        android.view.View.OnClickListener itemViewModelItemClickListener = null;
        android.view.View.OnClickListener itemViewModelRedeemClickListener = null;
        java.lang.String itemViewModelDescriptionText = null;
        java.lang.String itemViewModelRewardTitle = null;
        java.lang.String itemViewModelDateText = null;

        // 0x3ff is the union of all ten bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Example: property 62 (0x2) falls only in 0x203, so only isNotOpen and the details
            // click listener are re-read.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.isNotOpen()
                        itemViewModelIsNotOpen = itemViewModel.isNotOpen();
                        // read itemViewModel.getDetailsClickListener()
                        itemViewModelItemClickListener = itemViewModel.getDetailsClickListener();
                    }
            }
            // Date and status text are read together because setStatusText takes both, so a change
            // to either property 19 or 21 re-reads both.
            if ((dirtyFlags & 0x2c1L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.getDateText()
                        itemViewModelDateText = itemViewModel.getDateText();
                        // read itemViewModel.getStatusText()
                        itemViewModelStatusText = itemViewModel.getStatusText();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.getStatusColor()
                        itemViewModelStatusColor = itemViewModel.getStatusColor();
                    }
            }
            // The redeem click listener has no property bit of its own. It is refreshed only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.getOnItemClickListener()
                        itemViewModelRedeemClickListener = itemViewModel.getOnItemClickListener();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.getRewardTitle()
                        itemViewModelRewardTitle = itemViewModel.getRewardTitle();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.getDescriptionText()
                        itemViewModelDescriptionText = itemViewModel.getDescriptionText();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.getRedeemVisibility()
                        itemViewModelGetRedeemVisibilityIconViewGONEVISIBLE = itemViewModel.getRedeemVisibility();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.getFooterText()
                        itemViewModelFooterText = itemViewModel.getFooterText();
                    }
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // Focusable and clickable both follow isNotOpen. ViewBindingAdapter.setOnClick sets
            // the listener and then the clickable flag, so with isNotOpen false the card keeps the
            // listener but is neither clickable nor focusable.
            this.rootLayout.setFocusable(itemViewModelIsNotOpen);
            ViewBindingAdapter.setOnClick(this.rootLayout, itemViewModelItemClickListener, itemViewModelIsNotOpen);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.redeemButton.setOnClickListener(itemViewModelRedeemClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The model supplies a View visibility constant directly; a null model gives 0, which
            // is View.VISIBLE.
            this.redeemButton.setVisibility(itemViewModelGetRedeemVisibilityIconViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // Re-run when property 7 (0x8) changes, the same bit that re-reads getRewardTitle.
            app.ui.attrs.BindingAdapters.loadImage(this.iconView, itemViewModelRewardTitle, null);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // A null model gives colour 0, a fully transparent background.
            this.cardView.setCardBackgroundColor(itemViewModelStatusColor);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {

            app.ui.attrs.BindingAdapters.setStatusText(this.statusView, itemViewModelStatusText, itemViewModelDateText);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, itemViewModelFooterText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemViewModelDescriptionText);
        }
    }
}
