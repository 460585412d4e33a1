/*
 * Fills a reward header by setting two text fields from RewardDetailHeaderViewData and loading an
 * image with Glide into the binding inflated at construction. A one-shot callback fires when the
 * load succeeds, fails or is cleared, and is then dropped. Register it with
 * setOnImageLoadedSingleAction before setData starts the load.
 */
package com.cyrano.sense.rewards.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.databinding.RewardDetailHeaderBinding3 as RewardDetailHeaderBinding
import app.glide.RewardImageLoader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.cyrano.sense.rewards.models.RewardDetailHeaderViewData
import timber.log.Timber

class RewardDetailHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Assigned in init, so it exists before any setData call.
     */
    lateinit var binding: RewardDetailHeaderBinding

    /**
     * Reset to null after each invocation, so a registration fires at most once.
     */
    private var imageLoadedCallback: (() -> Unit)? = null

    init {
        inflateBinding(context)
    }

    private fun loadImage(image: ImageView, container: FrameLayout, url: String?) {
        with(RewardImageLoader.requestManagerFor(image)) {
            // The fixed ObjectKey signature becomes part of Glide's cache key, and dontTransform
            // skips resizing transformations.
            load(url)
                .apply(RequestOptions.signatureOf(ObjectKey(90101)).dontTransform())
                .into(object : CustomViewTarget<ImageView, Drawable>(image) {
                    // Failure and clear leave the image untouched but still fire the callback, so
                    // a caller waiting on it is released.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Timber.e("Loading reward image $url failed")
                        imageLoadedCallback?.invoke()
                        imageLoadedCallback = null
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        Timber.e("Loading reward image $url resource cleared")
                        imageLoadedCallback?.invoke()
                        imageLoadedCallback = null
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        image.setImageDrawable(resource)
                        // The container background turns transparent only when an image actually
                        // arrives.
                        container.setBackgroundColor(Color.TRANSPARENT)
                        imageLoadedCallback?.invoke()
                        imageLoadedCallback = null
                    }
                })
        }
    }

    fun setData(data: RewardDetailHeaderViewData?) {
        // Null data starts no load, so any registered callback stays pending.
        if (data != null) {
            binding.apply {
                subtitleText.text = data.name
                titleText.text = data.description
                if (data.hasBackground) loadImage(icon, container, data.backgroundImageUrl)
                else loadImage(icon, container, "")
            }
        }
    }


    private fun inflateBinding(context: Context) {
        binding = RewardDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Null removes a pending callback, and a new value replaces any earlier one that has not
     * fired.
     */
    fun setOnImageLoadedSingleAction(callback: (() -> Unit)?) {
        imageLoadedCallback = callback
    }
}
