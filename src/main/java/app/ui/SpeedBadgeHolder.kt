/*
 * Builds a horizontal badge row inside parent, aligned to the start of anchor, and fills it with
 * one lazily created label showing a speed icon and text. Construction inserts the container into
 * parent at once. ensureLabel, updateLabelWidth and bindText then share containerParams,
 * labelWidth and the label field. The first two re-add the label before iconView and defer
 * reapplying containerParams through postLayoutUpdate, while bindText calls ensureLabel itself.
 */
package app.ui

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

/**
 * 变速标签容器封装类
 */
class SpeedBadgeHolder(val parent: ViewGroup, anchor: ViewGroup) {
    // 宫格倍率信息
    var label: TextView? = null

    /**
     * Start margin of parent's own layout params, or 0 when they are not margin params; read only
     * on first access.
     */
    val lazyMargin = lazy {
        (parent.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    }

    val container = LinearLayout(parent.context)

    val typeface = ButtonStyles.typeface

    val labelPadding = DimenUtils2.dp2px(2f)

    val lazyCache = lazy { LayoutInflater.from(parent.context) }


    /**
     * -2 is WRAP_CONTENT on both sides; ensureLabel and updateLabelWidth replace the width with
     * labelWidth, which starts at 0.
     */
    val containerParams = RelativeLayout.LayoutParams(-2, -2)

    val iconParams = ViewGroup.MarginLayoutParams(
        DimenUtils2.dp2px(20f),
        DimenUtils2.dp2px(18f)
    )

    val labelParams = ViewGroup.MarginLayoutParams(-2, -2).apply{
        marginStart = 10
    }

    val subLabelParams = ViewGroup.MarginLayoutParams(-2, -2)

    val iconLayoutParams = LinearLayout.LayoutParams(-2, -2)


    var iconView: ImageView? = null

    var titleView: TextView? = null

    var hintView: TextView? = null

    var badgeView: TextView? = null

    var baseWidth = 0

    var labelWidth = 0

    /**
     * Direction of the default locale, fixed at the first isRtl call for this holder's lifetime.
     */
    val rtlLazy = lazy {
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    val iconSize: Int

    init {
        container.orientation = LinearLayout.HORIZONTAL

        // RTL converts 8 through DimenUtils3 and DpConverter, while LTR converts 7 dp through
        // dp2px.
        containerParams.topMargin = if (isRtl()) DimenUtils3.toPixelSize(DpConverter.dpToPx(8)) else DimenUtils2.dp2px(7f)

        containerParams.addRule(RelativeLayout.ALIGN_START, anchor.id)

        // The fold below keeps the index of the last FrameSelectView child, or childCount if there
        // is none. The container then goes in at that index. With no FrameSelectView the index is
        // childCount, and addView appends.
        container.applyLayoutParams(containerParams)
        // 找到 FrameSelectView 的位置
        val index = parent.childCount.let { defaultIndex ->
            parent.children.fold(defaultIndex){ index, view ->
                if (view is FrameSelectView) parent.indexOfChild(view) else index
            }
        }
        // 插入到 FrameSelectView 之前
        parent.addView(container, index, containerParams)

        // Label, icon-view and icon layout params share one start margin, picked by isRtl the same
        // way as the top margin.
        subLabelParams.marginStart = if (isRtl()) DimenUtils3.toPixelSize(DpConverter.dpToPx(6)) else DimenUtils2.dp2px(4f)
        iconParams.marginStart = if (isRtl()) DimenUtils3.toPixelSize(DpConverter.dpToPx(6)) else DimenUtils2.dp2px(4f)
        iconLayoutParams.marginStart = if (isRtl()) DimenUtils3.toPixelSize(DpConverter.dpToPx(6)) else DimenUtils2.dp2px(4f)

        // Label and icon slots get this one common height.
        iconSize = DimenUtils2.dp2px(ButtonStyles.labelHeight)
        iconLayoutParams.height = iconSize
        iconParams.height = iconSize
        subLabelParams.height = iconSize
    }

    val textSize = 12f

    val muteIcon = ButtonStyles.createIconDrawable(
        R.raw.icon_speaker_x_mark_fill_ltr,
        R.attr.e5,
        parent.context
    ).apply {
        setIconWidth(DensityUtils5.dp2px(12f))
        setIconHeight(DensityUtils5.dp2px(12f))
    }

    /**
     * Same attr and 12 dp size as muteIcon; bindText puts this one on the label.
     */
    val speedIcon = ButtonStyles.createIconDrawable(
        R.raw.icon_speed_meter_fill,
        R.attr.e5,
        parent.context
    ).apply {
        setIconWidth(DensityUtils5.dp2px(12f))
        setIconHeight(DensityUtils5.dp2px(12f))
    }

    fun createBackground() = BackgroundBuilder().apply {
        // Each call builds a new drawable, and the fill colour attr depends on FeatureFlags49 at
        // call time.
        colorAttr = if (FeatureFlags49.isEnabled()) {
            R.attr.ym
        } else {
            R.attr.dv
        }
        strokeWidth = DpConverter.dpToPx(4)
    }.build(parent.context)

    /**
     * 更新区域宽度和位置
     */
    fun updateLabelWidth() {
        label?.let {
            containerParams.width = labelWidth
            it.removeFrom(container)
            // If iconView is set but is not a child, indexOfChild gives -1 and addView appends,
            // the same as when iconView is null.
            container.addView(it, iconView?.let { icon -> container.indexOfChild(icon) } ?: container.childCount, subLabelParams)
            postLayoutUpdate()
        }
    }

    fun isRtl(): Boolean {
        return rtlLazy.value
    }

    fun postLayoutUpdate() {
        // Reapplies containerParams on the main thread with zero delay, then redraws and
        // relayouts.
        MainDispatcherLauncher.postOnMainThread(delayDuration = 0){
            container.layoutParams = containerParams
            container.invalidate() // 重绘视图
            container.requestLayout() // 请求重新布局
        }
    }

    fun ensureLabel() {
        // The label is created on the first call only and kept in label; later calls reuse it.
        val cache = label ?: TextView(parent.context).apply {
            setTextColor(resources.getColor(R.color.bd))
            background = createBackground()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@SpeedBadgeHolder.textSize)
            gravity = Gravity.CENTER
            padding(DimenUtils2.dp2px(4f), 0, DimenUtils2.dp2px(4f), 0)
            compoundDrawablePadding = DimenUtils2.dp2px(2f)
            maxLines = 1
            setTypeface(this@SpeedBadgeHolder.typeface)
        }.also {
            it.requestLayout()
            label = it
        }

        cache.let {
            // 更新容器宽度为label宽度
            containerParams.width = labelWidth
            // addView throws if the child already has a parent, so the label is detached first;
            // this lets repeated calls move it rather than fail.
            it.removeFrom(container)

            // 将label添加到容器中
            val childIndex = iconView?.let { container.indexOfChild(iconView) } ?: container.childCount
            container.addView(it, childIndex, subLabelParams)
            postLayoutUpdate()
        }
    }

    fun bindText(labelText: String?) {
        ensureLabel()
        // Null or empty text keeps the previous text.
        labelText?.takeIf { it.isNotEmpty() }?.let {
            label?.text = it
        }
        speedIcon?.let { drawable ->
            label?.compoundDrawablePadding = labelPadding
            // Compound drawable slots are left, top, right and bottom, so an RTL context puts the
            // speed icon on the right and any other context puts it on the left.
            if (label?.context.isContextRtl()) label?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            ) else label?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }
}
