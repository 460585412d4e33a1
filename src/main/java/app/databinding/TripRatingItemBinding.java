/*
 * Binds one trip rating list item to a TripItemViewModel. The time range fills three TextViews,
 * the score text and passenger count feed a TextView and a rating bar, the integer status picks
 * the ViewAnimator's child, and isFlagged() chooses between two strings, colors and icons. The
 * view model is the only observed object, and each of its property notifications sets one bit in
 * mDirtyFlags. executeBindings then reads only the getters behind the set bits. The previous and
 * next buttons get ClickListener instances once, and these call back into onItemClicked, which
 * calls cancelTrip or changeTrip on the current view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listeners.ClickListener;

public class TripRatingItemBinding extends TripListItemBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions and take slots 10 to 12. Slots 0 to 9 hold the
        // views that carry bindings, and slot 0 is cast to ViewAnimator.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.services.onlia.sense.R.id.passengerText, 10);
        sViewsWithIds.put(com.services.onlia.sense.R.id.textProcessing, 11);
        sViewsWithIds.put(com.services.onlia.sense.R.id.processingText, 12);
    }
    /**
     * Both listeners are created once in the constructor and attached on the 0x80 pass. Each
     * carries the case number that onItemClicked switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener previousClickListener;
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;

    public TripRatingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 must cover the highest slot index used, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TripRatingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the view model, under local id 0, is the only observed
        // object.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.cyrano.sense.views.CyranoRatingBar) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ViewAnimator) bindings[0]
            );
        // Each bound view's tag is reset once mapBindings has used the tags to locate it.
        this.nextButton.setTag(null);
        this.distractedText.setTag(null);
        this.distractedIcon.setTag(null);
        this.ratingBar.setTag(null);
        this.previousButton.setTag(null);
        this.timeRangeText.setTag(null);
        this.timeRangeTitleText.setTag(null);
        this.passengerCountText.setTag(null);
        this.headerTimeRangeText.setTag(null);
        this.statusAnimator.setTag(null);
        setRootTag(root);
        // Id 1 routes clicks to case 1, which calls cancelTrip, and id 2 routes them to case 2,
        // which calls changeTrip.
        previousClickListener = new ClickListener(this, 1);
        nextClickListener = new ClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x80 forces a full pass. Every read mask below (0x85, 0xc1, 0xa1, 0x89,
                // 0x91 and 0x83) contains it, and it alone gates the button listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 143 is handled; any other id returns false and changes nothing.
        if (143 == variableId) {
            setViewModel((com.cyrano.sense.trips.viewmodels.TripItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrano.sense.trips.viewmodels.TripItemViewModel ViewModel) {
        // Observes the new view model under local id 0, so that its property notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model makes the next pass re-read every
            // getter. The click listeners read mViewModel at click time and need no rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cyrano.sense.trips.viewmodels.TripItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cyrano.sense.trips.viewmodels.TripItemViewModel ViewModel, int fieldId) {
        // Each property id maps to exactly one bit, and an unlisted id returns false and triggers
        // no rebind. fieldId 0 sets 0x1, the same bit a new view model sets, so every getter is
        // re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // Id 28 sets 0x2, which appears only in mask 0x83, so only the status animator
            // updates.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // Id 122 sets 0x4, which appears only in mask 0x85, so only the three time-range
            // TextViews update.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // Id 30 sets 0x8, which appears only in mask 0x89, so only the distracted text, its
            // color and the icon update.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // Id 31 sets 0x10, which appears only in mask 0x91, so only the distracted text's
            // visibility updates.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 108) {
            // Id 108 sets 0x20, which appears only in mask 0xa1, so only passengerCountText
            // updates, from getScoreText.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // Id 97 sets 0x40, which appears only in mask 0xc1, so only the rating bar updates,
            // from getPassengerCount.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so notifications that arrive during
            // the pass schedule another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null. Strings stay null, count, status and
        // visibility stay 0, and isFlagged reads as false, which selects the undistracted string,
        // the teal color and the undistracted icon.
        java.lang.String viewModelActionText = null;
        java.lang.String viewModelTimeRangeText = null;
        boolean viewModelCancellable = false;
        java.lang.String viewModelPassengerCountText = null;
        com.cyrano.sense.trips.viewmodels.TripItemViewModel viewModel = mViewModel;
        int viewModelPassengerCount = 0;
        int viewModelStatus = 0;
        int viewModelVisibility = 0;
        android.graphics.drawable.Drawable viewModelDistractedIcon = null;
        int viewModelColorText = 0;

        // Mask 0xff covers bits 0 to 7, every bit that a notification or invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Worked example: a notification with id 122 leaves dirtyFlags at 0x4. Then 0x4 & 0x85
            // is nonzero, so only this read and the three time-range setters run.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeRange()
                        viewModelTimeRangeText = viewModel.getTimeRange();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    // The int count read here is later passed to ratingBar.setRating.
                    if (viewModel != null) {
                        // read viewModel.getPassengerCount()
                        viewModelPassengerCount = viewModel.getPassengerCount();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    // The local named viewModelPassengerCountText holds getScoreText(), and that
                    // value is what passengerCountText displays.
                    if (viewModel != null) {
                        // read viewModel.getScoreText()
                        viewModelPassengerCountText = viewModel.getScoreText();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    // viewModelCancellable holds isFlagged(). The string, icon and color are all
                    // chosen from it within this one block, so the three always match.
                    if (viewModel != null) {
                        // read viewModel.isFlagged()
                        viewModelCancellable = viewModel.isFlagged();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelCancellable) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.isFlagged() ? @string/distracted : @string/undistracted
                viewModelActionText = ((viewModelCancellable) ? (distractedText.getResources().getString(com.services.onlia.sense.R.string.distracted)) : (distractedText.getResources().getString(com.services.onlia.sense.R.string.undistracted)));
                // read viewModel.isFlagged() ? @drawable/ic_distracted : @drawable/ic_undistracted
                viewModelDistractedIcon = ((viewModelCancellable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(distractedIcon.getContext(), com.services.onlia.sense.R.drawable.ic_distracted)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(distractedIcon.getContext(), com.services.onlia.sense.R.drawable.ic_undistracted)));
                // read viewModel.isFlagged() ? @color/red1 : @color/teal
                viewModelColorText = ((viewModelCancellable) ? (androidx.databinding.ViewDataBinding.getColorFromResource(distractedText, com.services.onlia.sense.R.color.red1)) : (androidx.databinding.ViewDataBinding.getColorFromResource(distractedText, com.services.onlia.sense.R.color.teal)));
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    // The result of getVisibility() goes straight to distractedText.setVisibility;
                    // with a null view model it stays 0, which is View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.getVisibility()
                        viewModelVisibility = viewModel.getVisibility();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    // The result of getStatus() becomes statusAnimator's displayed child index.
                    if (viewModel != null) {
                        // read viewModel.getStatus()
                        viewModelStatus = viewModel.getStatus();
                    }
            }
        }
        // Runs only on a full pass, because the listeners look up mViewModel themselves when
        // clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.nextButton.setOnClickListener(nextClickListener);
            this.previousButton.setOnClickListener(previousClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Text, text color and icon are applied together under 0x89, while visibility is
            // applied separately under 0x91.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distractedText, viewModelActionText);
            this.distractedText.setTextColor(viewModelColorText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.distractedIcon, viewModelDistractedIcon);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.distractedText.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The passenger count is passed to setRating exactly as read.
            this.ratingBar.setRating(viewModelPassengerCount);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The same time-range string fills all three TextViews.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRangeText, viewModelTimeRangeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRangeTitleText, viewModelTimeRangeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTimeRangeText, viewModelTimeRangeText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerCountText, viewModelPassengerCountText);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The status value is used as the ViewAnimator's child index.
            this.statusAnimator.setDisplayedChild(viewModelStatus);
        }
    }

    @Override
    public final void onItemClicked(int casesFlag, android.view.View view) {
        // casesFlag is the id each ClickListener was built with: 1 from previousClickListener and
        // 2 from nextClickListener. Any other value does nothing, and the view argument is never
        // used.
        switch(casesFlag) {
            case 1: {
                // localize variables for thread safety
                com.cyrano.sense.trips.viewmodels.TripItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A click on previousButton arrives here and calls cancelTrip; with a null
                    // view model the click does nothing.
                    viewModel.cancelTrip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cyrano.sense.trips.viewmodels.TripItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A click on nextButton calls changeTrip under the same null check.
                    viewModel.changeTrip();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set until invalidateAll narrows it to 0x80, and after construction it
     * is changed only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flags 1-6 (0x2L-0x40L): viewModel properties
        flag 7 (0x80L): null
        flags 8-13 (0x100L-0x2000L): viewModel.isFlagged() branches
    flag mapping end*/
}
