/*
 * Data-binding adapters that layouts call through custom attributes to load images with Glide, set
 * colours, gravity and icons from App.prefs, and format prices. The image adapters search a
 * container's direct children for an ImageView and a ProgressBar, show the bar, and start a Glide
 * request whose listener hides the bar on success or failure. The styling adapters read dark mode
 * or language from App.prefs on each bind, so they reflect the preference at bind time. The text
 * adapters format numbers and pick colours by the view's tag.
 */
@file:JvmName("BindingAdapters")

package app.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.model.OperatorConstant
import com.fleeksoft.app.simly.model.PackageModel
import com.fleeksoft.app.simly.model.PhoneModelUpdated
import com.google.android.material.card.MaterialCardView
import java.text.DecimalFormat
import java.util.Locale

@SuppressLint("CheckResult")
@BindingAdapter("operator_logo")
@JvmName("loadOperatorLogo")
fun loadOperatorLogo(imageView: ImageView, operatorKey: String?) {
    // A null key becomes an empty string before the lookup, so the lookup always receives a
    // non-null key.
    val resId = OperatorConstant.getLogoByOperator(operatorKey.orEmpty())
    // The value is a drawable resource id, so Glide loads a local resource rather than a URL.
    Glide.with(imageView.context).load(resId).into(imageView)
}

