/*
 * Turns one tab model into a subtree of card nodes and tracks the tab's load state from those
 * cards. onCreate builds the cards, bindView inflates the tab layout and layoutView inserts it
 * into the host container. loadChildren binds the cards into that layout. The attach action runs
 * once, when both layoutView and loadChildren have run, in either order. When items bind, the load
 * state is recomputed from the cards. Each change updates the status view, may report a duration
 * event, and is passed to the parent's scroll dispatcher.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixTabModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

class TabTreeNode(
    val context: Context,
    val treeParent: TreeNodeView,
    val tabModel: MixTabModel,
    val loadImmediately: Boolean,
    val host: TabHostNode,
    val insertIndex: Int
) : TreeNodeView, ItemBindListener3{

    /**
     * Filled in onCreate, in card order. A card is left out when the factory returns null for it.
     */
    val cardNodes = mutableListOf<MixPageCard>()
    /**
     * Set only by loadChildren. Card views are bound, and later unbound, only once it is true.
     */
    var started = false
    /**
     * Whether a delayed show is pending. notifyCardAppeared acts only when the visibility it is
     * told differs from this.
     */
    var loadRequested = false
    var rootView: View? = null
    var loadState: TabItemData = IdleState19
    var statusView: TabStatusView? = null
    var container: ViewGroup? = null
    var attachedToTree = false
    /**
     * Created in layoutView and cleared after it runs once, whether it runs there or in
     * loadChildren.
     */
    var pendingAction: TabTreeAttachAction? = null
    var cachedIndex: Int? = null
    var detachedView: View? = null
    /**
     * Compared against cardNodes.size to decide whether to post another appear notification. It is
     * cleared whenever the page changes.
     */
    private val loadedCards = LazyFactory2.create(HashSetFactory3())

    init {
        SystemClock.elapsedRealtime()
    }

    override fun createView(parent: ViewGroup): View {
        return ViewUtils2.inflate(ViewUtils2.layoutInflater(context), R.layout.h6q, parent, false)
    }

    override fun onCreate() {

        // A null card list gives a tab with no cards. Each card's index is its list position,
        // counting null slots, so indexes can skip.
        tabModel.cards?.forEachIndexed { index, cardInfo ->
            if (cardInfo != null) {
                cardInfo.index = index
                cardInfo.cardStatus = TabInfo2(tabModel.index,tabModel.tabName?:"",tabModel.tabClass?:"")
                val cardView =
                    host.cardFactory.create(context,cardInfo)
                cardView?.let {
                    cardNodes.add(it)
                    it.addChild(this)
                    it.onCreate()
                }
            }
        }
    }

    override fun notifyCardAppeared(pageIndex: Int, showing: Boolean) {
        // Example: loadRequested and showing are both true with 1 of 3 cards loaded, so a notifier
        // is posted again after 500 ms. The next block then does nothing because the two values
        // match.
        if (loadRequested == showing && showing && loadedCards.value.size < cardNodes.size) {
            container?.let {
                HandlerHook.viewPostDelay(it,
                    CardAppearNotifier(this,pageIndex), 500L
                )
            }
        }
        if (loadRequested != showing) {
            if (showing) {
                scheduleShow(pageIndex)
            } else {
                onPageChanged(pageIndex)
            }
        }
    }

    fun scheduleShow(index: Int) {
        loadRequested = true
        container?.let {
            HandlerHook.viewPostDelay(it,
                CardAppearNotifier(this,index), 500L
            )
        }
    }

    override fun onPageChanged(index: Int) {
        // Clearing the loaded set means the next show counts the cards again from zero.
        loadRequested = false
        loadedCards.value.clear()
        cardNodes.forEach {
            it.notifyCardAppeared(index, false)
        }
    }

    override fun bindView(parent: ViewGroup) {
        val view = createView(parent)?:return
        rootView = view
        statusView = view.findViewById(R.id.nx1)
        container = view.findViewById(R.id.nwy)
        // Without this, the cards stay unbound until loadChildren is called from elsewhere.
        if (loadImmediately) {
            loadChildren()
        }
    }

    override fun unbindView(parent: ViewGroup) {
        // Only a node that layoutView attached has anything to undo.
        if (!attachedToTree) {
            return
        }
        if(started){
            container?.let {
                cardNodes.forEach {
                    it.unbindView(container!!)
                }
            }
        }
        rootView?.let { ViewUtils2.removeView(it,parent) }
        host.contentView.removeListener(this)
        attachedToTree = false
        pendingAction = null
        restoreView(detachedView)
        // Resets loadRequested and hides every card, so a later layoutView starts fresh.
        onPageChanged(1)
    }

    override fun layoutView(container: ViewGroup) {
        // Keeps a second call from adding the root view twice.
        if (attachedToTree) {
            return
        }
        rootView?.let {
            val childCount = container.childCount
            // Example: insertIndex 5 with 3 children is appended at position 3.
            container.addView(it, if (insertIndex > childCount) childCount else insertIndex)
        }
        attachedToTree = true
        scheduleShow(1)
        host.contentView.addListener(this)
        pendingAction = TabTreeAttachAction(this)
        // If the cards are already bound, the attach action runs now; otherwise loadChildren runs
        // it.
        if(started){
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    override fun setSize(parentSize: Size) {
        for (cardView in cardNodes){
            cardView.setSize(host.contentView.getCardSize(cardView))
        }
    }

    override fun refresh() {
        SystemClock.elapsedRealtime()
        cardNodes.forEach {
            it.refresh()
        }
    }

    override fun destroy() {
        cardNodes.forEach { it.destroy() }
        this.statusView?.onDestroy()
    }

    override fun getView(): View? {
        throw NullPointerException()
    }

    override fun getParent(): TreeNodeView? {
        return treeParent
    }

    override fun onItemBound(card: MixPageCard, cardIndex: Int) {
        // Only a card whose content belongs to this tab's index triggers a recompute.
        card.cardContent?.takeIf { it.index == tabModel.index }?.let {
            updateLoadState()
        }
    }

    fun updateLoadState() {
        // Checks run in priority order: an unfinished card with cardIndex 3 means failed, then any
        // card at 0 or 1 means loading, else success. Example: cards at 2 and 1 give loading.
        if (cardNodes.any { it.cardIndex == 3 && !it.isFinished }) {
            changeLoadState(FailedState4)
        } else if(cardNodes.any { it.cardIndex == 1 || it.cardIndex == 0 }){
            changeLoadState(LoadingState26)
        } else {
            changeLoadState(SuccessState6)
        }
    }

    fun changeLoadState(state:TabItemData) {
        // A repeated state does nothing, so a success is reported only once per change.
        if (loadState == state) {
            return
        }
        loadState = state
        if (state == LoadingState26) {
            statusView?.showLoading()
        } else if (state == SuccessState6) {
            SystemClock.elapsedRealtime()
            Logger26.log("TabTreeNode","onTabLoadSuccess")
            // Report how long the tab and its slowest card took to load
            val tabIndex = this.tabModel.index
            val params: Map<String, Any?> = MapUtilsKt.emptyMap()
            val tabClass = host.contentView.getTabInfo(tabIndex)?.tabClass
            if (tabClass != null) {
                val tabCards = host.contentView.getTabCards(tabIndex)
                if (tabCards != null) {
                    val event = LiveEvents.create("livesdk_game_partnership_mix_tab_duration")
                    for ((key, value) in params) {
                        event.addParam(value, key)
                    }
                    event.addParams(LogParamUtils.toParams(MixLayoutLogUtils.buildCommonParams(MixLayoutLogUtils.getLogContext(host))))
                    event.addParam(host.mixPageTag, "mix_page_tag")
                    event.addParam(tabClass, "tab_class")
                    // fmp is the largest card load duration. Example: durations 120 and 340 give
                    // fmp 340 and that card's class.
                    event.addParam(tabCards.maxOfOrNull { it.loadDuration }, "fmp")
                    event.addParam(tabCards.maxByOrNull { it.loadDuration }?.cardClass, "longest_loading_card_class")
                    event.report()
                }
            }
            statusView?.showChildCards()
            // Posts a delayed appear notification for page 1 once the cards are shown.
            container?.let {
                HandlerHook.viewPostDelay(it,
                    CardAppearNotifier(this,1), 500L
                )
            }
        } else if (state == FailedState4) {
            SystemClock.elapsedRealtime()
            Logger26.log("TabTreeNode","onTabLoadFailed")
            statusView?.showRetryBtn()
        }
        (treeParent as? MixTabComponent)?.let {
            it.scrollDispatcher?.onTabLoadStateChanged(tabModel.index,state)
        }
    }

    fun loadChildren() {
        if (started) {
            return
        }
        started = true
        SystemClock.elapsedRealtime()
        for (cardView in cardNodes) {
            // Needs bindView to have run first, because container must be set.
            cardView.bindView(container!!)
        }
        if (attachedToTree) {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    fun restoreView(view: View?) {
        // The stored detached view is cleared first. The view passed in is removed from its parent
        // only when that parent is a ViewGroup. The tab's button is hidden in every case.
        this.detachedView = null
        view?.let {
          when(val parent = it.parent){
               is ViewGroup ->{
                   ViewUtils2.removeView(it,parent)
               }
               else -> {}
          }
        }
        (treeParent as? MixTabComponent)?.apply {
            setTabButtonVisible(tabModel.index,false)
        }
    }
}
