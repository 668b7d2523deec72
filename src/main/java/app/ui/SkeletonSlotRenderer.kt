/*
 * On each bind, adds the key to the skeleton view model's loadedKeys and refreshes the assem slot
 * only when add reports the key as new, so repeat binds of the same key skip the refresh.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.feature.inlinenotice.SystemNoticeReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.vm.SkeletonLayoutCellFragmentScopeViewModel

class SkeletonSlotRenderer(
    private val assem: SystemNoticeReusedUISlotAssem,
) : ApmEnhanceSystemInfoGetter {

    override fun bindData(view: View, key: String) {
        // Any Exception from these steps is caught and dropped.
        try {
            val skeletonLayoutCellFragmentScopeViewModel: SkeletonLayoutCellFragmentScopeViewModel by assem.assemViewModel(
                SkeletonLayoutCellFragmentScopeViewModel::class
            )
            if (skeletonLayoutCellFragmentScopeViewModel.loadedKeys.add(key)) {
                assem.refreshSlot()
            }
        } catch (e: Exception) {
            // ignored
        }
    }
}
