/*
 * Exposes SUB_SUBGIFT_POPUP_SHOW under "sub-subgift-popup-show" as an inverted string: a setting
 * that is not true reads "1".
 */
package app.ui

class SubSubgiftPopupSetting : JsonStringStore {
    override fun contains(s: String?): Boolean {
        return "sub-subgift-popup-show" == s
    }

    override fun getValue(): String {
        return if (isNotTrue(LiveSettingKeys.SUB_SUBGIFT_POPUP_SHOW.get())) "1" else "0"
    }

    override fun setValue(value: String?) {
        // Null or any value other than "0" stores false.
        LiveSettingKeys.SUB_SUBGIFT_POPUP_SHOW.set(value == "0")
    }
}
