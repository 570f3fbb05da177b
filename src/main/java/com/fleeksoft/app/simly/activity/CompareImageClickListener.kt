/*
 * Opens the full-screen image viewer from the compare screen at index 0. Mode 0 shows the first
 * slot's images and mode 1 shows the second slot's.
 */
package com.fleeksoft.app.simly.activity

import android.view.View

internal class CompareImageClickListener(
    private val mode: Int, private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = target as CompareActivity
                // When slot one has no images, it falls back to the model gallery, but only if a
                // "model" extra was passed and the gallery is non-empty. Otherwise the click does
                // nothing.
                if (activity.slotOneImages.size != 0) {
                    FullScreenImageActivity.launch(activity, activity.slotOneImages, 0)
                } else if (!activity.intent.hasExtra("model")) {
                } else if (activity.models.imageGalary == null || activity.models.imageGalary!!.size == 0) {
                } else {
                    FullScreenImageActivity.launch(
                        activity,
                        activity.models.imageGalary as ArrayList<String>,
                        0
                    )
                }
            }
            1 -> {
                val activity = target as CompareActivity
                if (activity.slotTwoImages.size == 0) {
                } else {
                    FullScreenImageActivity.launch(activity, activity.slotTwoImages, 0)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
