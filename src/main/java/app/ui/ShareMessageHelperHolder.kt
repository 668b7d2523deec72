package app.ui

import com.ss.android.ugc.aweme.im.service.automessage.IShareMessageHelper
import kotlin.jvm.internal.AFwS175S0000000_1

/**
 * Holds the lazily resolved [IShareMessageHelper].
 */
object ShareMessageHelperHolder {

    val helper: IShareMessageHelper
        get() = lazyHelper.value

    val lazyHelper: LazyValue<IShareMessageHelper> = LazyFactory2.lazyOf(AFwS175S0000000_1.`get$arr$`(72))
}
