/*
 * Shows a one-time animated guide on the smart trim item of the bottom panel. showSmartTrimGuide
 * checks for the smart trim event and the controller's isGuideShown, then builds the guide item
 * with both animation params. It stores a per-user shown flag and replaces the bottom-bar item.
 * isEnabled reports isGuideShown.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.gamora.editorpro.smarttrim.EditSmartTrimFuncItemController

class SmartTrimFuncItemHandler(
    val activity: HostActivity,
    val lifecycle: Lifecycle,
    val bottomBarApi: BottomBarApi,
    val panelListener: PanelVisibilityListener
) : BottomPanelItem {

    override val type = AiEventType.SMART_TRIM_EDIT

    /**
     * Created on first use by isEnabled or showSmartTrimGuide.
     */
    val guideHolder by lazy { EditSmartTrimFuncItemController.create() }

    override fun isAvailableFor(events: List<String>): Boolean = showSmartTrimGuide(events)

    override fun showFor(event: SelectedTrackSlotEvent, events: List<String>): Boolean = showSmartTrimGuide(events)

    override fun isEnabledFor(events: List<String>, enterParams: EditorEnterParams): Boolean = false

    override val isLocked: Boolean = false

    override val isVisible: Boolean = false

    override val isEnabled: Boolean
        get() = guideHolder.isGuideShown()

    fun showSmartTrimGuide(events: List<String>): Boolean {
        if (events.contains("bottom_item_edit_smart_trim") && !guideHolder.isGuideShown()) {
            val itemList = this.bottomBarApi.DZ()
            val controller = guideHolder
            // A missing item list still lets the guide be built and the flag be stored, but no
            // item is replaced; compareItems returning -1 skips both, while the method still
            // returns true.
            if (itemList == null || itemList.compareItems("bottom_item_root_edit", "bottom_item_edit_smart_trim") != -1) {
                controller.prepareGuide()
                val buildItem = controller.buildItem()
                buildItem.putParam(controller.lottieAnim(), "key_lottie_anim")
                buildItem.putParam(controller.viewAnim(), "key_view_anim")
                val builtItem = buildItem.build()
                val userId = ServiceLocator30.get().accountService.currentUserID
                // The key includes the current user ID, so each account tracks the guide on its
                // own.
                controller.guideKeva?.storeBoolean("ep_edit_smart_trim_guide_show_$userId", true)
                itemList?.replaceItem("bottom_item_edit_smart_trim", builtItem, true)
            }
            return true
        }
        return false
    }
}
