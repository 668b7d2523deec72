/*
 * Fetches the action bar list and, if the panel flag allows, the additional panel list, then
 * caches each non-null response as JSON in the `tako` Keva repo. They are stored under per-user
 * keys that `TakoPrefs.getSubModeResponse` and `getAdditionalPanelListResponse` read back. Each
 * return path closes the trace section it opened.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils

suspend fun fetchSubModeList() {
    TraceLogger.begin("TakoSubModeApi@8d4d.fetchTakoSubModeList\$1")

    // `none` is also true for an empty config list, so nothing is fetched when no entries exist or
    // every entry is disabled.
    val allDisabled = ActionBarHelper.actionBarConfig.none { it.isEnabled }
    if (allDisabled) {
        TraceLogger.end("TakoSubModeApi@8d4d.fetchTakoSubModeList\$1")
        return
    }

    // Both requests use the same timeout: 10000 when the video generation experiment is on,
    // otherwise 0.
    val timeout = if (VideoGenerationExperiment.isEnabled()) 10000 else 0

    val subModeResponse = TakoRepository.fetchNewActionBarList(timeout)
    if (subModeResponse != null) {
        val json = GsonProtectorUtils.toJson(JsonConverter5.getGson(), subModeResponse)
        val uid = (ServiceLocator41.getAccountService() as IAccountUserService).getCurUserId()
        // This key string has to match `TakoPrefs.keySubModeResponse`, or the cached response is
        // never read back.
        TakoPrefs.getKeva().storeString("tako_sub_mode_response_${uid}", json)
    }

    // The panel list is fetched only after the action bar step, and only when the panel flag is
    // on.
    if (!ViewFlags.isPanelListEnabled()) {
        TraceLogger.end("TakoSubModeApi@8d4d.fetchTakoSubModeList\$1")
        return
    }

    val panelResponse = TakoRepository.fetchAdditionalPanelList(timeout)
    if (panelResponse != null) {
        val json = GsonProtectorUtils.toJson(JsonConverter5.getGson(), panelResponse)
        val uid = (ServiceLocator41.getAccountService() as IAccountUserService).getCurUserId()
        TakoPrefs.getKeva().storeString("tako_additonal_panel_list_response_${uid}", json)
    }

    TraceLogger.end("TakoSubModeApi@8d4d.fetchTakoSubModeList\$1")
}
