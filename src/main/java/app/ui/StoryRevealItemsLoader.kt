/*
 * Builds the toggle list for the story-reveal notification sheet. It fetches the dynamic UI, saves
 * the current push settings and finds the sub-page of the "in_app_push_setting" item. Each
 * sub-item whose id starts with "in_app_story_reveal" becomes a StoryRevealItemUi with its stored
 * switch state. A missing dynamic UI or any exception gives an empty list, and the trace is closed
 * after either outcome.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettingDynamicUI
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService

class StoryRevealItemsLoader(private val helper: StoryRevealNotificationHelper, private val service: IPushSettingService, private val service1: IUpdateSettingService) {
    fun load(): List<StoryRevealItemUi> {
        TraceLogger.begin("StoryRevealNotificationSheetHelper@bf38.runShowFlow\$items\$1")
        val value: List<StoryRevealItemUi> = try {
            val dynamicUi: PushSettingDynamicUI? = service.getDynamicUi()
            if (dynamicUi != null) {
                // Settings are saved before the loop below reads switch values from the same
                // update service.
                service1.saveSettings(service.getPushSettings())
                val list = dynamicUi.categoryList
                val arrayList = ArrayList<PushItem>()
                for (category in list) {
                    ListUtils14.addAllItems(category.itemList, arrayList)
                }
                // If the item is absent, the sub-page list is empty and so is the result.
                val item = arrayList.firstOrNull {
                    it.itemId == "in_app_push_setting"
                }

                val categoryList = item?.subPage?.categoryList
                val arrayList2: List<PushItem> = if (categoryList != null) {
                    val arrayList3 = ArrayList<PushItem>()
                    for (category3 in categoryList) {
                        ListUtils14.addAllItems(category3.itemList, arrayList3)
                    }
                    arrayList3
                } else {
                    emptyList()
                }
                val arrayList4 = ArrayList<StoryRevealItemUi>()
                for (pushItem in arrayList2) {
                    // This is a prefix match, so every id starting with this text is included.
                    if (pushItem.itemId.startsWith("in_app_story_reveal")) {
                        val i = service1.getItemSwitchValue(pushItem.itemId)
                        val str = pushItem.itemId
                        val display = pushItem.display
                        val title = display.title
                        // An empty description becomes a null snapshot instead of an empty string.
                        val snapshot = display.description.takeIf { it.isNotEmpty() }

                        // Only a stored value of 1 shows the toggle as on.
                        arrayList4.add(StoryRevealItemUi(str, title, snapshot, i == 1))
                    }
                }
                arrayList4
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            // Exceptions from either service are swallowed, so callers receive no items instead of
            // a failure.
            emptyList()
        }
        TraceLogger.end("StoryRevealNotificationSheetHelper@bf38.runShowFlow\$items\$1")
        return value
    }
}
