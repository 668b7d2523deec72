package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.setting.SearchAdHybridCardStayDurationSettingModel
import kotlin.jvm.internal.AFwS192S0000000_16

object SearchAdStayDurationConfig {

    val stayDurationSetting = SearchAdHybridCardStayDurationSettingModel()

    val lazyValue: LazyValue = LazyFactory2.create(AFwS192S0000000_16.`get$arr$`(268))
}
