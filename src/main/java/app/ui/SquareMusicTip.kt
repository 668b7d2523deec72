/*
 * Supplies a music tip for the detail view. Its text and click action come from providers that are
 * called at use time, so the current aweme and music are read. The view is bound by posting work
 * to the tip layout.
 */
package app.ui

import Y.ARunnableS56S0300000_16
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoTag
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.tiktok.lite.R

class SquareMusicTip(
    val musicProvider: () -> Music?,
    val onTipClick: () -> Unit,
    val awemeProvider: () -> Aweme?
) : DetailComponent {

    /**
     * The template pin check comes first. Without a pin, the music check picks between the two
     * other strings.
     */
    override fun getTipResId(): Int {
        val aweme = awemeProvider.invoke()
        if (MdpTemplateHelper.hasMdpTemplatePin(aweme)) {
            return R.string.fmi
        }
        val music = musicProvider.invoke()
        return if (OfflineMusicDetailChecker.isOfflineMusicAllowed(music)) {
            R.string.sim
        } else {
            R.string.yeu
        }
    }

    override fun bindView(container: ViewGroup?) {
        // Binding stops silently if the container or either view is missing.
        if (container == null) return
        val layout = container.findViewById<View>(R.id.c1h) ?: return
        val textView = layout.findViewById<TextView>(R.id.s_u) ?: return
        // The runnable runs later on the layout's message queue, not during this call.
        HandlerHook.viewPost(layout, ARunnableS56S0300000_16(layout, textView, this, 2))
    }

    override fun onClick(context: Context?, aweme: Aweme?, extra: Int?) {
        // The context, aweme and extra arguments are not used.
        this.onTipClick.invoke()
    }

    companion object {
        @JvmField
        val VIDEO_TAG = VideoTag.MDP_SQUARE_MUSIC.getVideoTag()
    }
}
