package app.image

import android.view.ViewGroup
import app.adapter.loadImageWithProgress

/**
 * Glide loading for an image inside a container that also holds a progress spinner.
 */
object ImageLoader {

    /**
     * Lets Java callers use ImageLoader.loadImage without INSTANCE.
     */
    @JvmStatic
    fun loadImage(container: ViewGroup, imageUrl: String?) {
        loadImageWithProgress(container, imageUrl)
    }
}
