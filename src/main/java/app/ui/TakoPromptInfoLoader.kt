/*
 * Builds a TakoAiGenerateAction from the holder behind a possibly cleared reference. It picks the
 * tako prompt button's customizedInfo, parses it as JSON into TakoAICustomInfo, and pairs the
 * result with the aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoAICustomInfo
import com.ss.android.ugc.aweme.tako.otherpage.feed.button.TakoBottomButtonProvider
import java.lang.ref.Reference

/**
 *  title: 加载按钮数据
 */
class TakoPromptInfoLoader(private val provider: TakoBottomButtonProvider): (Reference<PreviewProgressHolder?>?) -> TakoAiGenerateAction? {
    override fun invoke(reference: Reference<PreviewProgressHolder?>?): TakoAiGenerateAction? {
        val params = reference?.get()?.paramsProvider?.invoke()
        val aweme = params?.aweme
        // When several buttons match, the last one wins. An empty match list gives null
        // customizedInfo.
        val customizedInfo = aweme?.standardComponentInfo?.buttonContainer?.buttons?.filter { button ->
            button.key?.componentKey.orEmpty() == "bottom_button_tako_prompt"
        }?.takeIf { it.isNotEmpty() }?.last()?.customizedInfo
        // A parse exception is reported and turned into null, so an action is still returned,
        // possibly with null fields.
        val customizedInfoObj = try {
            getJsonConverter().fromJson(customizedInfo, TakoAICustomInfo::class.java)
        } catch (e: Exception) {
            ExceptionMonitor.onCaughtException()
            null
        }
        return TakoAiGenerateAction(aweme = aweme, customizedInfo = customizedInfoObj)
    }

}
