/*
 * Binds the leaderboard page. An Avatar, an Integer rank and a LeaderboardPageViewData are pushed
 * into a header view, a ViewAnimator, text views and buttons. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, reads
 * every page-data getter once when page data or a full rebind is pending, and then applies the
 * values. No LiveData or observable is registered (zero local fields), so changes inside a
 * page-data object already set appear only after setPageData is called again or the binding is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrano.sense.data.model.LeaderboardPageViewData;
import com.cyrano.sense.model.Avatar;
import com.cyrano.sense.presentation.customview.LeaderboardHeaderView;
import com.services.onlia.sense.R;

import app.ui.attrs.BindingAdapters;

public class LeaderboardFragmentBinding extends LeaderboardPageBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These seven views have no tag and are located by id into slots 9 to 15 of the 16-slot
        // bindings array.
        sViewsWithIds.put(R.id.swipe_container, 9);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 10);
        sViewsWithIds.put(R.id.uiStateContentView, 11);
        sViewsWithIds.put(R.id.myPositionContainer, 12);
        sViewsWithIds.put(R.id.myPositionRecyclerView, 13);
        sViewsWithIds.put(R.id.topTenContainer, 14);
        sViewsWithIds.put(R.id.topTenRecyclerView, 15);
    }
    @NonNull
    private final LeaderboardHeaderView mboundView1;

    public LeaderboardFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LeaderboardFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. Slot 1, the header view, is kept here as mboundView1, and
        // the other slots are passed to the base class in the order its constructor expects.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (Button) bindings[6]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ViewAnimator) bindings[4]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[10]
            , (SwipeRefreshLayout) bindings[9]
            , (Button) bindings[5]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[11]
            );
        // The tags were only needed to locate views during mapping and are cleared once each view
        // is captured.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (LeaderboardHeaderView) bindings[1];
        this.mboundView1.setTag(null);
        this.actionButton.setTag(null);
        this.rankText.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.stateAnimator.setTag(null);
        this.emptyText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks used below (0x9, 0xa and 0xc), so every view is
                // refreshed on the next pass.
                mDirtyFlags = 0x8L;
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
        // Ids 4, 27 and 65 route to the avatar, rank and page-data setters. Any other id returns
        // false.
        if (4 == variableId) {
            setAvatar((Avatar) variable);
        }
        else if (27 == variableId) {
            setRank((Integer) variable);
        }
        else if (65 == variableId) {
            setPageData((LeaderboardPageViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatar(@Nullable Avatar Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The rank may be null, and executeBindings unboxes it with null treated as 0.
     */
    public void setRank(@Nullable Integer Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setPageData(@Nullable LeaderboardPageViewData PageData) {
        // The page data is stored in the inherited field mViewData, which executeBindings reads as
        // pageData.
        this.mViewData = PageData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rankInt0 = 0;
        String pageDataPosition = null;
        int pageDataDriversParticipatingVisibility = 0;
        int pageDataDriversParticipatingTextRes = 0;
        int pageDataPositionToggleButtonVisibility = 0;
        String pageDataScore = null;
        int pageDataDriversParticipatingCount = 0;
        int pageDataNextUpdateMinutesCount = 0;
        Avatar avatar = mAvatar;
        Integer rank = mRank;
        LeaderboardPageViewData pageData = mViewData;
        int pageDataNewMonthInfoVisibility = 0;
        int pageDataResultsHeaderTextRes = 0;
        int pageDataNextUpdateVisibility = 0;
        String pageDataMonth = null;
        int pageDataResultsHeaderVisibility = 0;

        // 0xa means the rank (0x2) or a full rebind (0x8). safeUnbox turns a null rank into 0.
        if ((dirtyFlags & 0xaL) != 0) {
                    rankInt0 = ViewDataBinding.safeUnbox(rank);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    // With null page data, every string here becomes null and every int becomes 0.
                    // Since View.VISIBLE is 0, each visibility target then shows its view.
                    pageDataPosition = (pageData != null) ? pageData.getPosition() : null;
                    pageDataDriversParticipatingVisibility = (pageData != null) ? pageData.getDriversParticipatingVisibility() : 0;
                    pageDataDriversParticipatingTextRes = (pageData != null) ? pageData.getDriversParticipatingTextRes() : 0;
                    pageDataPositionToggleButtonVisibility = (pageData != null) ? pageData.getPositionToggleButtonVisibility() : 0;
                    pageDataScore = (pageData != null) ? pageData.getScore() : null;
                    pageDataDriversParticipatingCount = (pageData != null) ? pageData.getDriversParticipatingCount() : 0;
                    pageDataNextUpdateMinutesCount = (pageData != null) ? pageData.getNextUpdateMinutesCount() : 0;
                    pageDataNewMonthInfoVisibility = (pageData != null) ? pageData.getNewMonthInfoVisibility() : 0;
                    pageDataResultsHeaderTextRes = (pageData != null) ? pageData.getResultsHeaderTextRes() : 0;
                    pageDataNextUpdateVisibility = (pageData != null) ? pageData.getNextUpdateVisibility() : 0;
                    pageDataMonth = (pageData != null) ? pageData.getMonth() : null;
                    pageDataResultsHeaderVisibility = (pageData != null) ? pageData.getResultsHeaderVisibility() : 0;
        }
        // 0x9 means the avatar or a full rebind. Calling setAvatar alone leaves dirtyFlags at 0x1,
        // so only this call runs and the page-data views keep their values.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setAvatar(avatar);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setPosition(pageDataPosition);
            this.mboundView1.setScore(pageDataScore);
            // actionButton and submitButton take the same position-toggle visibility, so they
            // always show or hide together.
            this.actionButton.setVisibility(pageDataPositionToggleButtonVisibility);
            this.rankText.setVisibility(pageDataNewMonthInfoVisibility);
            this.nameText.setVisibility(pageDataNextUpdateVisibility);
            // nameText always uses the plural resource leaderboard_next_update with the minutes
            // count. For scoreText, the plural resource id itself comes from the page data.
            BindingAdapters.setQuantityText(this.nameText, R.plurals.leaderboard_next_update, pageDataNextUpdateMinutesCount);
            this.scoreText.setVisibility(pageDataDriversParticipatingVisibility);
            BindingAdapters.setQuantityText(this.scoreText, pageDataDriversParticipatingTextRes, pageDataDriversParticipatingCount);
            this.emptyText.setVisibility(pageDataResultsHeaderVisibility);
            // emptyText is formatted from a string resource id and the month, both taken from the
            // page data.
            BindingAdapters.setFormattedText(this.emptyText, pageDataResultsHeaderTextRes, pageDataMonth);
            this.submitButton.setVisibility(pageDataPositionToggleButtonVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The unboxed rank picks the ViewAnimator child: rank 2 shows the third child, and a
            // null rank shows the first.
            this.stateAnimator.setDisplayedChild(rankInt0);
        }
    }
    // 0x1: avatar, 0x2: rank, 0x4: pageData, 0x8: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
