/*
 * Handles a click on a settings operation item by branching on its opId string. Switch ids "0",
 * "1", "2" and "10001" read the item's checked flag, do their per-id side effect or report, then
 * hand the opId, the flag and a per-id result to a BotSettingsUpdateAction run through the assem's
 * view model. Other ids open a page, panel or shortcut using the assem's context and enter
 * parameters, and do nothing when either is missing. The same six enter-param keys are rebuilt for
 * reporting in several branches.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.inbox.api.IInboxActionService
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.settings.ui.TakoSettingsOperationListAssem
import com.ss.android.ugc.tiktok.lite.R

class SettingsOpClickHandler(private val assem: TakoSettingsOperationListAssem) :
    Function1<TakoSettingsOperationItem, Unit> {
    
    override fun invoke(operationItem: TakoSettingsOperationItem) {
        val the_value = operationItem.item
        
        // Switch items carry a checked state; every other item opens a page
        if (the_value.opId == "0" || the_value.opId == "1" || the_value.opId == "2" || the_value.opId == "10001") {
            // A switch click with a null checked flag is ignored entirely: no report, no service
            // call and no state update.
            val check = the_value.checked
            if (check != null) {
                val boolean_value = check
                // result is false for "10001" and for "0" (the latter through the else arm) and
                // true for "1" and "2"; it is forwarded unchanged as the last argument of
                // BotSettingsUpdateAction.
                val result = when (the_value.opId) {
                    "10001" -> {
                        val service: IInboxActionService? = TakoNavigator.inboxServiceLazy.value
                        // Without an inbox service the mute action is skipped, but the report and
                        // state update below still run.
                        if (service != null) {
                            // Status, mute_status and type all flip with the flag: checked true
                            // sends 5, "unmute" and "mute"; false sends 6, "mute" and "unmute".
                            val status = if (boolean_value) 5 else 6
                            val action = if (boolean_value) "unmute" else "mute"
                            val type = if (boolean_value) "mute" else "unmute"
                            service.performAction(status, 313, 0, null, mapOf(
                                Pair("enter_from", "notification_page"),
                                Pair("mute_status", action),
                                Pair("type", type),
                                Pair("cell_type", "tako"),
                                Pair("pin_status", "unpin"),
                                Pair("action_type", "click"),
                                Pair("notice_type", "report_null")
                            ), MuteSwitchCallback(boolean_value), MuteSwitchFallback)
                        }
                        
                        val params = assem.getEnterParams()
                        // The report map is null when the assem has no enter params; the report is
                        // still sent with that null map rather than skipped.
                        val map = params?.let {
                            mapOf(
                                Pair("enter_from", it.getEnterFrom()),
                                Pair("enter_method", it.getEnterMethod()),
                                Pair("process_id", it.getProcessId()),
                                Pair("search_id", it.getSearchId()),
                                Pair("bot_id", it.getBotId().toString()),
                                Pair("chat_bot_source", it.getBotSource().toString())
                            )
                        }
                        // The notification switch reports under its own event name, and its state
                        // update always carries result false.
                        TikbotMobReporter.reportSwitchClick("tikbot_click_notification_switch", map, boolean_value)
                        false
                    }
                    "2" -> {
                        val context = assem.getContentView()
                        val params = assem.getEnterParams()
                        val map = params?.let {
                            mapOf(
                                Pair("enter_from", it.getEnterFrom()),
                                Pair("enter_method", it.getEnterMethod()),
                                Pair("process_id", it.getProcessId()),
                                Pair("search_id", it.getSearchId()),
                                Pair("bot_id", it.getBotId().toString()),
                                Pair("chat_bot_source", it.getBotSource().toString())
                            )
                        }
                        
                        // The toast appears only when memory mode is switched on; both directions
                        // report an event with the same map.
                        val event = if (boolean_value) {
                            BotToast.showViewResToast(context, R.string.thz)
                            "open_memory_mode"
                        } else {
                            "close_memory_mode"
                        }
                        TakoWebHelper.reportSettingsEvent(event, map)
                        true
                    }
                    "1" -> {
                        val params = assem.getEnterParams()
                        val map = params?.let {
                            mapOf(
                                Pair("enter_from", it.getEnterFrom()),
                                Pair("enter_method", it.getEnterMethod()),
                                Pair("process_id", it.getProcessId()),
                                Pair("search_id", it.getSearchId()),
                                Pair("bot_id", it.getBotId().toString()),
                                Pair("chat_bot_source", it.getBotSource().toString())
                            )
                        }
                        // The push switch only reports; unlike "10001" it calls no service.
                        TikbotMobReporter.reportSwitchClick("tikbot_click_push_switch", map, boolean_value)
                        true
                    }
                    else -> false
                }
                
                // The view model is fetched through the assem's lazy holder and acted on only
                // after the per-id work above, so reports and service calls are issued before the
                // state action runs.
                val lazy = assem.vmLazy
                val vm = lazy.value
                vm.withState(BotSettingsUpdateAction(vm, the_value.opId, boolean_value, result))
            }
        } else {
            // Non-switch ids need both a context and enter params; if either is null, the click is
            // dropped without any report, and unknown ids fall through the when with no effect.
            val obj = assem.context
            val the_enter_params = assem.getEnterParams()
            if (obj != null && the_enter_params != null) {
                when (the_value.opId) {
                    "-1" -> {
                        val enterFrom = the_enter_params.getEnterFrom()
                        val enterMethod = the_enter_params.getEnterMethod()
                        val processId = the_enter_params.getProcessId()
                        val searchId = the_enter_params.getSearchId()
                        val botId = the_enter_params.getBotId().toString()
                        val chatBotSource = the_enter_params.getBotSource().toString()
                        val map = mapOf(
                            Pair("enter_from", enterFrom),
                            Pair("enter_method", enterMethod),
                            Pair("process_id", processId),
                            Pair("search_id", searchId),
                            Pair("bot_id", botId),
                            Pair("chat_bot_source", chatBotSource)
                        )
                        
                        // de_bruijn_index is true only for bot id 1 together with bot source 1; it
                        // later decides hide_nav_bar.
                        val de_bruijn_index = the_enter_params.getBotId() == 1L && the_enter_params.getBotSource() == 1
                        val feedbackConfig = FeedbackConfigHolder.feedbackConfig
                        val url = feedbackConfig?.takoFeedbackSchema ?: ""
                        
                        // The feedback click is reported before either URI is built.
                        TikbotMobReporter.reportClickFeedback(map)
                        // The six enter-param pairs are appended to the feedback schema as query
                        // parameters in map order, followed by search_type=tako.
                        val newUri = UriProtector.parse(url).buildUpon()?.also { builder ->
                            map.forEach { builder.appendQueryParameter(it.key, it.value) }
                            builder.appendQueryParameter("search_type", "tako")
                        }?.build()?.toString()
                        
                        // The resulting feedback URL is nested as the url parameter of a webview
                        // route; Uri.Builder percent-encodes it, so its own query string survives
                        // as one value.
                        val webviewUri = UriProtector.parse("aweme://webview/").buildUpon()?.also { builder ->
                            builder.appendQueryParameter("url", newUri)
                            builder.appendQueryParameter("disable_ttnet_proxy", "0")
                            // Example: bot id 1 with source 1 gives de_bruijn_index true and
                            // hide_nav_bar "0"; any other pair gives "1".
                            builder.appendQueryParameter("hide_nav_bar", if (!de_bruijn_index) "1" else "0")
                            builder.appendQueryParameter("use_forest", "1")
                            builder.appendQueryParameter("use_spark", "1")
                        }?.build()
                        
                        SmartRouter.buildRoute(obj, webviewUri.toString()).open()
                    }
                    "-2" -> {
                        val enterFrom = the_enter_params.getEnterFrom()
                        val enterMethod = the_enter_params.getEnterMethod()
                        val processId = the_enter_params.getProcessId()
                        val searchId = the_enter_params.getSearchId()
                        val botId = the_enter_params.getBotId().toString()
                        val chatBotSource = the_enter_params.getBotSource().toString()
                        val map = mapOf(
                            Pair("enter_from", enterFrom),
                            Pair("enter_method", enterMethod),
                            Pair("process_id", processId),
                            Pair("search_id", searchId),
                            Pair("bot_id", botId),
                            Pair("chat_bot_source", chatBotSource)
                        )
                        // "-2" passes the full six-key map to TakoNavigator.openPage and sends no
                        // separate report here.
                        TakoNavigator.openPage(obj, map)
                    }
                    "-3" -> {
                        // The debug panel needs only the context; the enter params are required by
                        // the guard above but unused here.
                        TakoDebugHelper.openDebugPanel(obj)
                    }
                    "-4" -> {
                        val enterFrom = the_enter_params.getEnterFrom()
                        val enterMethod = the_enter_params.getEnterMethod()
                        val processId = the_enter_params.getProcessId()
                        val searchId = the_enter_params.getSearchId()
                        val botId = the_enter_params.getBotId().toString()
                        val chatBotSource = the_enter_params.getBotSource().toString()
                        val map = mapOf(
                            Pair("enter_from", enterFrom),
                            Pair("enter_method", enterMethod),
                            Pair("process_id", processId),
                            Pair("search_id", searchId),
                            Pair("bot_id", botId),
                            Pair("chat_bot_source", chatBotSource)
                        )
                        
                        // Only enter_from is taken from the map; a null value becomes an empty
                        // string before the shortcut request.
                        val value = map["enter_from"]
                        val from = value ?: ""
                        
                        // When the shortcut manager resolves to null, no shortcut is requested and
                        // nothing else happens.
                        val manager = TakoShortcutManager.enabledLazy.value
                        manager?.requestShortcut(obj, from, null)
                    }
                    "-5" -> {
                        val enterFrom = the_enter_params.getEnterFrom()
                        val enterMethod = the_enter_params.getEnterMethod()
                        val processId = the_enter_params.getProcessId()
                        // Memory management uses only three keys, and the same map is passed first
                        // to open the page and then to report the click.
                        val map = mutableMapOf(
                            Pair("enter_from", enterFrom),
                            Pair("enter_method", enterMethod),
                            Pair("process_id", processId)
                        )
                        
                        TakoWebHelper.openMemoryManagement(obj, map)
                        TakoWebHelper.reportSettingsEvent("click_memory_management", map)
                    }
                    "-6" -> {
                        // The language setting receives a fresh TakoEnterParams carrying only
                        // enter from, enter method and process id.
                        val builder = TakoEnterParams(
                            enterFrom = the_enter_params.getEnterFrom(),
                            enterMethod = the_enter_params.getEnterMethod(),
                            processId = the_enter_params.getProcessId()
                        )
                        
                        TakoLanguageStyleHelper.openLanguageSetting(obj, builder)
                        // The language-style click is reported as a sub-page response for page
                        // "settings", after the setting page is opened.
                        TikbotMobReporter.reportSubPageResponse(
                            the_enter_params.getEnterFrom(),
                            the_enter_params.getEnterMethod(),
                            the_enter_params.getProcessId(),
                            "settings",
                            "click_language_style"
                        )
                    }
                }
            }
        }
    }
}
