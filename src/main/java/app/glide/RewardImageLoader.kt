package app.glide

import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point for loading reward and badge images with Glide: hands out the request manager bound
 * to the lifecycle of the fragment or view that shows the image, so loads stop with it.
 */
object RewardImageLoader {

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

    @JvmStatic
    fun requestManagerFor(view: View): RequestManager = Glide.with(view)
}
