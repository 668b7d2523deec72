/*
 * Banner shown at the top of a share panel. It inflates one of two layouts chosen by a
 * share-package flag, then binds text, a looping animation, a close button and a background image
 * from the config. bind() runs once from init, so it sees only the config given at construction.
 * The view is hidden when the config says not to show it or lacks an animation URL or description.
 * The close button only invokes the listener passed in.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * 弹框顶部view
 */
class SharePanelTopContainer(context: Context,
                             private val sharePackage: BaseSharePackage,
                             private val config: SharePanelTopContainerConfig,
                             private val listener: () -> Unit) : FrameLayout(context) {

    /**
     * Child lookups are lazy and unsynchronized, so they must run on the UI thread and after the
     * layout is inflated in init.
     */
    private val descView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TuxTextView>(R.id.xk9)
    }

    private val dividerView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TuxTextView>(R.id.xka)
    }

    private val lottieAnimationView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LottieView>(R.id.ava)
    }

    private val ivClose by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TuxIconView>(R.id.kws)
    }

    private val container by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.mzg)
    }

    init {
        val hitGroupHatchingExp = sharePackage.extras.getBoolean("hit_group_hatching_exp", false)
        // The experiment flag in the share package's extras picks which layout is inflated into
        // this frame.
        val viewResId = if (hitGroupHatchingExp) R.layout.cse else R.layout.csd
        FrameLayout.inflate(context, viewResId, this)
        // bind() must follow inflation, because the lazy views resolve against the inflated
        // children.
        bind()
    }

    private fun bind() {
        // The banner is hidden unless it is shown and has a non-empty animation URL and
        // description; the old visibility is passed on so the change can be reported.
        if (!config.isShow || config.animationUrl.isNullOrEmpty() || config.desc.isNullOrEmpty()) {
            val oldVisibility = visibility
            visibility = View.GONE
            notifyVisibilityChanged(oldVisibility, View.GONE, this)
            return
        }
        val oldVisibility = visibility
        visibility = View.VISIBLE
        notifyVisibilityChanged(oldVisibility, View.VISIBLE, this)
        SpannableStringBuilder(config.desc).apply {
            val clickSpan = config.clickSpan
            if (clickSpan != null) {
                // If clickSpan is not in desc, the plain desc is shown and only this block
                // is left; the rest of bind() still runs.
                val index = indexOf(clickSpan, startIndex = 0, ignoreCase = false)
                if (index < 0) {
                    descView?.text = config.desc
                    return@apply
                }

                val span = DispatchClickSpan(this@SharePanelTopContainer, config.clickAction, 2)
                // Example: desc "Tap here now" with clickSpan "here" gives index 4 and endIndex 8,
                // so only "here" becomes clickable.
                val endIndex = index + clickSpan.length
                // If setSpan fails, the text is still shown, only without the clickable part.
                try {
                    setSpan(span, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (t: Throwable) {
                    //ignore
                }

                descView?.run {
                    text = this@apply
                    // LinkMovementMethod lets the span receive taps; the transparent highlight
                    // hides the press color.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                    paint.textSkewX = -0.15f
                }

                // Divider text is set only on this path, when the clickable part was found in
                // desc.
                dividerView?.run {
                    text = config.dividerText
                }
            } else {
                descView?.text = config.desc
            }
        }

        ivClose?.run {
            setOnSafeClickListener {
                listener.invoke()
            }
        }

        // Even if loading the animation throws, playAnimation is still called.
        lottieAnimationView.run {
            setViewVisibility(View.VISIBLE, this)
            try {
                setAnimation(CacheFileInputStream(config.animationUrl), config.animationUrl)
                repeatCount = ValueAnimator.INFINITE
            } catch (ex: Exception) {
                //ignore
            }
            playAnimation()
        }

        // The background image is requested only when the container exists and the extras give a
        // non-null URL; the callback receives that layout.
        container?.let { layout ->
            sharePackage.extras.getString("share_panel_bg_url", "")?.run {
                ImageRequestFactory4.load(this).enqueue(DrawableBitmapCallback(this@SharePanelTopContainer, layout, 2))
            }
        }
    }
}
