package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.android.livesdk.livesetting.watchlive.LiveMockCurTime
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS177S0000000_3

object SwipeGuide {
    var animator: ValueAnimator? = null
    var hideAnimator: ValueAnimator? = null
    var countdownTimer: CountdownTimer? = null

    val startValueLazy = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(72))

    fun recordShowTime() {
        val context = ResourceUtils4.getHostContext() ?: return
        val sp = KeyValueStore11.getInstance(context) ?: return
        var now = LiveMockCurTime.getCurTime()
        if (now <= 0) now = System.currentTimeMillis()
        val userId = UserService.getInstance().user().currentUserId
        val key = getLastShowTimesKey(userId)
        val times = (sp.get(key, StorageType3.STRING_SET, emptySet<String>()) as Set<String>).toMutableSet()
        // Drop entries older than 24 hours
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            try {
                val timeStr = iterator.next()
                val time = CastLongProtector.parseLong(timeStr)
                if (time > 0 && now - time > 86400000L) {
                    iterator.remove()
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        times.add(now.toString())
        sp.put(times, getLastShowTimesKey(userId))
    }

    fun getLastShowTimesKey(userId: Long): String {
        return StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder().append(userId).append("_customized_last_show_times")
        )
    }

    fun show(root: View?, view: View?, type: Int, shouldRecord: Boolean, text: String?) {
        if (root == null || view == null || root.context == null) return

        if (view is ScalableTextView2) {
            val drawable =
                ThemeAttributeResolver.getThemeShape(R.attr.co2, root.context)
            if (drawable != null) {
                drawable.setTint(ThemeAttributeResolver.getThemeColor(R.attr.e5, root.context))
                drawable.setBounds(
                    0, 0, DimensionUtils2.toPx(DpConverter2.toDp(20)),
                    DimensionUtils2.toPx(DpConverter2.toDp(20))
                )
            }
            val textView = view as AppCompatTextView
            textView.setCompoundDrawablesRelative(drawable, null, null, null)
            text?.let { textView.text = ResourceUtils4.getStringFormatted(R.string.pk3, it) }
        }

        animator = ValueAnimator.ofInt(
            (startValueLazy.getValue() as Number).toInt(),
            DimensionUtils2.toPx(DpConverter2.toDp(60))
        ).apply {
            duration = 300
            addUpdateListener { animation ->
                root.layoutParams?.let {
                    it.height = animation.animatedValue as Int
                    root.layoutParams = it
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    ViewUtils2.setVisibility(0, view)
                }

                override fun onAnimationEnd(animation: Animator) {
                    ViewUtils2.setVisibility(0, view)
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
        ViewUtils2.setVisibility(0, view)
        animator?.start()

        if (shouldRecord) {
            recordShowTime()
        }
        val user = if (type == 1) 1 else 2
        val event = LiveEventFactory.createEvent("swipe_guide_show")
        event.setChannelGlobals()
        event.putValue(user, "type")
        event.send()
    }
}
