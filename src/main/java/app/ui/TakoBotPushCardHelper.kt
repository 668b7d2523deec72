/*
 * Builds push-card items for a Tako bot and opens the bot page when such a card is used.
 * buildPushCard fills a TakoMarketItem with the bot's avatar, name, description, button text and
 * parsed colour, plus three callback objects. bindPushCard opens the bot page with a newly stamped
 * active bot item. adjustLightness returns a colour whose HSL lightness is replaced.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS80S1200000_5
import kotlin.jvm.internal.AwS95S0400000_5

object TakoBotPushCardHelper {
    const val DEFAULT_FLAG = 0

    @JvmStatic
    fun bindPushCard(takoBotInfo: TakoBotInfo, context: Context?, searchTreeNode: SearchTreeEntry?, imageView: View?) {
        // Without a search tree node nothing happens. A null context still builds the active bot
        // item but opens no page.
        if (searchTreeNode == null) return
        val contextState = AbilityRegistry.getAbility(searchTreeNode, ITakoContextAbility::class.java, null)?.signalState?.value
        // Each call gets a new random UUID and the current time. Missing context state yields an
        // empty enter-from and an empty conversation id.
        val activeBotItem = TakoActiveBotItem(takoBotInfo, "", UUID.randomUUID().toString(), "click_inbox_push_card", System.currentTimeMillis())
        context?.let { ctx ->
            TakoBotActionHelper.openBotPage(
                ctx, imageView, searchTreeNode, activeBotItem, true, true,
                contextState?.enterFrom ?: "", contextState?.conversationId ?: "", "click_inbox_push_card"
            )
        }
    }

    @JvmStatic
    fun adjustLightness(lightness: Float, color: Int): Int {
        val hsl = FloatArray(3)
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("main color, hsl = ").append(hsl))
        ColorUtils8.rgbToHsl(Color.red(color), Color.green(color), Color.blue(color), hsl)
        // Index 2 is the lightness slot, so the input colour keeps its hue and saturation and only
        // its lightness becomes the given value.
        hsl[2] = lightness
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("main color, after process = ").append(ColorUtils8.hslToColor(hsl)))
        return ColorUtils8.hslToColor(hsl)
    }

    @JvmStatic
    @JvmOverloads
    fun buildPushCard(takoBotInfo: TakoBotInfo, context: Context?, searchTreeNode: SearchTreeEntry?, imageView: View?, source: String?, colorString: String?, height: Int = 112, isCompact: Boolean = false): TakoMarketItem {
        // A null or empty button text falls back to the tgr string resource, or to an empty string
        // when context is null.
        val pushButtonDesc = takoBotInfo.pushButtonDesc.takeIf { it != null && it.length > 0 }
            ?: (context?.getString(R.string.tgr) ?: "")
        val botAvatar = takoBotInfo.botAvatar
        val botName = takoBotInfo.botName
        val botDescripton = takoBotInfo.botDescripton
        // A null colour string gives 0.
        val parseColor = if (colorString != null) ColorProtector.parseColor(colorString) else 0
        return TakoMarketItem(botAvatar, botName, botDescripton, pushButtonDesc, parseColor, height, isCompact, AwS95S0400000_5(takoBotInfo, context, searchTreeNode, imageView, 7), AwS80S1200000_5(searchTreeNode, source, takoBotInfo, 21), AwS567S0100000_5(searchTreeNode, 575))
    }
}
