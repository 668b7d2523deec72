/*
 * A FrameLayout that reserves space inside markdown text for an embedded widget. measureSpan
 * stores its arguments and appends this widget to a list tagged on the parent FrameLayout, so
 * TakoWidgetFinder can hand it back for the same span. It then either lets a delegate for the
 * span's dataType bind content and size, or shows a built-in loading placeholder with a fixed size
 * chosen by dataType. On an orientation change it reruns measureSpan from the stored state, and
 * detaching clears the container's whole cached list.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.text.Spanned
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Tako Widget
 */
internal class TakoWidget(context: Context) :
    FrameLayout(context), PlaceholderView {

    /**
     * These fields hold the last measureSpan arguments so onConfigurationChanged can re-measure;
     * they stay null until the first measureSpan.
     */
    private var textView: TextView? = null
    private var spanned: Spanned? = null
    private var span: MarkdownSpan? = null
    /**
     * Holds the widgetWidth argument of the last measureSpan, passed back unchanged when
     * re-measuring.
     */
    private var spanIndex: Int = 0
    private var extras: Map<String, Any?>? = null
    /**
     * Parent of the measured TextView when it is a FrameLayout; its tag carries the cache list.
     */
    var container: FrameLayout? = null
    /**
     * Orientation seen at construction or at the last handled change, used to detect a rotation.
     */
    private var orientation: Int = resources.configuration.orientation
    /**
     * Video placeholder height: 182dp under the weak style, otherwise 200dp.
     */
    val videoHeight: Int = if (MixVideoSupportConfig.isWeakStyleEnabled()) {
        182.dp.toPx()
    } else 200.dp.toPx()
    /**
     * Built-in placeholder, created once in init; measureSpan adds it or removes it depending on
     * whether a delegate binds.
     */
    private val contentView: View

    companion object {
        val topPadding = 4.dp.toPx()
        val bottomPadding = 4.dp.toPx()
        /**
         * Both paddings are applied to the widget itself, so the heights returned by measureSpan
         * add this 8dp total.
         */
        val totalPadding = topPadding + bottomPadding
    }

    init {
        // With the flag on, a card-width frame holds a 150dp by videoHeight rounded box with a
        // loading view. Otherwise it is a 152dp square block.
        contentView = if (MarkdownFlags.isFlagOn) {
            FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    CardWidthHelper.getCardWidth(isUserMsg = false, isVideo = true),
                    videoHeight + totalPadding
                ).also {
                    it.marginStart = 16.dp.toPx()
                }
                addView(
                    LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(
                            FrameLayout(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    150.dp.toPx(),
                                    videoHeight
                                ).also {
                                    it.marginStart = 3.dp.toPx()
                                }
                                // Clips the loading view to the 12dp rounded background.
                                clipToOutline = true
                                background =
                                    GradientDrawableBuilder().apply {
                                        defaultColor = R.attr.zc
                                        radius = 12.dp
                                    }.build(context)

                                val view = LoadingView(context)
                                view.layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                addView(view)
                            }
                        )
                    }
                )
            }
        } else {
            View(context).apply {
                layoutParams = FrameLayout.LayoutParams(152.dp.toPx(), 152.dp.toPx())
                // The background is set only when the theme color resolves; otherwise the block
                // stays transparent.
                ThemeAttrResolver.resolveColor(R.attr.zc, context)?.let { color ->
                    background = DrawableFactory.buildRoundRect(
                        0f,
                        8.dp,
                        0f,
                        8.dp,
                        color
                    )
                }
            }
        }

        setPadding(0, topPadding, 0, bottomPadding)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the entire list for this container, including entries of other widgets, so the
        // finder cannot return widgets after detach.
        container?.setTag(R.id.ng5, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-measuring is skipped entirely when mixOrientation is on.
        if (!ConfigSlot.mixOrientation.value) {
            // 判断是否横竖屏变换了
            if (orientation != newConfig.orientation) {
                orientation = newConfig.orientation
                // Returns early if measureSpan has never run, since there is nothing to
                // re-measure.
                val textView = textView ?: return
                val spanned = spanned ?: return
                val span = span ?: return
                val size = measureSpan(textView, spanned, span, spanIndex, extras)
                // Requires layout params to be already set; a null value makes the cast throw.
                layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                    this.width = size.width
                    this.height = size.height
                }
            }
        }
    }

    override fun getLayoutSpec(): TakoWidget = this

    override fun measureSpan(
        textView: TextView,
        spanned: Spanned,
        span: MarkdownSpan,
        widgetWidth: Int,
        extras: Map<String, Any?>?
    ): Size {
        this.textView = textView
        this.spanned = spanned
        this.span = span
        this.spanIndex = widgetWidth
        this.extras = extras

        // When the parent is not a FrameLayout, container becomes null and no cache entry is made.
        container = textView.parent as? FrameLayout

        container?.let {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            val placeholderId = span.dataType
            val key = span.spanKey
            // Reuses the existing list or starts one. Every call appends, so repeated measuring of
            // one span adds duplicate entries.
            val cacheList = (it.getTag(R.id.ng5) as? MutableList<CachedTakoWidget>) ?: mutableListOf()

            cacheList.add(CachedTakoWidget(start, end, placeholderId, key, this))
            container?.setTag(R.id.ng5, cacheList)
        }


        // The text margin is only logged and does not affect the size.
        val margin = SpanUtils.getTextMargin(spanned, spanned.getSpanStart(span))
        FLogger.d(
            "TakoWidget",
            "span.dataType ${span.dataType}" +
                " span.dataValue.getPlaceholderId()${span.spanKey.getString("id")}margin" +
                "$margin container?.width${container?.measuredWidth}"
        )

        // Strict parsing accepts only "true" or "false"; a missing or other value counts as not a
        // user message.
        val isUserMsg = span.spanKey.getString("isShare")?.toBooleanStrictOrNull() ?: false
        // A non-null size from the delegate wins: the placeholder is detached and that size
        // returned. A missing delegate or a null size falls through to the defaults.
        MarkdownUtils.getWidgetDelegate(span.dataType)?.bindData(span, container, spanned, isUserMsg)?.let {
            removeView(contentView)
            FLogger.d("TakoWidget", "bindData delegated ${span.dataType} size $it")
            return it
        }

        // Adds the placeholder only when detached, because adding a view that already has a parent
        // throws.
        if (contentView.parent == null) {
            addView(contentView)
        }

        val newStyle = MarkdownFlags.isFlagOn

        // With the flag on, "video" measures card width by videoHeight + 8dp, for example 200 + 8
        // = 208dp. "uncertain" is 208dp with the flag on and 152dp (no padding) with it off. Any
        // other type is 160dp.
        val size = when (span.dataType) {
            "video" -> {
                Size(
                    CardWidthHelper.getCardWidth(isUserMsg, isVideo = newStyle),
                    videoHeight + totalPadding
                )
            }

            "uncertain" -> {
                Size(
                    CardWidthHelper.getCardWidth(isUserMsg, isVideo = false),
                    if (MarkdownFlags.isFlagOn) {
                        200.dp.toPx() + totalPadding
                    } else {
                        152.dp.toPx()
                    }
                )
            }

            else -> {
                Size(
                    CardWidthHelper.getCardWidth(isUserMsg, isVideo = false),
                    152.dp.toPx() + totalPadding
                )
            }
        }
        return size
    }
}
