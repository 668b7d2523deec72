/*
 * Builds the markdown rendering setup for Tako cards. It takes the base MarkDownInfo from the
 * search markdown service and copies it with card-specific heading sizes, theme colors, width
 * limits, typing state, code block settings and table settings. Every computed width is clamped up
 * to minWidth. The regex matches both self-closing data-inline tags and tags with a body,
 * capturing the attribute text and the inner content.
 */
package app.ui

import com.larus.business.markdown.api.model.CodeBlockConfig
import com.larus.business.markdown.api.model.CodeStyle
import com.larus.business.markdown.api.model.TableConfig
import com.larus.business.markdown.api.model.TitleStyle
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.ability.CommerceAgentCardAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchMarkdownService
import com.ss.android.ugc.tiktok.lite.R

object TakoMarkdownConfig {

    /**
     * Pixel size resolved from a text appearance; it is reused for all six heading levels, so
     * headings render at body-text size.
     */
    val textSize = TextAppearanceBuilder().apply {
        setFontStyle(111)
    }.textSize.sp2px().toInt()

    /**
     * Lower bound applied to each derived width, so narrow screens never yield a card or code
     * block narrower than 200dp.
     */
    val minWidth = 200.dp.toPx()

    // data-inline标签正则表达式
    val dataInlineRegex =
        Regex("""<data-inline\s+([^>]*?)\s*(?:\/>|>(.*?)<\/data-inline>)""")

    // 创建Tako卡片的Markdown配置
    fun createTakoCard(cardView: MessageCardView, entry: SearchTreeEntry): MarkDownInfo? {
        // Returns null when the service is not available, so callers get no markdown setup at all.
        val factory =
            pluggableSpi(ISearchMarkdownService::class.java)?.createMarkdownInfo(cardView.context) ?: return null
        // copy keeps every factory field not overridden here. The max card width is 85% of the
        // screen minus 40dp. For example, a 1080px screen at density 2 gives 918 - 80 = 838px, and
        // any result below minWidth becomes minWidth.
        return factory.copy(
            enableDataInline = true,
            titleSize = listOf(
                textSize,
                textSize,
                textSize,
                textSize,
                textSize,
                textSize
            ),
            textColor = ThemeAttrResolver.resolveColor(R.attr.a0r, cardView.context) ?: 0,
            maxCardWidth = pluggableSpi(ISearchMarkdownService::class.java)?.createMaxWidthSpec(
                ((cardView.context.screenWidth * 0.85).toInt() - 40.dp.toPx())
                    .let { if (it < minWidth) minWidth else it },
                cardView.context
            ),
            isTyping = entry.findAbility(CommerceAgentCardAbility::class.java, null)?.latestMessage()
                ?.let { MessageStatusChecker.isTyping(it) } ?: false,
            codeBlockConfig = CodeBlockConfig(
                null,
                null,
                0,
                false,
                "",
                false,
                null,
                TitleStyle.TAKO,
                CodeStyle.NORMAL,
                null,
                null,
                null,
                0,
                null,
                false,
                false,
                null,
                (cardView.context.screenWidth - 48.dp.toPx())
                    .let {
                        // Code block width is the screen width minus 48dp, raised to minWidth when
                        // smaller.
                        if (it < minWidth) minWidth else it
                    },
                null,
                null,
                1.5F
            ),
            tableConfig = TableConfig(
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                cardView.context.getString(R.string.thk),
                0,
                ThemeAttrResolver.resolveColor(R.attr.a0u, cardView.context) ?: 0,
                ThemeAttrResolver.resolveColor(R.attr.yz, cardView.context) ?: 0,
                ThemeAttrResolver.resolveColor(R.attr.z1, cardView.context) ?: 0,
                ThemeAttrResolver.resolveColor(R.attr.zc, cardView.context) ?: 0,
                2.5.dp,
                false,
                ThemeAttrResolver.resolveColor(R.attr.a0z, cardView.context) ?: 0,
                false,
                true,
                TitleStyle.TAKO,
                null,
                null,
                true
            ),
            skipUnknownTaskLinkClickListener = true
        )
    }
}
