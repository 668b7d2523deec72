package app.ui

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemClickListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.model.SearchHistory
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS183S0000000_9

class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val DEFAULT_INT = 0
    }

    init {
        StatusBarHeightUtils.init(itemView.context)
        KeyboardController.applyWidth(InferTracker.dpToPx(88))
    }

    val frameLayout: FrameLayout = itemView.findViewById(R.id.tlr)
    var history: SearchHistory? = null
    val lazyArray: DeferredValue2<Any> = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(492))
    var tuxIcon: TuxIconView? = null
    var pageType: String = ""
    var currentMusicId: String = ""
    val historyStore: HistoryStore = HistoryFactory.createHistoryStore(null)
    val leftLayout: LinearLayout = itemView.findViewById(R.id.mw1)
    val rightLayout: LinearLayout = itemView.findViewById(R.id.mvk)

    var isSelected = false

    var pageName: String = ""

    var enterFrom: String? = null

    var touchDownTime = 0L
    var musicEnabled = false

    init {
        val vs = itemView.findViewById<ViewStub>(R.id.vs_his_start_icon)

        if (!MediaUtils.isSupported()) {
            tuxIcon = vs.inflate().findViewById(R.id.tmb)
        }
        itemView.findViewById<TuxTextView>(R.id.yxw).setTuxFont(HashMapFactory.getCode())
        itemView.findViewById<TuxTextView>(R.id.z6b).setTuxFont(HashMapFactory.getCode())
        ViewUtils5.bindClickAction(itemView.findViewById<FrameLayout>(R.id.f_8), ViewClickAction2.clickAction)
        ViewTouchUtils.setPressedForeground(itemView, 0f)
        ViewUtils5.setListener(itemView.findViewById<TuxIconView>(R.id.kyv), ItemClickListener(this, 53))
        itemView.addOnAttachStateChangeListener(AttachStateListener(this, 37))
    }
    fun clearHistory() {
        val history = SearchHistory()
        history.keyword = this.history?.keyword?:""
        history.type = 0
        history.musicId = this.history?.musicId
        historyStore.updateHistory(history, "del_his_native")
        if (StringParser.isNotEmpty(this.history?.musicId) && musicEnabled&&NewSearchHistoryConfig.isEnabledConfig()) {
            historyStore.reload()
        }
        EventBus2.post(SearchHistoryEvent(history))
        val eventName = pageName
        val eventType = pageType
        val keyword = this.history?.keyword ?: ""
        val historyIndex: Int = layoutPosition
        val isMusic = if (this.history?.musicId != null) "Sound" else ""
        val enterMethod = this.history?.enterMethod
        val timestamp = this.history?.timestamp

        val isDouyinMusic = this.history?.musicId != null
        val musicIdInString = this.history?.musicId ?: ""
        val isOriginalMusic = if (this.history?.isOriginalMusic == true) "1" else "0"
        SearchLogger2.logEvent(
                eventName,
                eventType,
                "clear",
                keyword,
                historyIndex,
                null,
                isMusic,
                enterMethod,
                timestamp,
                isDouyinMusic,
                musicIdInString,
                isOriginalMusic,
                this.musicEnabled,
                this.history?.isValid() == false,
                enterFrom,
                null,
                66592
        )

    }
}
