/*
 * Turns a "setShakeStatus" bridge event's nextVal into a GlobalShakeManager.setShakeSwitch call
 * tagged "helpdesk_page".
 */
package app.ui

class ShakeStatusListener : BridgeEventListener3 {

    override fun onEvent(jsonObject: JsonObjectWrapper?, event: String) {
        // A null payload, a missing nextVal or any other event name leaves the switch untouched.
        if (jsonObject == null) return
        when (event) {
            "setShakeStatus" -> {
                if (jsonObject.hasKey("nextVal")) {
                    val newVal = jsonObject.getBoolean("nextVal")
                    GlobalShakeManager.setShakeSwitch(
                        isFeedback = "helpdesk_page",
                        value = newVal
                    )
                }
            }
        }
    }
}
