/*
 * Action result for a multi-select switch click, clickMethod defaulting to
 * "click_select_multiple".
 */
package app.ui

data class SwitchMultiSelectClicked(val clickMethod: String = "click_select_multiple") : ActionResult2(false) {
}
