/*
 * Lets a caller add promotion labels one at a time to a fadeable container and reports the visible
 * ones as tracking parameters. addLabel sends a label that qualifies as a flash sale to a
 * CountdownLabelHolder and any other label to a PromotionView stored in labelViews. Nothing here
 * clears earlier labels, so resetting between binds is up to the caller. refreshParams rebuilds
 * the cached trackParams only while paramsDirty is set, whereas getExtraParams builds a fresh map
 * on each call.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import unnamed.PromotionLabelConfigs

abstract class SimplePromotionView<T : ViewGroup>(view: T) : FadeableView<T, PromotionListInfo>(view),
    LabelTrackable, MutableKeyValueSource {

    var hasSpecialLabel = false
    var flashSaleHolder: CountdownLabelHolder<ViewGroup>? = null

    var viewState: PromotionListInfo? = null
    val labelViews = mutableMapOf<PromotionLabel, View>()
    var styles: Map<EffectKey, AnchorView7> = EmptyStyleMap.create()

    val trackParams = mutableMapOf<String, String>()
    /**
     * True until the first refreshParams runs, and set again when the superclass setVisible call
     * returns true.
     */
    var paramsDirty = true

    final override fun getPrimaryParams(): Map<String, String> {
        // Hands back the cache without rebuilding it.
        if (isVisible && view.alpha >= 0f) return trackParams
        return emptyMap()
    }

    final override fun getExtraParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        fillTrackParams(params)
        return params
    }

    final override fun refreshParams() {
        if (paramsDirty) {
            paramsDirty = false
            fillTrackParams(trackParams)
        }
    }

    /**
     * This override is open, unlike the others. A subclass override that skips super loses the
     * paramsDirty update.
     */
    override fun setVisible(visible: Boolean): Boolean {
        return super.setVisible(visible).also {
            if (it) paramsDirty = true
        }
    }

    fun addLabel(
        label: PromotionLabel,
        endScale: Long,
        startScale: Long,
        needCountDown: Boolean
    ) {
        // Missing or unparseable times become 0, which rules out the countdown path.
        val start = label.countdown?.startTime?.toLongOrNull() ?: 0L
        val end = label.countdown?.endTime?.toLongOrNull() ?: 0L

        val isFlashSale = (4 == label.type || DefaultStyleChecker.isDefault(label.defaultStyle)) &&
            start > 0L && end > 0L

        if (isFlashSale) {
            val countDownInfo = CountDownFactory.create(start, end, endScale, startScale)
            // A null result drops the label: it gets neither a holder nor a regular view.
            if (countDownInfo != null) {
                // Cancels the earlier holder's countdownState before flashSaleHolder is replaced,
                // so only the newest holder is tracked.
                flashSaleHolder?.countdownState?.cancel()

                val holder = CountdownLabelHolder(
                    view as ViewGroup,
                    needCountDown,
                    ViewGroupChildCheckerV2(this)
                )
                val flashSaleStyle = EffectKey.FLASH_SALE.getOrNull(styles) ?: FinalSizedItem()
                holder.setStyle(flashSaleStyle)
                holder.bind(CountDownPromotionInfo(label, countDownInfo))

                flashSaleHolder = holder
            }
        } else {
            // Only regular labels set the flag here. A type 8 label that qualifies as a flash sale
            // leaves it unchanged.
            if (8 == label.type) {
                hasSpecialLabel = true
            }
            val params = PromotionLabelConfigs.getPromotionLabelConfig(label.type)
            val labelLayout = PromotionLabelConverter.toLabelLayout(label, context, params)
            val labelView = PromotionView(context, null, 0).apply {
                style = labelLayout
            }
            // Only regular labels are recorded, so countdown labels never appear in
            // getActivityNames or the tracking parameters.
            labelViews[label] = labelView
            (view as ViewGroup).addView(labelView)
        }
    }

    fun getActivityNames(): List<String> {
        val names = mutableListOf<String>()
        labelViews.forEach { (label, childView) ->
            if (childView.parent == view && childView.width > 0) {
                // A missing or empty name is recorded as the string "null", so each shown label
                // keeps one entry.
                val activityName = label.daInfo?.get("activity_name")?.takeIf {
                    StringParser.isNotEmpty(it.toString())
                } ?: "null"
                names.add(activityName.toString())
            }
        }
        return names
    }

    fun fillTrackParams(target: MutableMap<String, String>) {
        // Returns without touching target when no labels were added or the view is hidden.
        if (labelViews.isEmpty() || !isVisible) {
            Logger.logWarning("promotionShowItems is empty or promotion is hidden")
            return
        }
        val names = mutableListOf<String>()
        val types = mutableListOf<Int>()
        Logger.logInfo("setShowPromotionEventWithoutCountDownTag view count = ${view.childCount} , item count = ${labelViews.size}")
        labelViews.forEach { (label, childView) ->
            if (childView.parent == view && childView.width > 0) {
                val daInfo = label.daInfo
                if (daInfo != null) {
                    // Copied first, so the keys put after the loop win on any name clash.
                    daInfo.copyParams(target)
                }
                names.add(label.text ?: "")
                types.add(label.type)
            }
        }
        // For example, shown labels with texts "10% off" and null and types 1 and 3 give
        // discount_tag_info "10% off,", discount_tag_cnt "2" and product_tag "1,3".
        target.put("discount_tag_info", if (names.isEmpty()) "" else names.joinToString(","))
        target.put("discount_tag_cnt", names.size.toString())
        target.put("product_tag", if (types.isEmpty()) "" else types.joinToString(","))
    }

    final override fun destroy() {
        listener = null
        // Cancels the countdown before the holder reference is dropped.
        flashSaleHolder?.countdownState?.cancel()
        labelViews.clear()
        flashSaleHolder = null
        hasSpecialLabel = false
    }
}
