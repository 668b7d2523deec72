/*
 * Decides whether to show a story-entrance tooltip above the feed icon and tracks how often it has
 * been shown. show() checks view, mention and highlights-tooltip conditions, then a Keva-stored
 * cap of 3 displays at least a day apart. When these pass, it posts the popup to the view and
 * records the count and time. Failing the first checks dismisses any current popup, and onStart
 * pushes the count straight to the cap.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme

internal object StoryEntranceTooltip : FeedActionCallback {
    var popup: Popup? = null
    var tooltipShown = false

    override fun onStart() {
        // 将展示次数设为上限，之后不再展示浮层
        StoryEntranceTooltipKevaRepo.keva.storeInt("tooltip_displayed_count", 3)
    }

    override fun dismiss() {
        popup?.dismiss()
    }

    override fun show(aweme: Aweme?, view: TuxIconView?, enterFrom: String?) {
        if (MentionAb.enableInShareIM.value && view != null && view.visibility != View.GONE && StoryMentionPanel.isMentionEnabled(aweme)) {
            val highlightsKeva = StoryHighlightsTooltip.keva
            // Needs the highlights key to exist but hold false, and the entry must not come from
            // highlights.
            if (highlightsKeva.contains(StoryHighlightsTooltip.getShownKey())
                && !highlightsKeva.getBoolean(StoryHighlightsTooltip.getShownKey(), false)
                && enterFrom != "STORY_ENTRANCE_HIGHLIGHTS"
            ) {
                val tooltipKeva = StoryEntranceTooltipKevaRepo.keva
                // Timestamps are in seconds, so the gap must exceed 86400; for example, a count of
                // 2 last shown 90000 s ago passes.
                if (tooltipKeva.getInt("tooltip_displayed_count", 0) < 3
                    && System.currentTimeMillis() / 1000 - tooltipKeva.getLong("tooltip_displayed_timestamp", 0L) > 24 * 60 * 60L
                ) {
                    HandlerHook.viewPost(view, Runnable {
                        try {
                            Popup {
                                this.anchor = view
                                this.position = Popup.POS_TOP
                                this.show()
                            }.let {
                                popup = it
                            }

                            val repo = StoryEntranceTooltipKevaRepo.keva
                            repo.storeInt("tooltip_displayed_count", repo.getInt("tooltip_displayed_count", 0) + 1)
                            repo.storeLong("tooltip_displayed_timestamp", System.currentTimeMillis() / 1000)
                        } catch (e: RuntimeException) {
                            LoggerWrapper.e("Mention", e.stackTraceToString())
                        }
                    })
                }
                // Returning here keeps any existing popup even when the cap blocks a new one.
                return
            }
        }

        dismiss()
    }
}
