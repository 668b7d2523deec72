/*
 * Shows a single formatted countdown line for a RankSettleInfo, with currentRank used as the end
 * time in seconds and currentScore as the start time. render works once: it shows the view, writes
 * the first value, and, unless fixed, starts a CountdownTimer9 whose listener is
 * StartCommandG(this, state). onDestroy cancels that timer.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class SingleTextCountdown(
    container: FixedSizeFrameLayout,
    val isFixed: Boolean
) : StickerView4<RankSettleInfo> {

    val textView: OutlineTextView = container.findViewById(R.id.x7d)
    var timer: CountdownTimer9? = null
    var started = false

    override fun measure(): Pair<Int, Int> {
        // Measures the full R.string.wxo sentence around the widest sample time, then clears it,
        // so the view never resizes as digits change.
        textView.text = DisplayUtils3.getStringFormatted(R.string.wxo, "59m 59s ")
        RankStickerUtils.measureUnconstrained(textView)
        textView.text = ""
        return Pair(textView.measuredWidth, textView.measuredHeight)
    }

    override fun render(state: RankSettleInfo) {
        if (started) return
        started = true
        
        textView.setVisible()
        
        // The label is first shown with an empty time before the real value replaces it.
        textView.text = DisplayUtils3.getStringFormatted(R.string.wxo, "")
        var countdown = (state.currentRank - TimeUtils5.currentTimeSeconds()) * 1000
        if (countdown < 0) {
            countdown = 0L
        }
        // For example, an end of 1,000 s with now at 940 writes the formatted form of 60,000 ms.
        updateCountdownText(this, state, countdown)
        
        if (!isFixed && countdown > 0) {
            timer = CountdownTimer9(countdown)
            timer?.listener = StartCommandG(this, state)
            timer?.start()
        }
    }

    companion object {
        @JvmStatic
        fun updateCountdownText(countdownView: SingleTextCountdown, info: RankSettleInfo, millis: Long) {
            // In fixed mode, "xxm xxs" replaces the value when now is outside the window from
            // start up to, but not including, end.
            val displayText = if (countdownView.isFixed) {
                val start = info.currentScore
                val end = info.currentRank
                val now = TimeUtils5.currentTimeSeconds()
                if (start > now || now >= end) {
                    "xxm xxs"
                } else {
                    RankStickerUtils.formatCountdown(millis, true)
                }
            } else {
                RankStickerUtils.formatCountdown(millis, true)
            }
            
            // The time is wrapped in the same string resource used in measure; the text is only
            // set again when it has changed.
            val formattedTime = DisplayUtils3.getStringFormatted(R.string.wxo, displayText)
            if (countdownView.textView.text != formattedTime) {
                countdownView.textView.text = formattedTime
            }
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        timer?.listener = null
        timer = null
    }
}
