/*
 * Reusable binder that hands out one SkeletonSlotFactory built from the given assem, and compares
 * contents by that assem's toString.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssem
import kotlin.jvm.functions.Function0

class SkeletonPowerCell(
    private val factory: IMSkeletonLayoutReusedUISlotAssem
) : BaseBinder() {
    /**
     * Returns the same instance on every call.
     */
    override fun invoke() = slotFactory
    override fun isReusable(): Boolean = true
    override fun areItemsTheSameThreshold(): Float = 0.001f
    override var contentsCompareFunc: Function0<String> = { factory.toString() }
    private val slotFactory = SkeletonSlotFactory(factory, 2)
}
