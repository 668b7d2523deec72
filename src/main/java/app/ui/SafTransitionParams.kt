package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.IMSafDelayedTransitionParam
import kotlin.jvm.internal.AFwS208S0000000_28

object SafTransitionParams {

    val transitionParam = IMSafDelayedTransitionParam(0L, 500L)

    val transitionLazy: LazyValue<IMSafDelayedTransitionParam> =
        LazyFactory2.lazyOf(AFwS208S0000000_28.`get$arr$`(274))
}
