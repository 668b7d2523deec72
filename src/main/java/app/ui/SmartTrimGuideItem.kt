/*
 * Shows a one-time guide on the root smart-trim button, with a lazily created
 * MainSmartTrimFuncItemController supplying the item, its animations and the shown check.
 * isEnabledFor and isAvailableFor both run tryShow; showFor never shows it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.gamora.editorpro.smarttrim.MainSmartTrimFuncItemController

class SmartTrimGuideItem(
    val context: HostActivity,
    val lifecycle: Lifecycle,
    val bottomBarApi: BottomBarApi,
    val panelListener: PanelVisibilityListener
) : BottomPanelItem {
    override val type = AiEventType.SMART_TRIM
    val controller = lazy {
        MainSmartTrimFuncItemController(context, lifecycle, { bottomBarApi }, panelListener)
    }

    override fun isEnabled(): Boolean {
        return controller.value.isGuideShown()
    }

    override fun isEnabledFor(videoList: List<String>, item: EditorEnterParams): Boolean {
        return tryShow(videoList)
    }

    override fun isAvailableFor(videoList: List<String>): Boolean {
        return tryShow(videoList)
    }

    override fun isBlocking(): Boolean = false

    override fun showFor(item: SelectedTrackSlotEvent, videoList: List<String>): Boolean = false

    override fun isVisible(): Boolean = false

    fun tryShow(videoList: List<String>): Boolean {
        if (!videoList.contains("bottom_item_root_smart_trim")) return false
        if (controller.value.isGuideShown()) return false

        // This local shadows the lazy field of the same name, which is why the next line reaches
        // the field through this.
        val controller = bottomBarApi.itemListController()
        val mainSmartTrimController = this.controller.value

        controller?.let {
            // Returning here on -1 skips prepare and the flag write, leaving the guide available
            // for a later call.
            if (it.compareItems("root_item", "bottom_item_root_smart_trim") == -1) {
                return false
            }
        }

        mainSmartTrimController.prepare()

        val item = mainSmartTrimController.buildItem()
        item.putExtra(mainSmartTrimController.createLottieView(), "key_lottie_anim")
        item.putExtra(mainSmartTrimController.createViewAnimator(), "key_view_anim")

        val builtItem = item.build()
        val accountUserID = ServiceLocator30.getInstance().getAccountService().getCurrentUserID()
        val prefs = mainSmartTrimController.keva
        // Stored per account, for example under "ep_main_smart_trim_guide_show_42" for user ID 42.
        // It is written before the swap, so it is set even if the item list controller is null.
        prefs?.storeBoolean("ep_main_smart_trim_guide_show_$accountUserID", true)

        controller?.replaceItem("bottom_item_root_smart_trim", builtItem, true)
        return true
    }
}
