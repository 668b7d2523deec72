/*
 * Exposes SUB_BADGE_REDDOT under "sub-badge-reddot" as an inverted string: a setting that is not
 * true reads "1".
 */
package app.ui

class SubBadgeRedDotSetting : JsonStringStore {
    override fun contains(s: String?): Boolean {
        return "sub-badge-reddot" == s
    }

    override fun getValue(): String {
        return if (isNotTrue(LiveSettingKeys.SUB_BADGE_REDDOT.get())) "1" else "0"
    }

    override fun setValue(value: String?) {
        // Null or any value other than "0" stores false.
        LiveSettingKeys.SUB_BADGE_REDDOT.set(value == "0")
    }
}
