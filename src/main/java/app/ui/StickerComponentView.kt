/*
 * Shows a product's promotion stickers in a badge view held by a rounded layout, as one mural
 * component. createView builds, or reuses, the layout around the lazily created badge view;
 * refreshData pushes the stickers from the style holder's state into that same badge view, and
 * refreshStyle applies corner radii to the layout. getTrackParams collects tracking data from the
 * same sticker list, while caching is off and the extra, default and common params are empty.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS556S0100000_29

class StickerComponentView(context: Context) : AbsMuralComponent<StyleDataHolder, AbsMuralComponentStyle>(context), MuralTrackProvider {

    /**
     * One lazy instance serves both createView and refreshData, so data always lands in the badge
     * that is on screen.
     */
    val badgeViewLazy: LazyValue<BadgeView> = LazyValues.create(AwS556S0100000_29(context, 3))

    override fun getExtraParams(): Map<String, String> {
        return MapUtils.emptyMap()
    }

    override fun getDefaultParams(): Map<String, String> {
        return MapUtils.emptyMap()
    }

    override fun clearCache() {}

    override fun isCacheEnabled(): Boolean {
        return false
    }

    // A view that is gone does not count as blank; otherwise it is blank when it has no children or is fully transparent.
    override fun isBlank(): Boolean {
        val view = view
        // 8 is View.GONE; a null view also enters this branch and is reported blank.
        if (view == null || view.visibility != 8) {
            val group = view as ViewGroup?
            if (group == null || group.childCount <= 0) {
                return true
            }
            // Transparency is only checked once the view has children.
            if (group.alpha <= 0f) {
                return true
            }
        }
        return false
    }

    override fun name(): String {
        return "component_sticker"
    }

    override fun refreshData(data: StyleDataHolder?) {
        // The data argument is not used; stickers are read from styleHolder, and nothing happens
        // when the state or its sticker list is null.
        styleHolder?.let { holder ->
            val state = holder.stickerState as PromotionStickerState? ?: return
            val stickers = state.promotionStickers ?: return
            // A new coroutine scope is created on each refresh.
            launchWithList(
                scope = CoroutineScopeFactory.create(DispatcherHolder.dispatcher),
                target = badgeViewLazy.value,
                items = stickers,
                0,
                sdkStickerWidth = DimensionUtils.roundToInt(DpConverter.dpToPx(
                    LabelStyleUtil.orDefault(styleHolder?.style?.commonStyle?.layout?.size?.width, 78.0f)
                )),
                needOptimiseWidthForIconStickerPair = false,
                88
            )
        }
    }

    override fun refreshStyle(style: AbsMuralComponentStyle) {
        // The base style is applied first; corners are set only when a view exists and each
        // missing corner falls back to 0.
        super.refreshStyle(style)
        (view as RadiusLayout?)?.let { layout ->
            style.commonStyle?.cornerRadius?.let { radius ->
                layout.LIZ(
                    LabelStyleUtil.orDefault(radius.topLeft, 0.0f),
                    LabelStyleUtil.orDefault(radius.topRight, 0.0f),
                    LabelStyleUtil.orDefault(radius.bottomLeft, 0.0f),
                    LabelStyleUtil.orDefault(radius.bottomRight, 0.0f)
                )
            }
        }
    }

    override fun getViewId(): Int {
        return R.id.o7t
    }

    override fun createView(data: StyleDataHolder?): View {
        // Reuses the existing view so repeated calls never build a second layout; -1 and -2 are
        // MATCH_PARENT width and WRAP_CONTENT height.
        return view ?: RadiusLayout(context).apply {
            ViewUtils.setLayoutParams(this, ViewGroup.LayoutParams(-1, -2))
            addView(badgeViewLazy.value)
        }
    }

    override fun getCommonParams(): Map<String, String> {
        return MapUtils.emptyMap()
    }

    override fun getTrackParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        styleHolder?.let { holder ->
            val state = holder.stickerState as PromotionStickerState? ?: return@let
            val stickers = state.promotionStickers ?: return@let
            // The da info of each sticker is passed in list order.
            CommonParamsHelper.fillParams(
                stickers.map { it.daInfo },
                params
            )
        }
        return params
    }
}
