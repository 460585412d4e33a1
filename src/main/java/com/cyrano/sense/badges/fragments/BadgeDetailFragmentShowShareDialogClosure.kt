/*
 * Receives a badge image loaded by Glide and places it in the icon of a share view. It then passes
 * that view's root to ShareHelper with the Android chooser and text taken from the fragment's
 * activity. Load failures and cleared resources are only logged with the badge image URL.
 */
package com.cyrano.sense.badges.fragments

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrano.sense.badges.models.BadgeShare
import com.services.onlia.sense.R
import app.databinding.ShareViewBinding
import app.glide.ShareHelper
import timber.log.Timber

/**
 * Glide uses the passed ImageView to size and track the request, while the drawable goes to the
 * share binding's icon.
 */
class BadgeDetailFragmentShowShareDialogClosure(
    private val shareViewBinding: ShareViewBinding,
    private val fragment: BadgeDetailFragment,
    private val badge: BadgeShare,
    view: ImageView
) :
    CustomViewTarget<ImageView, Drawable>(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        shareViewBinding.icon.setImageDrawable(resource)
        // Share the rendered share view once the badge image is in place
        fragment.activity?.let {
            ShareHelper.share(
                ShareHelper.ShareProvider.ANDROID_CHOOSER,
                shareViewBinding.root,
                it,
                it.getString(R.string.share_via),
                it.getString(R.string.badge_share_message)
            )
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Timber.e("Loading badge image ${badge.imageUrl} failed")
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // The icon keeps its last drawable, because this callback only logs.
        Timber.e("Loading badge image ${badge.imageUrl} resource cleared")
    }
}
