/*
 * Exposes SUB_EMAIL_BIND_BANNER under "sub-email-bind-banner" as an inverted string: a setting
 * that is not true reads "1".
 */
package app.ui

class SubEmailBindBannerSetting : JsonStringStore {
    override fun contains(s: String?): Boolean {
        return "sub-email-bind-banner" == s
    }

    override fun getValue(): String {
        return if (isNotTrue(LiveSettingKeys.SUB_EMAIL_BIND_BANNER.get())) "1" else "0"
    }

    override fun setValue(value: String?) {
        // Null or any value other than "0" stores false.
        LiveSettingKeys.SUB_EMAIL_BIND_BANNER.set(value == "0")
    }
}
