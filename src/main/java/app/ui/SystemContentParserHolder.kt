package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.helper.ISystemContentTemplateParser
import kotlin.jvm.internal.AFwS184S0000000_10

/**
 * 懒加载的系统消息模板解析器。
 */
object SystemContentParserHolder {
    @JvmField
    val parser: LazyValue<ISystemContentTemplateParser?> = LazyFactory2.lazyOf(AFwS184S0000000_10.`get$arr$`(133))
}
