/*
 * Callback contract matching ShareActions' calls: shouldHandleClick gates item clicks, and
 * reportShareResult receives each share outcome's value string.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage

interface ShareCallback5 {
    fun reset()

    fun getChannelOrder(item: ShareActionItem, channel: ShareTarget): Int

    fun shouldHandleClick(itemView: View, item: ShareActionItem, bsp: BaseSharePackage, labelProvider: () -> String): Boolean

    fun reportShareResult(result: String)
}
