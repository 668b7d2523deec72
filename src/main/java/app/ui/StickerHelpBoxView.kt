/*
 * A FrameLayout bound to a StickerSession that holds a plain view and a text view, each built on
 * first access through its lazy. The model flow and lifecycle owner are lateinit and must be
 * assigned before they are read.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.flow.StateFlow

class StickerHelpBoxView(context: Context, val host: StickerSession) : FrameLayout(context, null, 0) {

    val rectViewLazy = lazy {
        View(context).apply {
            id = R.id.ji
        }
    }

    inline val rectView: View
        get() = rectViewLazy.value

    val textViewLazy = lazy {
        TuxTextView(context).apply {
            id = R.id.jj
        }
    }

    inline val textView: TuxTextView
        get() = textViewLazy.value

    lateinit var stateFlow: StateFlow<StickerHelpBoxModel>

    lateinit var lifecycleOwner: LifecycleOwner


}
