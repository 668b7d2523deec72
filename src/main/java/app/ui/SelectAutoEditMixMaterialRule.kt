/*
 * Rule for select_auto_edit_mix_material that only records state: it requires no params and
 * reports nothing, and it marks a prop as pending when is_edit_prop is "1".
 */
package app.ui

class SelectAutoEditMixMaterialRule : EventDefinition {
    override val eventName: String
        get() = "select_auto_edit_mix_material"

    override val result: List<String>
        get() = emptyList()

    override fun prepare(params: Map<String, String?>) {
        if (params["is_edit_prop"] == "1") {
            EventState.pendingProp = true
        }
    }

    override fun requiredParams(): List<String> = emptyList()

    override fun dedupKey(params: Map<String, String?>): String = ""

    /**
     * Zero makes the validator skip duplicate detection for this event.
     */
    override fun dedupWindow(): Long = 0L

    override fun report(params: Map<String, String?>) {}

}
