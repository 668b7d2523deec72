/*
 * Animates a VideoShareAssem's share view back to full scale over 150 ms, as a function of the
 * assem and an optional OneShot. It does nothing when ContextUtils3 says a non-null context should
 * skip animation.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem
import com.ss.android.ugc.tiktok.lite.R

class ShareIconScaleAction : Function2<VideoShareAssem, OneShot<Boolean>?, Unit> {
    override fun invoke(assem: VideoShareAssem, oneShot: OneShot<Boolean>?) {
        val context = assem.getContext_2()
        if (context != null && ContextUtils3.shouldSkipAnimation(context)) {
            return
        }
        // A null oneShot gives null, not false, so only a present OneShot whose consume returns
        // false starts the animation.
        if (oneShot?.consume() == false) {
            assem.scheduleShareAnimation()

            // Clear existing animations
            MainThreadDispatcher.clear(assem.contentView.findViewById<View>(R.id.ubh))
            assem.contentView.findViewById<View>(R.id.ubh).clearAnimation()

            val view = assem.contentView.findViewById<View>(R.id.ubh)
            if (view != null) {
                ViewTagBinder6.bind(view, ViewOperation.V_ANIMATE, ServiceRegistry16.provider.value)
                view.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(150L)?.start()
            }
        }
    }
}
