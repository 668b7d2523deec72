/*
 * Maps placeholder sources that carry suggestions to the "sug" type, builds TakoCardSugAssem
 * views, sizes spans and wraps the first suggestion in a SugSearchCard. Unlike the card providers,
 * it checks only sourceType and the sugs list, not card data. It pads the height by a fixed
 * 24-unit amount instead of TakoWidget.totalPadding.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class SugCardProvider : PlaceholderRenderer2 {

    @JvmField val supportedTypes = java.util.Collections.singleton("sug")
    @JvmField val groupTypes = java.util.Collections.singleton("sug")

    override fun getSupportedTypes(): Set<String> = supportedTypes

    override fun getGroupTypes(): Set<String> = groupTypes

    override fun getUiFactory(data: LiveMessageMarker?): (() -> ReusedUIAssem<*>)? {
        return { TakoCardSugAssem() }
    }

    override fun getPlaceholderType(source: TakoPlaceholderSource?): String? {
        // Needs sourceType 4 and at least one suggestion; a null source or a null or empty list
        // returns null.
        if (source?.sourceType != 4 || source.sugs.isNullOrEmpty()) return null
        return "sug"
    }

    override fun measureSpan(
        span: MarkdownSpanRenderable,
        container: View?,
        text: Spanned,
        isStreaming: Boolean
    ): Size? {
        val widgetHeight = MarkdownUtils.getJsonValue(span.getSpanKey(), "widgetH")
        val height = widgetHeight?.let { FloatParser.parse(it) }?.toInt() ?: 0
        
        // The 24 goes through DpConverter2.toDp and then DimensionUtils2.toPixels before being
        // added to the parsed widgetH height, which is 0 when absent.
        return Size(
            CardWidthHelper.width(isStreaming, false),
            height + DimensionUtils2.toPixels(DpConverter2.toDp(24))
        )
    }

    override fun createData(
        source: TakoPlaceholderSource?,
        sceneId: String?,
        container: View?,
        cardAbility: TakoCardAbility?,
        lifecycleId: Int
    ): LiveMessageMarker? {
        val sugs = source?.sugs
        // Only the first suggestion is used; getOrNull gives null for an empty list, and sceneId
        // and cardAbility are passed through.
        val sug = if (source != null && sugs != null) CollectionUtils.getOrNull(0, sugs) else null
        return SugSearchCard(sug, cardAbility, sceneId)
    }

    override fun onBindMessage(
        source: TakoPlaceholderSource?,
        host: PlaceholderHost?,
        message: Message?,
        isStreaming: Boolean
    ) {
    }

}
