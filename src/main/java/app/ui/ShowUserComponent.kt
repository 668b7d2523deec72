/*
 * Data wrapper around one BaseUserComponent, printed as Show(baseUserComponent=...).
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.BaseUserComponent

data class ShowUserComponent(@JvmField val baseUserComponent: BaseUserComponent) {
    override fun toString(): String = "Show(baseUserComponent=$baseUserComponent)"
}
