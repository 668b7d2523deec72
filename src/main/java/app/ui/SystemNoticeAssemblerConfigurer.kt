package app.ui

import com.bytedance.assem.arch.core.Assembler
import kotlin.jvm.internal.AFwS232S0000000_10

/**
 * Applies [NoticeSlotOptions] built from the given flags to [component] and adds it to the [Assembler].
 *
 * @property component The host component being configured
 *
 * @see NoticeSlotOptions
 */
internal class SystemNoticeAssemblerConfigurer(
    private val component: AssemHost,
    private val showTitle: Boolean,
    private val showDesc: Boolean,
    private val showIcon: Boolean,
    private val showAction: Boolean,
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        assembler.configureComponent(
            component,
            NoticeSlotOptions(
                showTitle,
                showDesc,
                showIcon,
                showAction
            )
        )
        assembler.addComponent(component, AFwS232S0000000_10.`get$arr$`(55))
    }
}
