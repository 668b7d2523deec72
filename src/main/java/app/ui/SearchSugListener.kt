/*
 * Routes actions on live search suggestions to the owning fragment. A tap submits the search, the
 * search action posts the query to the fragment's view model, and a long press opens a feedback
 * sheet.
 */
package app.ui

import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchIntermediateFragment
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity
import com.ss.android.ugc.tiktok.lite.R

class SearchSugListener(val fragment: LiveSearchIntermediateFragment) : SugItemActionListener {
    override fun onSugClicked(item: LiveSearchSugEntity) {
        fragment.submitSearch(item, false)
    }

    override fun onSugSearch(item: LiveSearchSugEntity) {
        val vm = fragment.viewModel
        if (vm != null) {
            // Skipped silently while the fragment has no view model.
            vm.postQuery(0, item.content)
        }
        return
    }

    override fun onSugLongPress(item: LiveSearchSugEntity, index: Int, params: Map<String, String>) {
        val fragment = this.fragment
        // History entries get no feedback sheet.
        if (item.sugType == "history") return
        // The current time in milliseconds serves as the request id passed to the option's
        // listener.
        val requestId = System.currentTimeMillis().toString()
        val builder = ActionSheetBuilder2()
        val sugClickListener = SugClickListener(fragment, item, index, requestId, params)
        val optionItem = ActionItem6()
        optionItem.setIcon(R.raw.icon_flag)
        optionItem.setTitle(R.string.v0d)
        optionItem.listener = sugClickListener
        builder.addOptions(optionItem)
        builder.build().show(fragment.childFragmentManager, "SugFeedBackInBottom")
    }
}
