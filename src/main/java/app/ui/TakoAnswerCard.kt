/*
 * Turns a bubble's markdown text into answer items and binds them, by index, to the typewriter
 * text views inside that bubble. bindAnswers splits the text, ranks the highlighted parts and
 * prepares the bubble, then hands off to bindItems. For each view, bindItems may first set the
 * plain text, then replaces it with a span-styled version from SpanTextBuilder. In realtime mode
 * that happens later in a coroutine; otherwise it happens at once. Any failure while building
 * spans leaves the plain text in place.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TakoAnswerCard(bubbleView: BubbleView, val ability: TakoCardAbility?) {
    val view: View = bubbleView
    /**
     * Created once per card and passed to every span builder that bindItems creates.
     */
    val clickHandler = AnswerClickHandler(this)
    val linkHandler = AnswerLinkHandler(this)

    fun bindAnswers(bubbleView: BubbleView, bubbleText: BubbleText) {
        // Only highlighted items get a rank, counted from 0
        var nextRank = 0
        // Example: splits of plain, highlighted, plain, highlighted give the ranks null, 0, null,
        // 1.
        val items = MarkdownParserDelegate.splitTexts(bubbleText.text).map { item ->
            val rank = if (item.highlighted) nextRank++ else null
            AnswerItem(rank, item.content, item.highlighted)
        }
        bubbleView.prepareView(items.size, TakoAnswerClickListener(this))
        bindItems(bubbleView, items, this.ability, false)
    }

    fun bindItems(bubbleView: BubbleView, list: List<AnswerItem>, ability: TakoCardAbility?, realtime: Boolean) {
        bubbleView.asSequence().filterIsInstance<TypewriterTextView>().anchor().forEachIndexed { index: Int, v: TypewriterTextView ->
            v.movementMethod = TakoMovementMethod
            v.isClickable = false
            v.isLongClickable = false

            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Every view except the first gets a 12 dp top gap, converted to pixels.
                it.topMargin = if (index == 0) 0 else 12.dp().toPx()
            }

            // A view with no matching item keeps the layout settings above but gets no text.
            val item = list.getOrNull(index) ?: return@forEachIndexed

            // Plain text is set only when the message uuid differs from lastUuid, which is then
            // updated to that uuid.
            if (ability?.message?.uuid != lastUuid) {
                v.text = item.text
                lastUuid = ability?.message?.uuid
            }

            if (realtime) {
                // The coroutine starts on IO but switches straight to Main, so both the span build
                // and the text update run on the main thread; until then the view keeps its
                // earlier text.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        val text: CharSequence = item.text.runCatching {
                            // Markdown is preprocessed only when isCard50OrKnown is true, and the
                            // same flag is passed to the builder as cachable.
                            val cachable = ability?.message?.isCard50OrKnown == true
                            // The builder receives this card's link and click handlers and the
                            // item's rank as the rank variable, which is null for non-highlighted
                            // items.
                            val spb = SpanTextBuilder(
                                text = if (cachable) MarkdownPreprocessor.process(this@runCatching) else this@runCatching,
                                builder = TakoMarkdownSpanBuilder(v,
                                    linkHandler = this@TakoAnswerCard.linkHandler,
                                    clickHandler = this@TakoAnswerCard.clickHandler,
                                    vars = mapOf("rank" to item.rank),
                                    cachable = cachable
                                )
                            )
                            (try {
                                spb.build()
                            } catch (e: Exception) {
                                // A build exception is logged and becomes null, which falls back
                                // to the plain text; runCatching also covers failures outside
                                // build, such as preprocessing.
                                e.log()
                                null
                            })?.also {
                                // Bottom padding is set only when a spannable was built: 5 dp for
                                // highlighted items, 4 dp otherwise.
                                v.setPadding(0, 0, 0, if (item.highlighted) 5.dp().toPx() else 4.dp().toPx())
                            } ?: item.text
                        }.getOrElse {
                            item.text
                        }
                        v.text = text
                    }
                }
            } else {
                // Unlike the realtime path, the built result goes through simple() before it is
                // set.
                v.text = item.text.runCatching {
                    val cachable = ability?.message?.isCard50OrKnown == true
                    val spb = SpanTextBuilder(
                        text = if (cachable) MarkdownPreprocessor.process(this) else this,
                        builder = TakoMarkdownSpanBuilder(v,
                            linkHandler = this@TakoAnswerCard.linkHandler,
                            clickHandler = this@TakoAnswerCard.clickHandler,
                            vars = mapOf("rank" to item.rank),
                            cachable = cachable
                        )
                    )

                    // Falls back to the plain text when no spannable could be built
                    (try {
                        spb.build()
                    } catch (e: Exception) {
                        e.log()
                        null
                    })?.also {
                        v.setPadding(0, 0, 0, if (item.highlighted) 5.dp().toPx() else 4.dp().toPx())
                    }?.simple() ?: item.text
                }.getOrElse {
                    item.text
                }
            }
        }
    }

    companion object {
        // Uuid of the message whose answers were last set as plain text
        @JvmField
        var lastUuid: String? = null
    }
}
