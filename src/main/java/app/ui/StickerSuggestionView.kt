/*
 * Hosts a sticker suggestion panel with a title, a dismiss icon and a recycler list, resolving
 * each child on first access and caching it. Coroutines launched from this view run on the main
 * dispatcher. Host events, dismiss listeners and dismissal are forwarded to viewStateDelegate.
 * Detaching the view from its window resets FeatureFlags51.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sdk.chat.feature.top.BottomNoticeViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class StickerSuggestionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    CoroutineScope,
    LifecycleAwareView, GenericLifecycleObserver {
    val viewStateDelegate = CollapseAnimationHelper()
    /**
     * The context holds only Dispatchers.Main, so work launched in this scope runs on the main
     * thread.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main

    /**
     * Lifecycle events are received but ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = Unit

    /**
     * Obtained from the hosting activity, so the context must be an AppCompatActivity or the cast
     * throws.
     */
    private val viewModel by lazy {
        (context as AppCompatActivity).getViewModel(
            BottomNoticeViewModel::class.java
        )
    }
    private val titleView: TuxTextView by lazy {
        findViewById(R.id.d2_)
    }
    private val dismissButton: TuxIconView by lazy {
        findViewById(R.id.fg9)
    }
    val recyclerview: RecyclerView by lazy {
        findViewById(R.id.fr1)
    }
    val suggestedStickerContainer: View by lazy {
        findViewById(R.id.fxv)
    }

    override fun onHostEvent() = viewStateDelegate.onHostEvent()
    override fun addDismissListener(listener: DismissListener) = viewStateDelegate.addDismissListener(listener)
    override fun removeDismissListener(listener: DismissListener) = viewStateDelegate.removeDismissListener(listener)
    override fun dismiss() = viewStateDelegate.dismiss()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs on every detach, after the superclass has finished its own detach handling.
        FeatureFlags51.reset()
    }

    companion object {
        /**
         * Converted once, when the companion object is first initialised.
         */
        private val maxHeight = 146.dpToPx()
    }
}
