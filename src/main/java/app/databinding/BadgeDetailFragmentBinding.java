/*
 * Binds a badge detail screen's views to a view model that supplies click listeners and a LiveData
 * of badge view data. The constructor finds every view once, and then invalidateAll schedules the
 * first pass. Later, setViewModel or a change in the observed LiveData sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes those bits and clears them under the object
 * lock. It reads the view model or the data only for the groups that changed, and pushes text,
 * images, tints, visibility and listeners onto the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.R;
import app.ui.attrs.BindingAdapters;
import com.cyrano.sense.badges.models.BadgeDetailViewData;
import com.cyrano.sense.badges.viewmodels.BadgeDetailFragmentViewModel;

/**
 * Links the view fields declared by the parent binding to the expressions that fill them; its
 * instance state is the current view model plus the dirty bit set.
 */
public class BadgeDetailFragmentBinding extends FragmentBadgeDetailBinding  {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views with no bound expression, which
        // are found by id; these take slots 14 to 22, after the root and the expression-bearing
        // views in slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(com.services.onlia.sense.R.id.currentTierName, 15);
        sViewsWithIds.put(com.services.onlia.sense.R.id.nextLevel, 16);
        sViewsWithIds.put(com.services.onlia.sense.R.id.barrier, 17);
        sViewsWithIds.put(com.services.onlia.sense.R.id.nextTierProgress, 18);
        sViewsWithIds.put(com.services.onlia.sense.R.id.nextTierProgressBar, 19);
        sViewsWithIds.put(com.services.onlia.sense.R.id.rectangleAnimView, 20);
        sViewsWithIds.put(com.services.onlia.sense.R.id.nextTierName, 21);
        sViewsWithIds.put(com.services.onlia.sense.R.id.nextTierPoints, 22);
    }
    /**
     * Root layout from slot 0, held here because the parent constructor is not passed bindings[0].
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Finds all 23 views in one walk of the hierarchy and hands the filled array to the private
     * constructor.
     */
    public BadgeDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, sViewsWithIds));
    }
    private BadgeDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single LiveData registered at slot
        // 0 in executeBindings; each cast must match the view type at that index or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Barrier) bindings[17]
            , (ImageView) bindings[12]
            , (TextView) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[18]
            , (ProgressBar) bindings[19]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[20]
            , (ScrollView) bindings[14]
            , (ImageView) bindings[13]
            , (Button) bindings[10]
            , (Button) bindings[11]
            );
        // mapBindings located these views by their layout tags, so the tags are cleared afterwards
        // and the views' tag slot is left free.
        this.badgeName.setTag(null);
        this.badgeDescription.setTag(null);
        this.closeButton.setTag(null);
        this.badgeIcon.setTag(null);
        this.badgeOutline.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pointsText.setTag(null);
        this.pointsContainer.setTag(null);
        this.pointsLabel.setTag(null);
        this.quickTipTitle.setTag(null);
        this.quickTipTextView.setTag(null);
        this.shareButton.setTag(null);
        this.surveyButton.setTag(null);
        this.watchVideoButton.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then replaces the all-ones
        // start value of mDirtyFlags with 0x4 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but 0x4 lies inside both the 0x7 and 0x6 masks, so a full
                // invalidation refreshes every view property and every listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, false once executeBindings has consumed them.
     */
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
        // Accepts only variable id 143 and routes it to setViewModel; any other id is ignored, and
        // the false result tells the caller that the variable was not taken.
        if (143 == variableId) {
            setViewModel((BadgeDetailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BadgeDetailFragmentViewModel ViewModel) {
        // The view model is stored before bit 0x2 is set, so a rebind that follows reads the new
        // one; null is allowed and leads to every bound value and listener being cleared.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches change callbacks by observable slot: slot 0 is the badge LiveData registered
        // in executeBindings, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBadgeViewData((LiveData<BadgeDetailViewData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBadgeViewData(LiveData<BadgeDetailViewData> ViewModelBadgeViewData, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; that sets bit 0x1 and returns true so
        // a rebind is requested, while other field ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset in one locked step, so changes that arrive during the pass
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BadgeDetailFragmentViewModel viewModel = this.mViewModel;
        // 0x7 covers the LiveData, view model and full-invalidate bits, so any pending change
        // recomputes all badge values.
        long badgeDataDirtyFlags = dirtyFlags & 0x7L;
        // badgeIconTint and the outline drawable keep these defaults only on the nothing-dirty
        // path, where they are never applied.
        int badgeIconTint = 0;
        Drawable viewModelBadgeViewDataOutlineDrawable = null;
        int pointsTextTint;
        View.OnClickListener viewModelOnSurveyClickListener;
        View.OnClickListener viewModelOnCloseClickListener;
        View.OnClickListener viewModelOnShareClickListener;
        View.OnClickListener viewModelOnWatchVideoClickListener;
        String viewModelBadgeViewDataQuickTipText;
        String viewModelBadgeViewDataDescription;
        String viewModelBadgeViewDataImageUrl;
        String viewModelBadgeViewDataName;
        int viewModelBadgeViewDataShareButtonVisibility;
        String viewModelBadgeViewDataPoints;
        int viewModelBadgeViewDataVideoButtonVisibility;
        int badgeViewDataPointsVisibility;
        int viewModelBadgeViewDataSurveyButtonVisibility;
        int viewModelBadgeViewDataIconBorderColor;
        boolean viewModelBadgeViewDataEarned = false;
        int viewModelBadgeViewDataQuickTipVisibility;

        if (badgeDataDirtyFlags != 0) {
            // Listeners are read only when the view model changed or everything was invalidated
            // (bits 0x6). Example: a LiveData update sets only 0x1, and 0x1 & 0x6 is 0, so these
            // locals become null; the listener block at the end is also skipped, so the views keep
            // their current listeners.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel::getOnSurveyClickListener
                viewModelOnSurveyClickListener = viewModel.getOnSurveyClickListener();
                // read viewModel::getOnCloseClickListener
                viewModelOnCloseClickListener = viewModel.getOnCloseClickListener();
                // read viewModel::getOnShareClickListener
                viewModelOnShareClickListener = viewModel.getOnShareClickListener();
                // read viewModel::getOnWatchVideoClickListener
                viewModelOnWatchVideoClickListener = viewModel.getOnWatchVideoClickListener();
            } else {
                viewModelOnSurveyClickListener = null;
                viewModelOnCloseClickListener = null;
                viewModelOnShareClickListener = null;
                viewModelOnWatchVideoClickListener = null;
            }
            LiveData<BadgeDetailViewData> viewModelBadgeViewData;
            if (viewModel != null) {
                // read viewModel::getBadgeViewData
                viewModelBadgeViewData = viewModel.getBadgeViewData();
            } else {
                viewModelBadgeViewData = null;
            }
            // Registers the observer on slot 0, or swaps it to a new LiveData, so later updates
            // come back through onFieldChange; null drops any earlier registration, for example
            // after the view model is set to null.
            updateLiveDataRegistration(0, viewModelBadgeViewData);
            BadgeDetailViewData badgeViewData;
            if (viewModelBadgeViewData != null) {
                // getValue can itself be null before the LiveData has received data, which leads
                // to the defaults below.
                badgeViewData = viewModelBadgeViewData.getValue();
            } else {
                badgeViewData = null;
            }
            if (badgeViewData != null) {
                badgeViewDataPointsVisibility = badgeViewData.getPointsVisibility();
                viewModelBadgeViewDataQuickTipText = badgeViewData.getQuickTipText();
                viewModelBadgeViewDataEarned = badgeViewData.getEarned();
                viewModelBadgeViewDataDescription = badgeViewData.getDescription();
                viewModelBadgeViewDataImageUrl = badgeViewData.getImageUrl();
                viewModelBadgeViewDataName = badgeViewData.getName();
                viewModelBadgeViewDataIconBorderColor = badgeViewData.getIconBorderColor();
                viewModelBadgeViewDataShareButtonVisibility = badgeViewData.getShareButtonVisibility();
                viewModelBadgeViewDataPoints = badgeViewData.getPoints();
                viewModelBadgeViewDataVideoButtonVisibility = badgeViewData.getVideoButtonVisibility();
                viewModelBadgeViewDataQuickTipVisibility = badgeViewData.getQuickTipVisibility();
                viewModelBadgeViewDataSurveyButtonVisibility = badgeViewData.getSurveyButtonVisibility();
            } else {
                // Zero equals View.VISIBLE, so with no data every visibility-bound view stays
                // shown while the texts and the image URL are null.
                badgeViewDataPointsVisibility = 0;
                viewModelBadgeViewDataIconBorderColor = 0;
                viewModelBadgeViewDataShareButtonVisibility = 0;
                viewModelBadgeViewDataVideoButtonVisibility = 0;
                viewModelBadgeViewDataQuickTipVisibility = 0;
                viewModelBadgeViewDataQuickTipText = null;
                viewModelBadgeViewDataDescription = null;
                viewModelBadgeViewDataImageUrl = null;
                viewModelBadgeViewDataName = null;
                viewModelBadgeViewDataPoints = null;
                viewModelBadgeViewDataSurveyButtonVisibility = 0;
            }
            // mark the earned / not earned derived values as dirty
            if (badgeDataDirtyFlags != 0) {
                if (viewModelBadgeViewDataEarned) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }
            // Both tints are theme attribute ids, not colours, and how they are resolved is left
            // to the BindingAdapters methods that receive them. An earned badge picks
            // magenta3_white and transparent; an unearned one picks grey2 and lightTeal.
            if (viewModelBadgeViewDataEarned) {
                pointsTextTint = com.services.onlia.sense.R.attr.magenta3_white;
            } else {
                pointsTextTint = com.services.onlia.sense.R.attr.grey2;
            }
            badgeIconTint = viewModelBadgeViewDataEarned ? com.services.onlia.sense.R.attr.transparent : com.services.onlia.sense.R.attr.lightTeal;
            // The outline is resolved with badgeOutline's context: solid when earned, dashed
            // otherwise. A null view model or missing data leaves earned false and so gives the
            // dashed outline.
            viewModelBadgeViewDataOutlineDrawable = AppCompatResources.getDrawable(this.badgeOutline.getContext(),
                    viewModelBadgeViewDataEarned ? com.services.onlia.sense.R.drawable.background_badge_detail_outline
                    : com.services.onlia.sense.R.drawable.background_badge_detail_outline_dashed);
        } else {
            // Nothing is dirty, so these values only satisfy Java's definite-assignment rule; both
            // apply blocks below are skipped.
            viewModelBadgeViewDataIconBorderColor = 0;
            pointsTextTint = 0;
            viewModelBadgeViewDataVideoButtonVisibility = 0;
            viewModelBadgeViewDataSurveyButtonVisibility = 0;
            viewModelBadgeViewDataShareButtonVisibility = 0;
            viewModelBadgeViewDataQuickTipVisibility = 0;
            badgeViewDataPointsVisibility = 0;
            viewModelBadgeViewDataPoints = null;
            viewModelBadgeViewDataImageUrl = null;
            viewModelBadgeViewDataDescription = null;
            viewModelBadgeViewDataName = null;
            viewModelBadgeViewDataQuickTipText = null;
            viewModelOnCloseClickListener = null;
            viewModelOnShareClickListener = null;
            viewModelOnSurveyClickListener = null;
            viewModelOnWatchVideoClickListener = null;
        }

        // Applies every data-driven property together; the mask equals badgeDataDirtyFlags, so
        // this runs exactly when the values above were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.badgeName, viewModelBadgeViewDataName);
            TextViewBindingAdapter.setText(this.badgeDescription, viewModelBadgeViewDataDescription);
            BindingAdapters.setBackgroundTint(this.badgeIcon, badgeIconTint);
            ImageView badgeIcon = this.badgeIcon;
            // The placeholder circle drawable is fetched on every pass, whatever the data, and is
            // passed to loadImage along with a URL that may be null.
            BindingAdapters.loadImage(badgeIcon, viewModelBadgeViewDataImageUrl,
                    AppCompatResources.getDrawable(badgeIcon.getContext(), com.services.onlia.sense.R.drawable.circle));
            ImageViewBindingAdapter.setImageDrawable(this.badgeOutline, viewModelBadgeViewDataOutlineDrawable);
            BindingAdapters.setBackgroundTint(this.badgeOutline, viewModelBadgeViewDataIconBorderColor);
            TextViewBindingAdapter.setText(this.pointsText, viewModelBadgeViewDataPoints);
            BindingAdapters.setTextTint(this.pointsText, pointsTextTint);
            // Earned state also sets the enabled state of the points container and of the
            // watch-video button, separately from their visibility.
            this.pointsContainer.setEnabled(viewModelBadgeViewDataEarned);
            this.pointsContainer.setVisibility(badgeViewDataPointsVisibility);
            BindingAdapters.setTextTint(this.pointsLabel, pointsTextTint);
            this.quickTipTitle.setVisibility(viewModelBadgeViewDataQuickTipVisibility);
            this.quickTipTextView.setVisibility(viewModelBadgeViewDataQuickTipVisibility);
            TextViewBindingAdapter.setText(this.quickTipTextView, viewModelBadgeViewDataQuickTipText);
            this.shareButton.setVisibility(viewModelBadgeViewDataShareButtonVisibility);
            this.surveyButton.setVisibility(viewModelBadgeViewDataSurveyButtonVisibility);
            this.watchVideoButton.setEnabled(viewModelBadgeViewDataEarned);
            this.watchVideoButton.setVisibility(viewModelBadgeViewDataVideoButtonVisibility);
        }
        // Listeners are reassigned only after a view-model change or a full invalidation, so data
        // updates never touch them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeButton.setOnClickListener(viewModelOnCloseClickListener);
            this.shareButton.setOnClickListener(viewModelOnShareClickListener);
            this.surveyButton.setOnClickListener(viewModelOnSurveyClickListener);
            this.watchVideoButton.setOnClickListener(viewModelOnWatchVideoClickListener);
        }
    }
    /**
     * Pending-work bits guarded by this object's lock; every write is synchronized, and
     * executeBindings consumes them all at once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.badgeViewData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
