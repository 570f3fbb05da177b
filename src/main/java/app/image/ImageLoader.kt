package app.image

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide wrapper for an image inside a container that also holds a progress spinner.
 */
object ImageLoader {

    /**
     * Loads imageUrl into the first ImageView child of container; the first ProgressBar child is
     * shown while loading and hidden when the load ends either way. An empty url or a container
     * without an ImageView child leaves the views as they are.
     */
    @JvmStatic
    fun loadImage(container: ViewGroup, imageUrl: String?) {
        if (TextUtils.isEmpty(imageUrl)) return
        var imageView: ImageView? = null
        var progressBar: ProgressBar? = null
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is ImageView && imageView == null) imageView = child
            else if (child is ProgressBar && progressBar == null) progressBar = child
        }
        if (imageView == null) return

        progressBar?.visibility = View.VISIBLE
        Glide.with(container.context)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar?.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar?.visibility = View.GONE
                    return false
                }
            })
            .into(imageView)
    }
}
