package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiViewModel
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10

object SuggestedEmojiVmFactory {
    fun suggestedEmojiVm(assem: AssemHost): AssemVMLazy {
        val stateFactory = AwS537S0100000_10(assem, 728)
        val vmClass = ReflectionFactoryHolder
            .createKClass(SuggestedEmojiViewModel::class.java)
        val vmResolver = createVmResolver(assem, vmClass)

        return createAssemVmLazy(
            assem,
            vmResolver,
            CompetitionCallbackSingleton,
            MainDispatcher.createdSource,
            AwS537S0100000_10(vmClass, 727),
            AFwS232S0000000_10.`get$arr$`(326),
            stateFactory,
            true
        )
    }
}
