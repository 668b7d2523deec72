/*
 * Drives the subscription emoji input dialog from bridge calls, chosen by action. On open, it
 * turns the data entry of badgeImageList into BadgeIconTab lists via Gson, caches that JSON when
 * the list is usable and otherwise reloads the cached JSON. It then shows the dialog through the
 * top fragment manager and gives it the tabs or an empty state, plus log info, slot count and a
 * reporter. On close, it closes the dialog kept from an earlier open. Any other action just
 * succeeds.
 */
package app.ui

import com.bytedance.android.live.base.model.emoji.BadgeIconTab
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.api.subscription.api.emoji.ILiveSubscribeEmojiInputDialog
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.badge.LiveSubscribeEmojiInputDialog
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.reflect.TypeToken

class SubscribeEmojiInputMethod : SubscribeBridgeMethodBase() {

    /**
     * Kept from the latest open that found a fragment manager and used by close, so close does
     * nothing until then.
     */
    var dialog: ILiveSubscribeEmojiInputDialog? = null

    /**
     * Persists across calls; when a new parse fails, it can still hold the list from an earlier
     * call.
     */
    var badgeList: TabListWrapper? = null

    override fun handle(
        param: SubscribeEmojiInputParam,
        callback: CompletionBlock<SubscribeEmojiInputResult>,
        type: BridgeCallType
    ) {
        when (param.action) {
            "open" ->  {
                // The map value is serialised back to JSON and then reparsed with a TypeToken to
                // read a generic List<BadgeIconTab>. json ends up null when data is missing or
                // serialising fails.
                val json = param.badgeImageList?.get("data")?.let {
                    val json = try {
                        GsonHolder.gson.toJson(it)
                    } catch (e: Exception) { null }
                    if (json != null) {
                        try {
                            val type = object : TypeToken<List<BadgeIconTab>>() {}.type
                            badgeList = TabListWrapper(GsonHolder.gson.fromJson(json, type))
                        } catch (e: Exception) { }
                    }
                    json
                }

                // Cache a usable badge list, otherwise fall back to the cached one
                try {
                    val wrapper = badgeList
                    // Usable means the JSON is non-empty and the wrapper's list is null or
                    // non-empty. For example, a one-tab list is cached, while [] falls to the else
                    // branch and reloads the cache.
                    if (json != null && json.isNotEmpty() && wrapper != null && (wrapper.list == null || wrapper.list.isNotEmpty())) {
                        AbTestSettings.badgeTabsCache.saveJson(json)
                    } else {
                        // Any failure while loading or parsing the cache is swallowed, leaving
                        // badgeList as it was.
                        val response = AbTestSettings.badgeTabsCache.load() as String?
                        val type = object : TypeToken<List<BadgeIconTab>>() {}.type
                        badgeList = TabListWrapper(GsonHolder.gson.fromJson(response, type))
                    }
                } catch (e: Exception) {
                }

                val hostAction = ServiceLocator.get(IHostAction::class.java)
                val fm = hostAction.topFragmentManager
                if (fm != null) {
                    ServiceLocator.get(ISubscribeService::class.java).prepareEmojiInput()
                    dialog = SubscribeHelper.showSubscribeEmojiInput(fm)
                    val wrapper = badgeList
                    // This uses the same usability test as the caching step: a null or non-empty
                    // list goes to setBadgeTabs, while an empty list shows the empty state.
                    if (wrapper != null && (wrapper.list == null || wrapper.list.isNotEmpty())) {
                        val tabs = badgeList
                        if (tabs != null && dialog != null) {
                            // setBadgeTabs is reached only through the concrete
                            // LiveSubscribeEmojiInputDialog, so this cast throws if another
                            // implementation is returned.
                            val dialog = dialog as LiveSubscribeEmojiInputDialog
                            dialog.setBadgeTabs(tabs)
                        }
                    } else {
                        dialog?.showEmptyState()
                    }
                    dialog?.setLogInfo(param.logInfo)
                    // A missing slot count becomes 0, and a missing multi-badge flag becomes
                    // false.
                    dialog?.setBadgeSlots(param.unsetBadgeSlotNum?.toLong() ?: 0L, param.canSetMultiBadges ?: false)
                    dialog?.setReporter(SubscriptionBadgeKeyboardReporter())
                }
            }
            "close" -> {
                dialog?.closeInput()
            }
        }
        // Success is sent for every action, including unknown ones and an open that found no
        // fragment manager.
        callback.onSuccess(BridgeModelFactory.create(SubscribeEmojiInputResult::class.java, null) as SubscribeEmojiInputResult, "")
    }
}
