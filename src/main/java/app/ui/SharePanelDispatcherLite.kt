/*
 * Fans each share-panel callback out to eight handlers built from panelParams alone, reaching them
 * in list order from SharePanelHeaderFragment to FriendSharePanelFragment. Unlike
 * SharePanelDispatcher, onViewCreated here sets no title text.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class SharePanelDispatcherLite(panelParams: SharePanelParams) : ShareComponentCallback {

    val handlers: List<ShareComponentCallback> = listOf(
        SharePanelHeaderFragment(panelParams),
        ShareMoreFragment2(panelParams),
        ShareSearchFragment(panelParams),
        ShareMorePanelFragment(panelParams),
        ShareEmojiFragment(panelParams),
        ShakeEggComponent(panelParams),
        ShareSortLoadingFragment(panelParams),
        FriendSharePanelFragment(panelParams),
    )

    /**
     * Item enable requests are ignored rather than passed on to the handlers.
     */
    override fun setItemEnabled(itemId: Int, enabled: Boolean) {}

    override fun onSharePackageReady(sharePackage: SharePackage) {
        dispatch { it.onSharePackageReady(sharePackage) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dispatch { it.onCreate(savedInstanceState) }
    }

    override fun onDestroy() {
        dispatch { it.onDestroy() }
    }

    override fun onStart() {
        dispatch { it.onStart() }
    }

    override fun onStop() {
        dispatch { it.onStop() }
    }

    /**
     * Handlers receive the view in list order, so FriendSharePanelFragment is set up last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dispatch { it.onViewCreated(view, savedInstanceState) }
    }

    override fun setExpanded(expanded: Boolean) {
        dispatch { it.setExpanded(expanded) }
    }

    override fun setEmojiVisible(visible: Boolean) {
        dispatch { it.setEmojiVisible(visible) }
    }

    override fun setLoading2(loading: Boolean) {
        dispatch { it.setLoading2(loading) }
    }

    override fun setSelectable(selectable: Boolean) {
        dispatch { it.setSelectable(selectable) }
    }

    /**
     * The block is expanded in place; a handler that throws ends the loop for every handler after
     * it.
     */
    inline fun dispatch(block: (ShareComponentCallback) -> Unit) {
        for (handler in handlers) {
            block(handler)
        }
    }
}
