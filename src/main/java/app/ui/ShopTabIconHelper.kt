package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.libra.EcShopTabIconConfigSettings
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.mocktime.IMockTimeService
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS204S0000000_25

object ShopTabIconHelper {

    val iconLazy1: DeferredValue2<Any?> = LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(2567))
    val iconLazy2: DeferredValue2<Any?> = LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(2565))
    val iconLazy3: DeferredValue2<Any?> = LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(2566))

    val shopTabConfigLazy: DeferredValue2<Any?> = LazyFactory2.lazy(AFwS204S0000000_25.`get$arr$`(455))

    var currentJob: ShopTabCountdown? = null

    fun getIconResId(context: Context, name: String): Int? {
        val resId = ViewUtils5.getResourceId(context.resources, name, "drawable", context.packageName)
        return if (resId != 0) resId else null
    }

    fun findActiveTimeRange(gray: Boolean): EcShopTabIconConfigSettings.TimeRangeModel? {
        val ranges = if (gray) (shopTabConfigLazy.value as EcShopTabIconConfigSettings.EcShopTabIconConfigModel).topEffectiveTimeRangeList
                     else (shopTabConfigLazy.value as EcShopTabIconConfigSettings.EcShopTabIconConfigModel).bottomEffectiveTimeRangeList

        ranges ?: return null

        val mockService = pluggableSpi(IMockTimeService::class.java)
        mockService?.applyMockTime()
        val now = System.currentTimeMillis() / 1000

        for (range in ranges) {
            val start = range.startTime ?: continue
            if (start > now) continue
            val end = range.endTime ?: continue
            if (end > now) return range
        }
        return null
    }

    fun scheduleCountdown(endTimeSeconds: Long, activity: Context, onExpire: Function0<Unit>) {
        val job = ShopTabCountdown(endTimeSeconds, onExpire)
        currentJob = job
        if (job.durationMs > 0L) {
            job.startCountdown(activity)
        }
    }
}
