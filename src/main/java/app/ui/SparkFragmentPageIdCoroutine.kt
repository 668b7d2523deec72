package app.ui

import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS227S0300000_16

fun sparkFragmentPageIdCoroutine(useBtm: ValueBox<String>, sparkContext: RouteResult2, url: SparkContext, useInterLive: BooleanHolder, rootView: View) {
    TraceLogger.begin("HybridNxETUtils@3322.sparkFragmentSetPageId\$1\$1\$1")
    val config = (pluggableSpi(ISparkHostApi::class.java))?.hostConfig

    if (config?.reportEnabled == true) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("report to NxET oid=").append(useBtm.element).append("\n page name=").append(sparkContext.getPageName()).append(" engineType:").append((url.LJJIZ(-1))?.engineType))
    }
    when (url.LJJIZ(-1)?.engineType) {
        NxEngineType.SPARK_LYNX -> {
            val buildString = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("page_lynx_").append(if (!(useInterLive.element)) "btm" else "auto").append('_').append(useBtm.element))
            OidUrlMap.map[buildString] = url.LJIJ()
            TracingUtil.reportViewElement(rootView, buildString, AwS227S0300000_16(useInterLive, url, sparkContext, 19))
        }

        NxEngineType.SPARK_H5 -> {
            val buildString2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("page_h5_").append(if (!(useInterLive.element)) "btm" else "auto").append('_').append(useBtm.element))
            OidUrlMap.map[buildString2] = url.LJIJ()
            TracingUtil.reportViewElement(rootView, buildString2, AwS227S0300000_16(useInterLive, url, sparkContext, 20))
        }
        else -> {}
    }
    if (pluggableSpi(ISparkHostApi::class.java)?.shouldReportElement() == true) {
        TracingUtil.markElement(AFwS244S0000000_16.`get$arr$`(469), rootView)
    }
    TraceLogger.end("HybridNxETUtils@3322.sparkFragmentSetPageId\$1\$1\$1")
}
