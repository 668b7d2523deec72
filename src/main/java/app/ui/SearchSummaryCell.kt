/*
 * A search-result component that shows a streamed summary with a typewriter effect. bindView
 * inflates the layout and creates the TypewriterState. handleEvent then takes SearchSummaryEvent
 * states: 1 streams text, 2 ends the stream and 3 logs a show event. impressionLogged makes
 * AnoleAdImpressionEvent post at most once across all states. summaryType records whether the
 * first state-1 event carried non-blank text, and logSummaryShow reports it. The ellipsizeText
 * helper trims text to two lines that end in "... " plus a colored "more" string.
 */
package app.ui

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.SearchSummaryModel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchSummaryCell(
    model: AnoleComponentModel,
    yo: AnoleAdModel,
    wa: ComponentContext2,
    context: Context,
    @JvmField val callback: ComponentListener
) : AnoleComponentBase2(model, yo, wa, context) {
    companion object {
        /**
         * Sent as ai_agent_summary_type by logSummaryShow.
         */
        private const val SUMMARY_TYPE_EXIST = 1

        private const val SUMMARY_TYPE_NOT_EXIST = 2

        @JvmStatic
        fun ellipsizeText(tc: SearchSummaryCell, view: TuxTextView, text: String): CharSequence {
            val availableWidth = view.measuredWidth - view.paddingLeft - view.paddingRight

            if (availableWidth > 0) {
                val paint = view.paint
                val moreText = view.context.getString(R.string.l3w)
                val ellipsis = "..."
                val ellipsizeText = "${ellipsis} ${moreText}"

                // Built with the view's paint, line spacing and a two-line cap, so lineCount
                // reaches 2 exactly when the text wraps past its first line.
                val staticLayout = StaticLayout
                    .Builder
                    .obtain(text, 0, text.length, paint, availableWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
                    .setMaxLines(2)
                    .build()

                if (staticLayout.lineCount >= 2) {
                    val secondLineStart = staticLayout.getLineStart(1)

                    // 预留尾部文案后的可用宽度
                    val firstLineVisibleWidth = availableWidth - paint.measureText(ellipsizeText)

                    // The visible end leaves out trailing whitespace, so that whitespace is never
                    // measured.
                    val secondLineEnd = staticLayout.getLineVisibleEnd(1)
                    val secondLineText = text.substring(secondLineStart, secondLineEnd)

                    // 第二行能全部展示出来的文字数
                    val firstLineRemainingWidth =
                        paint.breakText(secondLineText, true, firstLineVisibleWidth, null)
                    // Example: the second line starts at 40 and 25 of its chars fit the reserved
                    // width, so the result is text[0,65] + "... " + moreText.
                    val newEndIndex = secondLineStart + firstLineRemainingWidth
                    val ellipsizeText =
                        "${text.substring(0, newEndIndex)}${ellipsis} "

                    val spannable = SpannableStringBuilder(ellipsizeText)
                    spannable.append(moreText)

                    val colorSpan = ForegroundColorSpan(
                        ThemeAttrResolver.resolveColor(R.attr.tr, view.context) ?: 0
                    )
                    // The span covers only the trailing moreText; if setSpan throws, the text is
                    // returned without the color.
                    val s = spannable.length - moreText.length
                    val e = spannable.length
                    try {
                        spannable.setSpan(colorSpan, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                        // ignored
                    }

                    return spannable
                }
            }

            return text
        }
    }

    @JvmField
    var summaryType = SUMMARY_TYPE_NOT_EXIST

    @JvmField
    val summaryModel: SearchSummaryModel? =
        runCatching { GsonHelper.parseJson(GsonHelper.toJson(model.data), SearchSummaryModel::class.java) }
            .onSuccess {
                model.containerType
                "${model.type}: parse success"
            }
            .onFailure {
                model.containerType
                "${model.type}: parse failed, reason = ${it.message}"
            }
            .getOrNull()

    @JvmField
    var container: FrameLayout? = null

    @JvmField
    var summaryView: TuxTextView? = null

    @JvmField
    var typewriterState: TypewriterState? = null

    @JvmField
    var aweme: Aweme? = null

    /**
     * Shared by all three event states so that the impression is posted only once.
     */
    @JvmField
    var impressionLogged = false

    /**
     * Always ready, with no error attached.
     */
    override fun isReady(): Result7 = Result7(true, null)

    override fun bindView(group: ViewGroup, wa: ComponentCallback) {
        super.bindView(group, wa)
        aweme = adModel.data as? Aweme
        rootView = inflate(context, R.layout.n8, parentView, false)
        container = rootView?.findViewById(R.id.w2i)
        summaryView = rootView?.findViewById(R.id.w24)
        summaryView?.setOnLongClickListener(LongClickHandler(this, 2))
        // Created only when the summary view was found; its callback sends AnoleDataExpose.
        typewriterState = summaryView?.let {
            TypewriterState(it) {
                callback.onComponentEvent(AnoleDataExpose())
            }
        }
    }

    override fun handleEvent(event: ComponentEvent) {
        if (event is SearchSummaryEvent) {
            when (event.state) {
                // The first state-1 event posts the impression to the root view and sets
                // summaryType from its text.
                1 -> {
                    if (!impressionLogged) {
                        impressionLogged = true

                        rootView?.let {
                            HandlerHook.viewPost(it, Runnable {
                                callback.onComponentEvent(AnoleAdImpressionEvent())
                            })
                        }

                        if (!event.text.isNullOrBlank()) summaryType = SUMMARY_TYPE_EXIST
                    }

                    typewriterState?.let { state ->
                        event.text?.let {
                            if (!state.finished) { // 终态不再推送新文字
                                state.text = it

                                // At most one animation job runs at a time. The loop rereads
                                // state.text on each step, so text that grows while it runs is
                                // picked up. A new job starts from the current displayCount: for
                                // displayCount 10 and 30 chars, 20 steps of 100 ms take about 2 s.
                                if (state.job?.isActive != true) {
                                    state.job = CoroutineScope(Dispatchers.Main).launch {
                                        while (state.displayCount < state.text.length) {
                                            state.update(state.displayCount + 1)
                                            delay(100L)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // End of streaming. The impression is posted only if it was not logged before.
                // finished is set only when the posted runnable runs, so text arriving before that
                // is still accepted.
                2 -> {
                    if (!impressionLogged) {
                        impressionLogged = true
                        rootView?.let {
                            HandlerHook.viewPost(it, Runnable {
                                callback.onComponentEvent(AnoleAdImpressionEvent())
                            })
                        }
                    }

                    summaryView?.let {
                        HandlerHook.viewPost(it, Runnable {
                            callback.onComponentEvent(AnoleDataExpose())
                            typewriterState?.let { state ->
                                state.finished = true
                            }
                        })
                    }
                }

                // Posts the impression and data expose only if no impression was logged yet, but
                // sends the show event on every state-3 event. It never sets finished.
                3 -> {
                    if (!impressionLogged) {
                        impressionLogged = true

                        rootView?.let {
                            HandlerHook.viewPost(it, Runnable {
                                callback.onComponentEvent(AnoleAdImpressionEvent())
                            })
                        }

                        summaryView?.let {
                            HandlerHook.viewPost(it, Runnable {
                                callback.onComponentEvent(AnoleDataExpose())
                            })
                        }
                    }

                    logSummaryShow()
                }
            }
        }
    }

    fun logSummaryShow() {
        // Sends an "othershow" event under the "result_ad" tag with the ad's log extra, the
        // summary marker and summaryType (1 or 2).
        AdEventFactory.createEvent("result_ad", "othershow", adModel.logExtra).apply {
            putParam("ai_agent_summary", "refer")
            putIntParam(summaryType, "ai_agent_summary_type")

            send()
        }
    }
}
