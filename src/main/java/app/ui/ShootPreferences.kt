/*
 * Stores camera and shooting settings in a SharedPreferences obtained through a delegate, with one
 * key per setting and a fixed or caller-given default for each read. Setters write through
 * edit().apply(), so reads see the new value at once while the disk write happens in the
 * background. Four filter-id getters read a string key and fall back to an older int key. The
 * beautification mode is also mirrored in an in-memory field that only setBeautificationMode and
 * resetBeautificationMode change.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.AwS559S0100000_32

class ShootPreferences(context: Context) : KeyValueStore10 {
    @JvmField
    val prefsDelegate: LazyValue = LazyFactory2.create(AwS559S0100000_32(context, 839))

    // Last mode passed to setBeautificationMode, kept in memory until reset
    @JvmField
    var cachedBeautificationMode: Int = 0

    /**
     * Every read and write in this class goes through this cast of the delegate's value.
     */
    fun getPrefs(): SharedPreferences {
        return prefsDelegate.value as SharedPreferences
    }

    /**
     * This method and putFrontCameraFilterNewId write the same key, which
     * getFrontCameraFilterNewId then prefers over the legacy int key.
     */
    override fun setFrontCameraFilterNewId(value: String) {
        getPrefs().edit().putString("front_camera_filter_new_id", value).apply()
    }

    override fun putFrontCameraFilterNewId(value: String) {
        getPrefs().edit().putString("front_camera_filter_new_id", value).apply()
    }

    override fun setRecordUseSuccessHardwareProfile(value: Int) {
        getPrefs().edit().putInt("record_use_success_hardware_profile", value).apply()
    }

    /**
     * The default is returned only when the key is absent; if a value of another type is stored
     * under this key, getFloat throws ClassCastException.
     */
    override fun getMaleProbThreshold(defaultValue: Float): Float {
        return getPrefs().getFloat("male_prob_threshold", defaultValue)
    }

    override fun isUserChangedContentReusePermission(): Boolean {
        return getPrefs().getBoolean("user_changed_content_reuse_permission", false)
    }

    override fun setSpeedPanelOpen(value: Boolean) {
        getPrefs().edit().putBoolean("speed_panel_open", value).apply()
    }

    override fun setPreUploadEncryptionMode(value: Int) {
        getPrefs().edit().putInt("pre_upload_encryption_mode", value).apply()
    }

    override fun getAllowCreateSticker(defaultValue: Int): Int {
        return getPrefs().getInt("allow_create_sticker", defaultValue)
    }

    override fun getUseWatermarkHardcode(): Boolean {
        return getPrefs().getBoolean("use_watermark_hardcode", false)
    }

    /**
     * Writes false to the key read by isShowCommerceUnlockStickerCollectTips; nothing in this
     * class writes true back.
     */
    override fun disableCommerceUnlockStickerCollectTips() {
        getPrefs().edit().putBoolean("show_commerce_unlock_sticker_collect_tips", false).apply()
    }

    override fun getDurationMode(defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean("duration_mode", defaultValue)
    }

    // Falls back to the legacy int-valued key when no string id was stored
    override fun getBackCameraFilterV2NewId(): String {
        // Example: if only the int key holds 5, this returns "5"; if neither key exists, it
        // returns "-1"; once a string id exists, the int key is ignored.
        if (getPrefs().contains("back_camera_filter_v2_new_id")) {
            return getPrefs().getString("back_camera_filter_v2_new_id", "-1") ?: "-1"
        } else {
            return getPrefs().getInt("back_camera_filter_v2", -1).toString()
        }
    }

    override fun isEnableHdrShooting(): Boolean {
        return getPrefs().getBoolean("enable_hdr_shooting", false)
    }

    override fun setContentReusePermission(value: Int) {
        getPrefs().edit().putInt("content_reuse_permission", value).apply()
    }

    /**
     * Defaults are set per key: 1 here and for react_duet_setting, and 2 for allow_share_to_story
     * and content_reuse_permission.
     */
    override fun getRecordUseSuccessHardwareProfile(): Int {
        return getPrefs().getInt("record_use_success_hardware_profile", 1)
    }

    override fun markUserChangedAllowCreateSticker() {
        getPrefs().edit().putBoolean("user_changed_allow_create_sticker", true).apply()
    }

    /**
     * Returns an empty string for a missing key or a stored null; reading a key stored with
     * another type makes getString throw ClassCastException.
     */
    override fun getStringPref(key: String): String {
        return getPrefs().getString(key, "") ?: ""
    }

    override fun getAllowShareToStory(): Int {
        return getPrefs().getInt("allow_share_to_story", 2)
    }

    override fun isUserChangedAllowCreateSticker(): Boolean {
        return getPrefs().getBoolean("user_changed_allow_create_sticker", false)
    }

    override fun markUserChangedAllowShareToStory() {
        getPrefs().edit().putBoolean("user_changed_allow_share_to_story", true).apply()
    }

    override fun getStitchSetting(): Int {
        return getPrefs().getInt("stitch_setting", 0)
    }

    override fun setStitchSetting(value: Int) {
        getPrefs().edit().putInt("stitch_setting", value).apply()
    }

    /**
     * Returns the in-memory copy, not the stored value: on a new instance this is 0 until
     * setBeautificationMode runs, even if beautification_mode holds 3.
     */
    override fun getCachedBeautificationMode(): Int {
        return cachedBeautificationMode
    }

    override fun setRecordUseSuccessCameraType(value: Int) {
        getPrefs().edit().putInt("record_use_success_camera_type", value).apply()
    }

    override fun getBeautificationMode(): Int {
        return getPrefs().getInt("beautification_mode", 0)
    }

    override fun getContentReusePermission(): Int {
        return getPrefs().getInt("content_reuse_permission", 2)
    }

    override fun getReactDuetSetting(): Int {
        return getPrefs().getInt("react_duet_setting", 1)
    }

    /**
     * The caller's default applies only until markUserChangedStitchSetting stores true.
     */
    override fun isUserChangedStitchSetting(defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean("user_changed_stitch_setting", defaultValue)
    }

    override fun setAllowShareToStory(value: Int) {
        getPrefs().edit().putInt("allow_share_to_story", value).apply()
    }

    override fun setDurationMode(value: Boolean) {
        getPrefs().edit().putBoolean("duration_mode", value).apply()
    }

    override fun markUserChangedSetting() {
        getPrefs().edit().putBoolean("user_changed_setting", true).apply()
    }

    override fun isEnablePreUploadByUser(): Boolean {
        return getPrefs().getBoolean("enable_pre_upload_by_user", false)
    }

    override fun setUseWatermarkHardcode(value: Boolean) {
        getPrefs().edit().putBoolean("use_watermark_hardcode", value).apply()
    }

    override fun getShowCombineShootModeTip(defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean("show_combine_shoot_mode_tip", defaultValue)
    }

    override fun getPreUploadEncryptionMode(): Int {
        return getPrefs().getInt("pre_upload_encryption_mode", 0)
    }

    override fun setBeautificationMode(value: Int) {
        // The cache is updated before the write, so getCachedBeautificationMode and
        // getBeautificationMode agree right after this call.
        cachedBeautificationMode = value
        getPrefs().edit().putInt("beautification_mode", value).apply()
    }

    override fun getStorageMonitorLocalSwitch(defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean("storage_monitor_local_switch", defaultValue)
    }

    // Falls back to the legacy int-valued key when no string id was stored
    override fun getBackCameraFilterNewId(): String {
        if (getPrefs().contains("back_camera_filter_new_id")) {
            return getPrefs().getString("back_camera_filter_new_id", "-1") ?: "-1"
        } else {
            return getPrefs().getInt("back_camera_filter", -1).toString()
        }
    }

    override fun setUlikeBeautyModelCopied(value: Boolean) {
        getPrefs().edit().putBoolean("ulike_beauty_model_copied", value).apply()
    }

    override fun setFrontCameraFilterV2NewId(value: String) {
        getPrefs().edit().putString("front_camera_filter_v2_new_id", value).apply()
    }

    override fun isUserChangedAllowShareToStory(): Boolean {
        return getPrefs().getBoolean("user_changed_allow_share_to_story", false)
    }

    override fun getRecordUseSuccessCameraType(): Int {
        return getPrefs().getInt("record_use_success_camera_type", 0)
    }

    override fun isShowCommerceUnlockStickerCollectTips(defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean("show_commerce_unlock_sticker_collect_tips", defaultValue)
    }

    override fun isUlikeBeautyModelCopied(): Boolean {
        return getPrefs().getBoolean("ulike_beauty_model_copied", false)
    }

    /**
     * Writing a string under a key that another accessor reads as an int or boolean makes that
     * accessor throw ClassCastException.
     */
    override fun setStringPref(key: String, value: String) {
        getPrefs().edit().putString(key, value).apply()
    }

    override fun setAiCaptionSwitch(value: Boolean) {
        getPrefs().edit().putBoolean("ai_caption_switch", value).apply()
    }

    // Falls back to the legacy int-valued key when no string id was stored
    override fun getFrontCameraFilterV2NewId(): String {
        // Example: after setFrontCameraFilterV2NewId("7"), this returns "7" whatever
        // front_camera_filter_v2 holds.
        if (getPrefs().contains("front_camera_filter_v2_new_id")) {
            return getPrefs().getString("front_camera_filter_v2_new_id", "-1") ?: "-1"
        } else {
            return getPrefs().getInt("front_camera_filter_v2", -1).toString()
        }
    }

    override fun isEnablePreUpload(): Boolean {
        return getPrefs().getBoolean("enable_pre_upload", false)
    }

    override fun markUserChangedStitchSetting() {
        getPrefs().edit().putBoolean("user_changed_stitch_setting", true).apply()
    }

    override fun setEnablePreUpload(value: Boolean) {
        getPrefs().edit().putBoolean("enable_pre_upload", value).apply()
    }

    override fun markUserChangedContentReusePermission() {
        getPrefs().edit().putBoolean("user_changed_content_reuse_permission", true).apply()
    }

    override fun setEnableHdrShooting(value: Boolean) {
        getPrefs().edit().putBoolean("enable_hdr_shooting", value).apply()
    }

    // Falls back to the legacy int-valued key when no string id was stored
    override fun getFrontCameraFilterNewId(): String {
        if (getPrefs().contains("front_camera_filter_new_id")) {
            return getPrefs().getString("front_camera_filter_new_id", "-1") ?: "-1"
        } else {
            return getPrefs().getInt("front_camera_filter", -1).toString()
        }
    }

    override fun getCameraPosition(defaultValue: Int): Int {
        return getPrefs().getInt("camera_position", defaultValue)
    }

    override fun isAiCaptionSwitch(defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean("ai_caption_switch", defaultValue)
    }

    override fun setDisableFilter(value: Boolean) {
        getPrefs().edit().putBoolean("disable_filter", value).apply()
    }

    override fun setAllowCreateSticker(value: Int) {
        getPrefs().edit().putInt("allow_create_sticker", value).apply()
    }

    override fun isUserChangedSetting(defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean("user_changed_setting", defaultValue)
    }

    override fun isDisableFilter(defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean("disable_filter", defaultValue)
    }

    override fun isSpeedPanelOpen(defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean("speed_panel_open", defaultValue)
    }

    /**
     * Only the string key is written; the legacy back_camera_filter_v2 int stays stored, but
     * getBackCameraFilterV2NewId stops reading it.
     */
    override fun setBackCameraFilterV2NewId(value: String) {
        getPrefs().edit().putString("back_camera_filter_v2_new_id", value).apply()
    }

    override fun setCameraPosition(value: Int) {
        getPrefs().edit().putInt("camera_position", value).apply()
    }

    /**
     * Clears only the in-memory copy: after setBeautificationMode(3) and then this call,
     * getCachedBeautificationMode returns 0 while getBeautificationMode still returns 3.
     */
    override fun resetBeautificationMode() {
        cachedBeautificationMode = 0
    }

}
