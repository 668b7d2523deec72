/*
 * Applies a SkeletonSlotConfig to an assembler for one slot assem: the slot config first, then one
 * binding per item that has a rule, then the host binding if one is set.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.AbsSkeletonLayoutReusedUISlotAssem

class SkeletonBindingLambda(
    private val self: AbsSkeletonLayoutReusedUISlotAssem,
    private val builder: SkeletonSlotConfig
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        assembler.aG2(self, SlotConfigApplier(builder))
        builder.itemConfigs.forEach { (itemId, config) ->
            val rule = config.rule ?: return@forEach
            // The factory type picks the binding; items without a rule, or with any other factory
            // type, bind nothing.
            when (rule.factory) {
                is ReusedSkeletonContentFactory -> {
                    assembler.hG2(self, RenderItemContent(itemId, rule))
                }

                is ReusedSkeletonFactory -> {
                    assembler.iG2(self, ReusedItemRenderContent(itemId, rule))
                }
            }
        }
        builder.host?.let { host ->
            assembler.iG2(self, HostSlotBinding(host))
        }
    }
}
