/*
 * Owns a tap guide view inflated lazily from an activity that is held weakly, and fades that view
 * out. hideGuide calls onFail when the view could not be inflated. Otherwise it fades the view
 * from opaque to clear over 250 ms, removes it from its parent and then calls onNext. The owner
 * sets animationJob and may cancel it.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job

class TapGuideHelper(
    activity: HostActivity,
    val containerRef: WeakReference<View>,
    val onFail: () -> Unit,
    val onNext: () -> Unit,
) {
    private val contextRef = WeakReference<Context>(activity)
    var animationJob: Job? = null
    /**
     * Inflated on first read, and yields null if the activity has been collected by then.
     */
    val guideView: Lazy<View?> = LazyFactory4.lazy {
        val ctx = contextRef.invokeIfAlive { ctx ->
            ViewUtils5.inflate(ctx, R.layout.st)
        }
        ctx
    }

    fun hideGuide() {
        val guide = guideView.value

        if (guide == null) {
            onFail()
            return
        }

        val onEnd = {
            onNext()
        }

        ViewProxy.setAlpha(guide, 1f)
        // Removal and onNext run in the end action, so the view leaves its parent only after the
        // fade finishes.
        guide.animate().alpha(0f).setDuration(250L)
            .withEndAction {
                (guide.parent as? ViewGroup)?.removeView(guide)
                onEnd()
            }
    }
}
