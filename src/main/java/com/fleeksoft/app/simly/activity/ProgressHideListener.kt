/*
 * Hides a Glide request's progress bar once the image has loaded or the load has failed.
 */
package com.fleeksoft.app.simly.activity

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The progress bar is nullable, and a null one is skipped on both callbacks.
 */
class ProgressHideListener constructor(val progress: ProgressBar?) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable?,
                                 model: Any?,
                                 target: Target<Drawable>?,
                                 dataSource: DataSource?,
                                 isFirstResource: Boolean): Boolean {

        progress?.visibility = View.GONE
        // Returning false lets Glide carry on with its normal handling, so the drawable is still
        // set on the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Drawable>?,
                              isFirstResource: Boolean): Boolean {

        // Returning false here lets Glide apply its own failure handling to the target after the
        // spinner is hidden.
        progress?.visibility = View.GONE
        return false
    }
}
