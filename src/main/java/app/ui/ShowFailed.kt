/*
 * JsbEvent reporting a show failure, where failReason may be null.
 */
package app.ui

data class ShowFailed(val failReason: String?) : JsbEvent()
