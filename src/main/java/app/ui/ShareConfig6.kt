package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS211S0000000_30

class ShareConfig6 {
    companion object {
        val sharePanelLimitLazy = LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(5669))
        val storyEnabledLazy = LazyFactory2.lazy(AFwS211S0000000_30.`get$arr$`(616))
        val storyPanelLazy = LazyFactory2.lazy(AFwS211S0000000_30.`get$arr$`(618))
        val dualButtonLazy = LazyFactory2.lazy(AFwS211S0000000_30.`get$arr$`(617))
        
        fun sharePanelLimit(): Int = (sharePanelLimitLazy.value as Number).toInt()
        fun isStoryEnabledFlag(): Boolean = storyEnabledLazy.value as Boolean
        fun isStoryPanelEnabled(): Boolean = storyPanelLazy.value as Boolean
    }
}