@SuppressLint("CheckResult")
@BindingAdapter("image_url_span", requireAll = false)
@JvmName("loadImageWithProgress")
fun loadImageWithProgress(viewGroup: ViewGroup, imageUrl: String?) {

    // Null or empty URLs return before any view is touched, so the ImageView keeps whatever it
    // showed before and the bar is not shown.
    if (TextUtils.isEmpty(imageUrl))
        return

    var imageView: ImageView? = null
    var progressBar: ProgressBar? = null

    // Only direct children are searched, and the first ImageView is kept. A ProgressBar found
    // before the ImageView can be replaced by a later one. For example, children [bar1, bar2,
    // image] give image and bar2, while [image, bar1, bar2] stop at bar1.
    for (i in 0 until viewGroup.childCount) {
        if (viewGroup.getChildAt(i) is ImageView && imageView == null)
            imageView = viewGroup.getChildAt(i) as ImageView
        else if (viewGroup.getChildAt(i) is ProgressBar)
            progressBar = viewGroup.getChildAt(i) as ProgressBar

        if (imageView != null && progressBar != null)
            break
    }

    // The method returns before the bar is shown, so a container without an ImageView never has
    // its bar left visible.
    if (imageView == null)
        return

    // The bar stays visible until a listener below hides it when the request finishes.
    progressBar?.visibility = View.VISIBLE

    // URLs that mention whatmobile but lie outside the admin images path are rewritten through
    // App.toWhatMobileUrl. Every other URL is loaded as given.
    if (!imageUrl!!.startsWith("https://www.whatmobile.com.pk/admin/images/")
        && imageUrl.contains("whatmobile")
    ) {

        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on with its own failure handling after the bar is
                // hidden.
                progressBar?.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide set the image, with or without a progress bar
                progressBar?.visibility = View.GONE
                return false
            }
        }

        if (TextUtils.isEmpty(imageUrl))
            imageView.setImageBitmap(null)
        else {
            // The rewritten URL, not imageUrl, is what Glide loads in this branch.
            val url = App.toWhatMobileUrl(imageUrl)
            try {
                Glide.with(imageView.context)
                    .load(url)
                    .listener(requestListener)
                    .into(imageView)
            } catch (ignored: Exception) {
            }
        }
    } else {
        // This branch sets a 30000 ms timeout on the request manager before loading. The rewrite
        // branch above sets no timeout.
        Glide.with(viewGroup.context)
            .applyDefaultRequestOptions(RequestOptions().timeout(30000))
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The bar is hidden on failure as well, so a broken URL does not leave a
                    // spinner running.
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

@SuppressLint("CheckResult")
@BindingAdapter("loadModelImage")
@JvmName("loadModelImage")
fun loadModelImage(viewGroup: ViewGroup, phone: PhoneModelUpdated) {

    // Only imageLarge is checked here; the small size falls back to it when it has no URL.
    if (TextUtils.isEmpty(phone.imageLarge)) {
        return
    }

    var imageView: ImageView? = null
    var progressBar: ProgressBar? = null
    for (i in 0 until viewGroup.childCount) {
        // This uses the same child search as loadImageWithProgress: the first ImageView and the
        // nearest ProgressBar, stopping once both are found.
        if (viewGroup.getChildAt(i) is ImageView && imageView == null) imageView = viewGroup.getChildAt(i) as ImageView else if (viewGroup.getChildAt(i) is ProgressBar) progressBar = viewGroup.getChildAt(i) as ProgressBar
        if (imageView != null && progressBar != null) break
    }

    // The preference picks the large or small URL.
    val imageUrl = if (App.prefs.isHighQualityImage) phone.imageLarge!! else phone.imageSmall ?: phone.imageLarge!!

    // The URL is chosen before this check. With no ImageView the method exits and no request is
    // made.
    if (imageView == null) return

    progressBar?.visibility = View.VISIBLE

    // Glide.with uses the container's context. The request has a 30000 ms timeout and the bar is
    // hidden in both listener callbacks.
    Glide.with(viewGroup.context)
        .applyDefaultRequestOptions(RequestOptions().timeout(30000))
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

@BindingAdapter("card_theme")
fun setCardTheme(cardView: MaterialCardView, title: String?) {
    // Dark mode gives darkCardColor and otherwise white. The title argument plays no part in the
    // colour.
    cardView.setCardBackgroundColor(
        if (App.prefs.isDarkMode) ContextCompat.getColor(
            cardView.context,
            R.color.darkCardColor
        ) else ContextCompat.getColor(cardView.context, R.color.white)
    )
}

@BindingAdapter("text_gravity", requireAll = true)
fun setTextGravity(textView: TextView, title: String?) {
    // Only the language code "en" gives START. Every other value, including an empty one, aligns
    // to END.
    textView.gravity =
        if (App.prefs.language == "en") Gravity.START else Gravity.END
}

@BindingAdapter("imageViewResource", requireAll = true)
fun setNewIcon(imageView: ImageView, title: String?) {
    // Like the gravity adapter, "en" picks new_icon and any other language picks the mirrored
    // new_icon_left.
    imageView.setImageResource(if (App.prefs.language == "en") R.drawable.new_icon else R.drawable.new_icon_left)
}

@BindingAdapter("android:text")
@SuppressLint("SetTextI18n")
fun setPriceText(textView: TextView, model: PhoneModelUpdated) {

    // A price of "0" means no current price, so the expected price is shown if it is not also "0".
    if (model.price.equals("0")) {
        if (model.expectedPrice.equals("0")) {
            // When both prices are "0" the text is N/A in grayTransparent. The early return skips
            // the tag-based colour below.
            textView.text = "N/A"
            textView.setTextColor(App.getInstance().applicationContext.resources.getColor(R.color.grayTransparent))
            return
        } else
            textView.text = "${App.getInstance().applicationContext.getString(R.string.rupees_short)} ${
                model.expectedPrice?.let {
                    DecimalFormat("#,###,###").format(it.toInt())
                }
            }"
    } else {
        // The price string must parse with toInt. For example, "25999" is formatted with the
        // grouping pattern as "25,999" after the rupees_short prefix.
        textView.text = "${App.getInstance().applicationContext.getString(R.string.rupees_short)} ${
            model.price?.let {
                DecimalFormat("#,###,###").format(it.toInt())
            }
        }"
    }

    // The tag "phone_search_price" gives white text and any other tag gives black. This is only
    // reached when a number was shown.
    if (textView.tag == "phone_search_price")
        textView.setTextColor(App.getInstance().applicationContext.resources.getColor(R.color.white))
    else
        textView.setTextColor(App.getInstance().applicationContext.resources.getColor(R.color.black))
}

@BindingAdapter("android:text")
@SuppressLint("DefaultLocale")
fun setChargesText(textView: TextView, packageModel: PackageModel) {
    // Locale.US keeps the decimal point as "." on any device locale. For example, a charge of
    // 150.5 shows as Rs. 150.50.
    textView.text = "Rs. ${String.format(Locale.US, "%.2f", packageModel.charges)}"
}

@BindingAdapter("selected")
fun setHeadingColor(textView: TextView, title: String?) {
    // The colour depends on two inputs: dark mode and whether the tag is one of the two package
    // heading tags. In dark mode headings get light_gray and other text gets disableIcon;
    // otherwise headings get black and other text gets textSecondary.
    val color = if (App.prefs.isDarkMode) {
        if (textView.tag == "package_heading" || textView.tag == "package_heading_2")
            ContextCompat.getColor(textView.context, R.color.light_gray)
        else
            ContextCompat.getColor(textView.context, R.color.disableIcon)
    } else {
        if (textView.tag == "package_heading" || textView.tag == "package_heading_2")
            ContextCompat.getColor(textView.context, R.color.black)
        else
            ContextCompat.getColor(textView.context, R.color.textSecondary)
    }

    textView.setTextColor(color)
}
