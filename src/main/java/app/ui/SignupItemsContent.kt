package app.ui

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel

import kotlin.jvm.internal.AFwS256S0000000_23

class SignupItemsContent(
    val items: GiftList<LoginButtonItem>,
    val showHeader: Boolean,
    val model: SignupViewModel,
    val isPrimary: Boolean,
    val showFooter: Boolean,
    val offsetState: MutableValueHolder<OffsetAmount>
) : LambdaBase(1), Function1<AnimationDispatcher, Unit> {
    override fun invoke(si: AnimationDispatcher) {
        si.items(items.size, null, OspLambda(AFwS256S0000000_23.`get$arr$`(169), items, 46),
            RestartableLambda(-632812321, ChannelItemsContent(items, showHeader, model, isPrimary, showFooter, offsetState), true))
    }
}
