package app.ui

import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AwS430S0200000_1
import kotlin.jvm.internal.AwS528S0100000_1

class ScrollToMessageLambda(
    val sessionInfo: SessionInfo?
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    override fun invoke(assem: Any?, viewModel: Any?): Any? {
        val uiAssem = assem as UIAssem
        val vmClass = ScrollToMessageViewModel::class
        val vmLazy = uiAssem.createViewModelLazy(
            uiAssem.createVmResolver(vmClass),
            VMScope,
            MainDispatcherHolder.dispatcher,
            AwS528S0100000_1(vmClass, 470),
            AFwS217S0000000_1.`get$arr$`(184),
            null,
            true
        )
        uiAssem.subscribeState(vmLazy.value, ScrollToMsgIdxProperty.instance, null, AwS430S0200000_1(sessionInfo, vmLazy, 16), 6)
        return Unit
    }
}
