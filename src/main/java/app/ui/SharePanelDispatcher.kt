/*
 * Fans each share-panel lifecycle and state callback out to four component handlers in fixed
 * order: header, more, search, then sort-loading. The handler list is built once at construction,
 * and only ShareMoreFragment receives params and extras.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

class SharePanelDispatcher(
    panelParams: SharePanelParams,
    params: Map<String, String>?,
    extras: Map<String, String>?,
) : ShareComponentCallback {

    val handlers: List<ShareComponentCallback> = listOf(
        SharePanelHeaderFragment(panelParams),
        ShareMoreFragment(panelParams, params, extras),
        ShareSearchFragment(panelParams),
        ShareSortLoadingFragment(panelParams),
    )

    /**
     * Not forwarded: item enable requests are dropped.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dispatch { it.onViewCreated(view, savedInstanceState) }
        // Runs after all handlers, so this text replaces any title a handler set; a view without
        // R.id.title is left alone.
        view.findViewById<TextView>(R.id.title)?.text = view.context.getString(R.string.gu7)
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
     * Being inline, it creates no lambda object; an exception from one handler stops the handlers
     * after it from being called.
     */
    inline fun dispatch(block: (ShareComponentCallback) -> Unit) {
        for (handler in handlers) {
            block(handler)
        }
    }
}
