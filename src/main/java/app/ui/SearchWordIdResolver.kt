package app.ui

import com.ss.android.ugc.aweme.discover.model.suggest.Word
import kotlin.jvm.internal.AFwS176S0000000_2

object SearchWordIdResolver {

    @JvmField
    val flagValue = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(115))

    /** 开关为 1 时返回 realId，否则返回 id。 */
    @JvmStatic
    fun resolveWordId(item: Word): String? {
        if ((flagValue.value as Number).toInt() == 1) {
            return item.realId
        } else {
            return item.id
        }
    }
}
