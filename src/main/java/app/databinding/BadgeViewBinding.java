/*
 * Binds a badge's image URL into a dashboard badge layout. The constructor maps three views, and
 * setBadge stores the badge and marks it dirty; executeBindings later reads the URL and passes it,
 * with a circle drawable, to BindingAdapters.loadImage. A long of dirty bits, guarded by the
 * instance lock, records what changed between a setter call and the next binding pass. Bit 0x1
 * means a new badge and bit 0x2 means everything was invalidated. No fields are observed, so only
 * setBadge or invalidateAll lead to a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrano.sense.badges.models.Badge;
import com.services.onlia.sense.R;

public class BadgeViewBinding extends LayoutItemDashboardBadgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ring view carries no binding tag, so it is found by id and put in slot 2 of the
        // three-slot bindings array that the private constructor reads.
        sViewsWithIds.put(R.id.ring, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public BadgeViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BadgeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Clears the tags that mapping used to find these two views.
        this.rootLayout.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which has no effect because
                // executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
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
            // Any other id returns false, telling the caller the value was not applied here.
            if (9 == variableId) {
                setBadge((Badge) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBadge(@Nullable Badge Badge) {
        this.badge = Badge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told that variable 9 changed, and a rebind is requested instead of binding
        // at once, so several setter calls can fold into one pass.
        notifyPropertyChanged(9);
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
            // Reading and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringBadgeImageUrl = null;
        android.content.Context badgeImageContext = null;
        java.lang.String badgeImageUrl = null;
        android.graphics.drawable.Drawable badgeImageContextGetDrawableR_drawableCircle = null;
        com.cyrano.sense.badges.models.Badge Badge = badge;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null badge leaves the URL null. For example, setBadge(null) sets 0x1, 0x1 &
                // 0x3 is nonzero, and loadImage receives (badgeImage, null, circle drawable).
                if (Badge != null) {
                    // read Badge.imageUrl
                    javaLangStringBadgeImageUrl = Badge.getImageUrl();
                }

                badgeImageContext = badgeImage.getContext();
                badgeImageContextGetDrawableR_drawableCircle = androidx.appcompat.content.res.AppCompatResources.getDrawable(badgeImageContext, R.drawable.circle);
            badgeImageUrl = javaLangStringBadgeImageUrl;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.ui.attrs.BindingAdapters.loadImage(this.badgeImage, badgeImageUrl, badgeImageContextGetDrawableR_drawableCircle);
        }
    }
}
