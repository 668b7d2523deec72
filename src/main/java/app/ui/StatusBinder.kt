/*
 * Holds view helpers for a navigation bar, an empty-state view, URIs and a height animation. Each
 * function works only on the objects passed in.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.foundation.hybrid.Image
import com.ss.android.ugc.tiktok.lite.R

fun addImageToBar(navBar: TuxNavBar, context: Context, image: Image, isDarkTheme: Boolean) {
    val imgView = ImageView(context)
    val viewLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    val width = image.width
    val height = image.height

    // Width and height are converted from dp to rounded pixels; a missing dimension gives 0, which
    // leaves the view with no size on that axis.
    val layoutParams = LinearLayout.LayoutParams(
        if (width != null) PxUtil.roundPx(DimenHelper.ldp(width)) else 0,
        if (height != null) PxUtil.roundPx(DimenHelper.ldp(height)) else 0
    )


    // Only the variant for the current theme is loaded; if it is absent the view is still added,
    // with no image.
    if (isDarkTheme) {
        image.dark?.let {
            val request = ImageLoader.load(it.imageUrl)
            request.scaleType = ImageScaleType.FIT_XY
            request.targetView = imgView
            request.display()
        }
    } else {
        image.light?.let {
            val request = ImageLoader.load(it.imageUrl)
            request.scaleType = ImageScaleType.FIT_XY
            request.targetView = imgView
            request.display()
        }
    }

    layoutParams.gravity = Gravity.CENTER
    imgView.layoutParams = layoutParams

    imgView.scaleType = ImageView.ScaleType.FIT_XY
    // The image is appended to the bar's right-side container, which is made visible in case it
    // was hidden.
    val rightLayout = navBar.findViewById<LinearLayout>(R.id.og6)
    rightLayout.visibility = View.VISIBLE
    rightLayout.addView(imgView)
}

fun setEmptyStatus(
    emptyStatus: EmptyStatus,
    errMsg: String?,
    emptyActionClick: () -> Unit
) {

    // A given message gets a trailing period, so "Timeout" becomes "Timeout. "; null or empty
    // falls back to a default string.
    val desc = if (!errMsg.isNullOrEmpty()) {
        "$errMsg. "
    } else {
        AppGlobals.getApplication().applicationContext.getString(R.string.hj0)
    }

    emptyStatus.apply {
        title = AppGlobals.getApplication().applicationContext.getString(R.string.hj1)
        description = desc
        icon = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_large_error_robot
            tint = R.attr.a0z
        }
        type = 0
        onButtonClick = { emptyActionClick() }
        style = EmptyStatus.LIST
    }
}

fun Uri.replaceQueryParam(paraName: String, value: String): Uri {
    // Rebuilds the query keeping the order of existing names: for a=1&b=2, replacing b with 3
    // gives a=1&b=3, while replacing c gives a=1&b=2&c=3.
    val newUri = buildUpon().clearQuery()
    var hasReplaced = false
    UriProtector.getQueryParameterNames(this).forEach {
        if (it != paraName) {
            newUri.appendQueryParameter(
                it,
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(this, it)
            )
        } else {
            newUri.appendQueryParameter(paraName, value)
            hasReplaced = true
        }
    }
    if (hasReplaced.not()) {
        newUri.appendQueryParameter(paraName, value)
    }
    return newUri.build()
}

fun animateHeight(h: Int, targetView: View) {
    // Grows the view from 0 to h pixels over one second, setting its layout height and requesting
    // layout each frame; the view must already have layout params.
    val animator = ValueAnimator.ofInt(0,h)
    animator.duration = 1000
    animator.addUpdateListener { animation ->
        targetView.layoutParams.height = animation.animatedValue as Int
        targetView.requestLayout()
    }
    animator.start()
}
