/*
 * Exposes subathonFaqGuide under key "subathon-faq-guide" with inverted strings: setValue("0")
 * stores true and reads back "0", false reads "1".
 */
package app.ui

class SubathonFaqGuideSetting : JsonStringStore {
    override val value: String
        get() = if (SettingsHolder4.subathonFaqGuide.get().isNotTrue()) "1" else "0"

    override fun contains(key: String): Boolean = "subathon-faq-guide" == key

    override fun setValue(key: String) {
        SettingsHolder4.subathonFaqGuide.set("0" == key)
    }
}
