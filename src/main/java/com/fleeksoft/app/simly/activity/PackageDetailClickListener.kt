/*
 * Routes a click to PackageDetailActivity.handleActionClick when its index is 0 to 3; any other
 * index throws.
 */
package com.fleeksoft.app.simly.activity

import android.view.View

class PackageDetailClickListener(val index: Int, val activity: PackageDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0, 1, 2, 3 -> activity.handleActionClick(view)
            else -> throw NullPointerException()
        }
    }
}
