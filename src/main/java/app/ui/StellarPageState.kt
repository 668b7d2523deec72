/*
 * Immutable UI state for a Stellar page, exposed through StellarCardContainer. The header, body
 * and footer properties implement the interface directly. getCards returns only the background
 * list, not the header, body or footer cards. getStyle and getAction return mainStyle and
 * stellarAction.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.bytedance.pipo.stellar.base.resourceloader.StellarStyle

data class StellarPageState(
    val loadingStatus: LoadingStatus3? = null,
    val errorContent: String? = null,
    val mainStyle: StellarStyle? = null,
    override val header: List<CardDO>? = null,
    override val body: List<CardDO>? = null,
    override val footer: List<CardDO>? = null,
    val background: List<CardDO>? = null,
    val stellarAction: StellarActionDO? = null,
) : StellarCardContainer {

    override fun getCards(): List<CardDO>? {
        return background
    }

    override fun getStyle(): StellarStyle? {
        return mainStyle
    }

    override fun getAction(): StellarActionDO? {
        return stellarAction
    }
}
