/*
 * Holds one suggestion row. It finds the text view, always inflates the start icon, and inflates
 * the end icon unless the sug style value is 4. It also builds four tinted 16dp drawables that the
 * adapter swaps between history and ordinary rows. The adapter fills entity, keyword and
 * sugPosition on each bind. buildTemplate turns these into a mob param, which both the end-icon
 * click and the attach-to-window show event pass to the click handler.
 */
package app.ui

import android.view.View
import android.view.ViewStub

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import com.ss.android.ugc.tiktok.lite.R

class SugViewHolder(view: View, clickHandler: SugHolderFactory2?) :
    RecyclerView.ViewHolder(view), HolderLifecycleListener {

    val sugCallback: ClickHandler11? = clickHandler
    /**
     * This themed context is created on first use, which happens during construction because
     * textWidth's initializer reads it.
     */
    val style: ThemedContext by lazy { view.context.createThemedContext() }

    var timestamp = 0L
    var entity: SearchSugEntity? = null
    var viewInfo: SugViewInfo? = null

    var sugPosition: Int = 0
    var isPosted = false

    val lineView: TextLayoutView
    var endIcon: TuxIconView? = null

    val startIcon: TuxIconView?
    val closeDrawable: TuxIconDrawable
    val clockDrawable: TuxIconDrawable
    val searchDrawable: TuxIconDrawable
    val arrowDrawable: TuxIconDrawable

    var keyword: String = ""
    var positionCallback: ((Int) -> Unit)? = null

    /**
     * Starts at screen width minus 32dp and later shrinks by 44dp, plus another 46dp when the end
     * icon exists. For example, a 1080px screen at density 3 gives 984, then 846, then 714.
     */
    var textWidth: Float = DisplayUtils.getScreenWidth(style) - DisplayUtils.dp2px(32f, style)

    init {
        val startStub = view.findViewById<ViewStub>(R.id.vs_start_icon)
        val endStub = view.findViewById<ViewStub>(R.id.vs_end_icon)

        // Captures the starting width so the 46dp cut for the end icon is taken from it.
        val width = textWidth
        val iconSize = PxConverter.toPx(DpUnits.dp(16))

        view.findViewById<View>(R.id.vs_cover)
        lineView = view.findViewById(R.id.zrt)

        view.findViewById<View>(R.id.zru)
        setPressedForeground(view, 0f)

        // With style 4, endIcon stays null, no end-icon click is wired, and the text keeps the
        // 46dp.
        if ((ExperimentProperties.sugStyle.value as Number).toInt() != 4) {
            endIcon = endStub.inflate().findViewById<TuxIconView>(R.id.gq9)
            textWidth = width - DisplayUtils.dp2px(46f, view.context)
            endIcon?.also {
                // Returning false leaves touches unconsumed, so the click listener below still
                // fires.
                it.setOnTouchListener { _, _ -> false }
                ViewHooks.setOnClickListener(it, View.OnClickListener {
                    // Reads entity and sugPosition at click time, so the event reflects the latest
                    // bind.
                    sugCallback?.onEndIconClick(entity, buildTemplate(), sugPosition)
                })
            }
        }

        startIcon = startStub.inflate().findViewById<TuxIconView>(R.id.vbd)
        if (startIcon != null) {
            ViewMarginUtils.updateMargins(startIcon, end = PxConverter.toPx(DpUnits.dp(8)))
            startIcon.setBackgroundDrawable(DrawableLoader.getDrawable(style, R.drawable.d8u))
        }

        // Subtracted even when startIcon is null.
        textWidth -= DisplayUtils.dp2px(44f, view.context)

        closeDrawable = IconDrawableBuilder().apply {
            this.width = iconSize
            height = iconSize
            tintColorAttr = R.attr.a0t
            iconRes = R.raw.icon_x_mark
        }.build(style)
        clockDrawable = IconDrawableBuilder().apply {
            this.width = iconSize
            height = iconSize
            tintColorAttr = R.attr.a0t
            iconRes = R.raw.icon_clock
        }.build(style)
        searchDrawable = IconDrawableBuilder().apply {
            this.width = iconSize
            height = iconSize
            tintColorAttr = R.attr.a0t
            iconRes = R.raw.icon_magnifying_glass_offset
        }.build(style)
        arrowDrawable = IconDrawableBuilder().apply {
            this.width = iconSize
            height = iconSize
            tintColorAttr = R.attr.a0t
            iconRes = R.raw.icon_arrow_up_left_ltr
        }.build(style)
    }

    /**
     * Returns null before the first bind. A source of -1 yields "template_sug", and any other
     * source yields "template_sug_cache".
     */
    fun buildTemplate(): TemplateSearchSugMobParam? {
        val entity = entity ?: return null
        return TemplateSearchSugMobParam(
            true,
            if (entity.source == -1) "template_sug" else "template_sug_cache",
            entity.content,
            sugPosition,
            entity.mWord?.id,
            keyword,
            SugMobHelper.wordType(entity),
            entity.extra,
        )
    }

    companion object {
        @JvmField
        val ITEM_FLAGS = 0
    }

    override fun onViewAttachedToWindow() {
        // A show event is sent only when the holder is bound and has a click handler.
        val eu = buildTemplate() ?: return
        sugCallback?.onSugShow(eu)
    }

    override fun onViewDetachedFromWindow() {}

    override fun onVisibilityChanged(isVisible: Boolean) {}
}
