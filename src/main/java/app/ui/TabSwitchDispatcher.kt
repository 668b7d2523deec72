/*
 * Turns a tab change from the host into a BottomTabIndexState and passes it on. The owner's
 * dispatchTabChange always gets it. Only when the new index has a tag does it also go to
 * tabChangeCallback, the optional tabPolicy and, if found, the IBottomTabChangeService.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.recorder.bottom.IBottomTabChangeService

/**
 * Callback invoked by the tab host when the user switches tabs.
 */
class TabSwitchDispatcher(
    private val owner: BottomTabPresenter
) : TabChangeListener {

    override fun onTabChanged(
        index: Int,
        previousIndex: Int,
        tabInfo: Any?,
        isUserAction: Boolean,
        animate: Boolean
    ) {
        // A missing tag becomes the empty string, which skips every step after dispatchTabChange.
        val tabTag: Any = owner.tabHost.getTabTag(index) ?: ""

        // lastTag falls back to the new tag when no pending tag is set.
        val indexState = BottomTabIndexState(
            tabInfo,
            tabTag,
            previousIndex,
            animate = animate,
            source = owner.tabSource,
            lastTag = owner.pendingTabTag ?: tabTag,
            isUserAction = isUserAction
        )

        owner.dispatchTabChange(indexState)

        if (tabTag != "") {
            owner.tabChangeCallback.setValue(indexState)

            owner.tabPolicy?.onTabChanged(
                index,
                previousIndex,
                tabInfo,
                isUserAction,
                animate
            )

            val bottomTabChangeService = pluggableSpi(
                IBottomTabChangeService::class.java
            ) as IBottomTabChangeService?
            if (bottomTabChangeService != null) {
                // The tag sent is read back from tabChangeCallback after the set above.
                val currentIndexState = owner.tabChangeCallback.getValue() as BottomTabIndexState
                bottomTabChangeService.notifyTabChanged(currentIndexState.tag)
            }
        }
    }
}
