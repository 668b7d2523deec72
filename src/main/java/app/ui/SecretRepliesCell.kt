/*
 * Builds a lazily inflated header in the cell's relative layout and registers the sticker
 * responses child cell. It sets the title and action texts, and emits a StoryLikeFreezeEvent
 * carrying currentAweme when the action view is clicked.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.SecretRepliesStickerResponsesCell
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.tiktok.lite.R

class SecretRepliesCell : BaseCellRegistry() {

    var userState: SecretReplyItems? = null

    var currentIndex: Int? = null

    var currentAweme : Aweme? = null

    val viewListVMLazy = bindViewModel<StoryViewerListViewModel>(from = ScopeFrom.FROM_ACTIVITY)

    /**
     * The lazy block runs once, on the first access from titleView, actionView or
     * getHeaderContainer.
     */
    val headerView  = lazy {
        val headerView = ViewGroup.inflate(
            context,
            R.layout.dkb, getRrelativeLayout()
        )
        addViewSafely(headerView)
        headerView
    }


     val titleView by lazy {
        headerView.value.findViewById<TextView>(R.id.llm)
    }


     val actionView by lazy {
        headerView.value.findViewById<TuxTextView>(R.id.biu)
    }

    fun getHeaderContainer(): View = headerView.value

    override fun onCreate() {
        bindCells(
            SecretRepliesStickerResponsesCell::class.java
        )
        titleView.text = titleView.context.getString(R.string.rtg)
        (actionView).apply {
            text = context.getString(R.string.rsk)
            bindClick {
                // currentAweme is read at click time, so the event carries the last assigned
                // value, which may be null.
                emitToListener(StoryLikeFreezeEvent(currentAweme))
            }
        }

    }

}
