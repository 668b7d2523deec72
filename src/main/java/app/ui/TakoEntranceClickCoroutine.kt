/*
 * Handles a tap on the Tako entrance after a delay. It stops if the button's page is no longer
 * resumed or search is unavailable. Otherwise it reads the search box text, builds tracking extras
 * and opens a Tako route with the typed query. The data provider is created on first use and
 * cached on the button object.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem
import kotlinx.coroutines.delay

suspend fun takoEntranceClicked(
    triggerDuration: Long,
    takoFloatingButtonAssem: BaseTakoFloatingButtonAssem,
    isVoiceButton: Boolean,
    enterFrom: String,
    isVoiceBubble: Boolean
) {
    // Cancelling the calling coroutine during this wait ends the call before any check runs.
    delay(triggerDuration)
    // 页面需处于 resume 态才继续
    if (!takoFloatingButtonAssem.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
    if (takoFloatingButtonAssem.searchAbility == null) return
    val viewModel = takoFloatingButtonAssem.takoEntranceViewModel
    val context = takoFloatingButtonAssem.context
    val eventName = if (isVoiceButton) "click_voice_button" else "keyboard_above_icon_click"
    // 首次使用时创建并缓存
    val dataProvider = takoFloatingButtonAssem.dataProvider ?: synchronized(takoFloatingButtonAssem) {
        takoFloatingButtonAssem.dataProvider
            ?: takoFloatingButtonAssem.searchBoxAbility.value.getDataProvider().also {
                takoFloatingButtonAssem.dataProvider = it
            }
    }
    // The keyword is empty when there is no edit text or its text is null.
    val keyword: String = dataProvider.getEditText()?.let {
        EditTextProxy.getText(
            it,
            PrivacyToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1HzhDDRLpI7pbmFdf/uQTLAJbRF2Pp7H0SzFDqWLEImM905TnT7OEhYOJqr/3O9mWfst2ZOjioIfGP1kku0=",
                null
            )
        )
    }?.toString() ?: ""
    // viewMode 1 selects the blank-page type; every other mode uses the suggestion type.
    val bizType = if (viewModel.viewMode == 1) "search_blankpage_tikbot" else "search_sug_tikbot"

    LinkedHashMap<String, String>().apply {
        put("enter_from_last_page", enterFrom)
        put("raw_query", keyword)
        put("is_voice_bubble", if (isVoiceBubble) "1" else "0")
        put("icon_state", if (viewModel.isKeyboardVisible) "keyboard_show" else "keyboard_hide")
    }.let { extraMap ->
        context?.let {
            TakoRouteRequest(
                bizType,
                eventName
            ).apply {
                query = keyword
                voiceInput = isVoiceButton
                extras = extraMap
            }.open(it)
        }
    }
}
