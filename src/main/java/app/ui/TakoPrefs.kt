/*
 * Holds typed get and set helpers over two lazily opened Keva repos. Most helpers build a key that
 * ends in the current user's id, so each account reads and writes its own entries. JSON-backed
 * getters fall back to a default object, or to null for the pause state, when the stored string is
 * empty or fails to parse. Other code writes to the same repo directly through `getKeva`, so key
 * strings must stay in step with those writers.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveActionItem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotHistory
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoAdditonalPanelListResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotSettingResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNewActionBarListResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoTopTitleConfigResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabsResponse

object TakoPrefs {

    /**
     * Neither repo is opened until first use. The `tako_disclaimer` repo is used only by the two
     * `Disclaimer` helpers at the end.
     */
    private val kevaLazy = LazyFactory51.createValue { Keva.getRepo("tako") }
    private val disclaimerKevaLazy = LazyFactory51.createValue { Keva.getRepo("tako_disclaimer") }

    /**
     * Exposed so other code, such as the sub mode fetch, can store under the same keys that the
     * getters here read.
     */
    fun getKeva(): Keva {
        return kevaLazy.value
    }

    // -- Input state --

    fun getInputDefaultState(): InputMode {
        // With this flag on, the stored preference is ignored and the keyboard is always the
        // default.
        if (ViewFlags.isOptimizeModeTwo()) {
            return InputMode.KEYBOARD
        }

        val keva = getKeva()
        // Only the exact value "talk" selects hold-to-talk. A missing key or any other string
        // falls back to the keyboard.
        val value = keva.getString("input_default_state", "keyboard")
        return if (value == "keyboard") {
            InputMode.KEYBOARD
        } else if (value == "talk") {
            InputMode.HOLD_TO_TALK
        } else {
            InputMode.KEYBOARD
        }
    }

    fun setInputDefaultState(inputMode: InputMode) {
        when (inputMode) {
            InputMode.KEYBOARD -> getKeva().storeString("input_default_state", "keyboard")
            InputMode.HOLD_TO_TALK -> getKeva().storeString("input_default_state", "talk")
            else -> getKeva().storeString("input_default_state", "keyboard")
        }
    }

    // -- User-scoped key builders --

    private fun uid(): String = (ServiceLocator41.getAccountService() as IAccountUserService).getCurUserId()

    /**
     * Each key is rebuilt on every call from the current user id, so entries follow account
     * switches. Some keys put an underscore before the id and some do not, and each string must
     * match its writer exactly.
     */
    private fun keyActiveActionInfo() = "active_action_info_${uid()}"
    private fun keyActiveBotHistory() = "active_bot_history_${uid()}"
    private fun keyAiBotHistory() = "active_bot_history_4_ai_bot_${uid()}"
    private fun keyImageClickTipsCount() = "tako_image_click_to_generate_video_show_tips_count_${uid()}"
    private fun keyCreateImageAnimationShowTime() = "tako_key_create_image_animation_show_time_${uid()}"
    private fun keyAdditionalAreaToolTipShown() = "tako_key_additional_area_tool_tip_shown${uid()}"
    private fun keyMultiConversationTipShown() = "tako_key_multi_conversation_tip_shown${uid()}"
    private fun keyAdditonalPanelListResponse() = "tako_additonal_panel_list_response_${uid()}"
    private fun keyBotSetting() = "tako_bot_setting_${uid()}"
    private fun keyPause() = "tako_pause${uid()}"
    private fun keyPreProcessId() = "tako_pre_process_id${uid()}"
    private fun keySubModeResponse() = "tako_sub_mode_response_${uid()}"
    private fun keyTemplateTabsResponse() = "tako_template_tabs_response_${uid()}"
    private fun keyTopTitleConfigResponse() = "tako_top_title_config_response${uid()}"
    private fun keyVideoGenerationAnimationShowTime() = "tako_key_video_generation_animation_show_time_${uid()}"
    private fun keyMemoryGuideDialogShowed() = "memory_guide_dialog_showed${uid()}"
    private fun keyDisclaimerAgreed() = "has_agreed_disclaimer${uid()}"

    // -- ActiveActionItem --

    fun getActiveActionInfo(): TakoActiveActionItem {
        val json = getKeva().getString(keyActiveActionInfo(), "")
        return try {
            // A missing value and a parse failure both produce the same placeholder item, with
            // empty strings and a zero long.
            if (TextUtils.isEmpty(json)) {
                TakoActiveActionItem("", 0L, "", "", "", "", "", "", "")
            } else {
                JsonConverter5.getGson().fromJson(json, TakoActiveActionItem::class.java)
            }
        } catch (e: Exception) {
            TakoActiveActionItem("", 0L, "", "", "", "", "", "", "")
        }
    }

    fun setActiveActionInfo(info: TakoActiveActionItem?) {
        // A null argument is saved as the placeholder item, so the getter returns the same default
        // either way. A serialization failure saves an empty string, which the getter also maps to
        // the placeholder.
        val json = try {
            JsonConverter5.getGson().toJson(
                info ?: TakoActiveActionItem("", 0L, "", "", "", "", "", "", "")
            )
        } catch (e: Exception) {
            ""
        }
        getKeva().storeString(keyActiveActionInfo(), json)
    }

    // -- ActiveBotHistory --

    fun getActiveBotHistory(): TakoActiveBotHistory {
        val json = getKeva().getString(keyActiveBotHistory(), "")
        // The raw string, which may be empty, is handed unchanged to the converter to parse.
        return BotInfoConverter6.toActiveBotHistory(json)
    }

    fun setActiveBotHistory(history: TakoActiveBotHistory?) {
        val json = try {
            // Gson serializes a null history as the text `null`, and that text is what gets
            // stored.
            JsonConverter5.getGson().toJson(history)
        } catch (e: Exception) {
            ""
        }
        getKeva().storeString(keyActiveBotHistory(), json)
    }

    /**
     * Uses the same format as the active bot history, kept under a separate per-user key.
     */
    fun getAiBotHistory(): TakoActiveBotHistory {
        val json = getKeva().getString(keyAiBotHistory(), "")
        return BotInfoConverter6.toActiveBotHistory(json)
    }

    fun setAiBotHistory(history: TakoActiveBotHistory?) {
        val json = try {
            JsonConverter5.getGson().toJson(history)
        } catch (e: Exception) {
            ""
        }
        getKeva().storeString(keyAiBotHistory(), json)
    }

    // -- Tips & Animation --

    fun getImageClickTipsCount(): Int {
        // A user with no stored count reads 0.
        return getKeva().getInt(keyImageClickTipsCount(), 0)
    }

    fun getCreateImageAnimationShowTime(): Int {
        return getKeva().getInt(keyCreateImageAnimationShowTime(), 0)
    }

    fun setCreateImageAnimationShowTime(count: Int) {
        getKeva().storeInt(keyCreateImageAnimationShowTime(), count)
    }

    fun getVideoGenerationAnimationShowTime(): Int {
        return getKeva().getInt(keyVideoGenerationAnimationShowTime(), 0)
    }

    fun setVideoGenerationAnimationShowTime(count: Int) {
        getKeva().storeInt(keyVideoGenerationAnimationShowTime(), count)
    }

    fun isAdditionalAreaToolTipShown(): Boolean {
        // These tip flags only move one way, because the setters can store true but never false.
        return getKeva().getBoolean(keyAdditionalAreaToolTipShown(), false)
    }

    fun setAdditionalAreaToolTipShown() {
        getKeva().storeBoolean(keyAdditionalAreaToolTipShown(), true)
    }

    fun isMultiConversationTipShown(): Boolean {
        return getKeva().getBoolean(keyMultiConversationTipShown(), false)
    }

    fun setMultiConversationTipShown() {
        getKeva().storeBoolean(keyMultiConversationTipShown(), true)
    }

    // -- Responses --

    fun getAdditionalPanelListResponse(): TakoAdditonalPanelListResponse {
        val json = getKeva().getString(keyAdditonalPanelListResponse(), "")
        return try {
            // An empty string skips parsing. A parse exception is caught, and both cases give a
            // default-constructed response.
            if (TextUtils.isEmpty(json)) {
                TakoAdditonalPanelListResponse()
            } else {
                JsonConverter5.getGson().fromJson(json, TakoAdditonalPanelListResponse::class.java)
            }
        } catch (e: Exception) {
            TakoAdditonalPanelListResponse()
        }
    }

    fun getBotSettingResponse(): TakoBotSettingResponse {
        val json = getKeva().getString(keyBotSetting(), "")
        return try {
            if (TextUtils.isEmpty(json)) {
                TakoBotSettingResponse()
            } else {
                JsonConverter5.getGson().fromJson(json, TakoBotSettingResponse::class.java)
            }
        } catch (e: Exception) {
            TakoBotSettingResponse()
        }
    }

    fun getSubModeResponse(): TakoNewActionBarListResponse {
        val json = getKeva().getString(keySubModeResponse(), "")
        return try {
            if (TextUtils.isEmpty(json)) {
                TakoNewActionBarListResponse()
            } else {
                JsonConverter5.getGson().fromJson(json, TakoNewActionBarListResponse::class.java)
            }
        } catch (e: Exception) {
            TakoNewActionBarListResponse()
        }
    }

    fun getTemplateTabsResponse(): TemplateTabsResponse {
        val json = getKeva().getString(keyTemplateTabsResponse(), "")
        val result = try {
            // There is no emptiness check here. Gson returns null for empty input, and the elvis
            // operator then supplies the default.
            JsonConverter5.getGson().fromJson(json, TemplateTabsResponse::class.java)
                ?: TemplateTabsResponse()
        } catch (e: Exception) {
            TemplateTabsResponse()
        }
        return result
    }

    fun getTopTitleConfigResponse(): TakoTopTitleConfigResponse {
        val json = getKeva().getString(keyTopTitleConfigResponse(), "")
        return try {
            if (TextUtils.isEmpty(json)) {
                TakoTopTitleConfigResponse()
            } else {
                JsonConverter5.getGson().fromJson(json, TakoTopTitleConfigResponse::class.java)
            }
        } catch (e: Exception) {
            TakoTopTitleConfigResponse()
        }
    }

    // -- Pause state --

    fun getPauseState(): TakoExitParams? {
        // Unlike the response getters, this returns null rather than a default object when nothing
        // usable is stored.
        val json = getKeva().getString(keyPause(), "")
        return try {
            if (!TextUtils.isEmpty(json)) {
                GsonHelper5.getGson().fromJson(json, TakoExitParams::class.java)
            } else null
        } catch (e: Exception) {
            null
        }
    }

    fun setPauseState(jr: TakoExitParams?) {
        val json = try {
            // A null argument is serialized as a JSON empty-string literal, which is not empty
            // text. `getPauseState` then fails to parse it as an object and returns null through
            // its catch.
            GsonHelper5.getGson().toJson(jr ?: "")
        } catch (e: Exception) {
            ""
        }
        getKeva().storeString(keyPause(), json)
    }

    // -- Pre-process ID --

    fun getPreProcessId(): String {
        // Holds the process id that was current before the most recent change made through
        // `updateProcessId`.
        return getKeva().getString(keyPreProcessId(), "")
    }

    fun updateProcessId(newId: String) {
        // Example: with stored id "a", calling with "b" stores "b" as current and moves "a" to the
        // pre-process key. Calling with "b" again changes nothing. On the very first change, the
        // pre-process id becomes an empty string.
        val oldId = getKeva().getString("tako_process_id${uid()}", "")
        if (newId == oldId) return
        getKeva().storeString("tako_process_id${uid()}", newId)
        getKeva().storeString(keyPreProcessId(), oldId)
    }

    // -- Template tabs timestamp --

    fun setTemplateTabsTimestamp(ts: Long) {
        // The timestamp is stored as a long under its own per-user key.
        getKeva().storeLong("tako_template_tabs_ts_${uid()}", ts)
    }

    // -- Memory guide dialog --

    fun setMemoryGuideDialogShowed() {
        getKeva().storeBoolean(keyMemoryGuideDialogShowed(), true)
    }

    // -- Active mode --

    fun setActiveMode(mode: Int) {
        getKeva().storeInt("tako_active_mode_${uid()}", mode)
    }

    // -- Bot disclaimer --

    fun setBotDisclaimerAgreed(agreed: Boolean) {
        // This flag lives in the main repo under a different key from `has_agreed_disclaimer`, so
        // the two agreements are tracked separately.
        getKeva().storeBoolean("has_agreed_bot_disclaimer_${uid()}", agreed)
    }

    // -- Disclaimer (separate keva) --

    fun hasAgreedDisclaimer(): Boolean {
        // Reads from the separate disclaimer repo, and defaults to false for a user with no entry.
        return disclaimerKevaLazy.value.getBoolean(keyDisclaimerAgreed(), false)
    }

    fun setDisclaimerAgreed(agreed: Boolean) {
        disclaimerKevaLazy.value.storeBoolean(keyDisclaimerAgreed(), agreed)
    }
}
