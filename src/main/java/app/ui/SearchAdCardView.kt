/*
 * Ad item view contract: a ViewGroup root with an optional content view, click action and extra
 * container.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.AwS403S0200000_9

interface SearchAdCardView : AdData, ItemView {
    override val itemView: ViewGroup

    fun contentView(): View?

    fun clickAction(): AwS403S0200000_9?

    fun extraContainer(): ViewGroup?


}
