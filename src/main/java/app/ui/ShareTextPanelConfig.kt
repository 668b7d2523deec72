package app.ui

import com.ss.android.ugc.aweme.internalshare.api.experiment.ShareTextPanelOpt
import kotlin.jvm.internal.AFwS190S0000000_14

object ShareTextPanelConfig {

    val defaultOpt = ShareTextPanelOpt(false, true)

    val textPanelValue = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(409))
}
