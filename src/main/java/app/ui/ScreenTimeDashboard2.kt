package app.ui

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.kids.screentime.network.AppOpenTimes
import com.ss.android.ugc.aweme.kids.screentime.network.AppOpenedTimesData
import com.ss.android.ugc.aweme.kids.screentime.network.KidsUploadUsedScreenApi
import com.ss.android.ugc.aweme.kids.screentime.network.ScreenTimeDailyUsage
import kotlin.jvm.internal.AFwS206S0000000_27
import kotlin.jvm.internal.AwS173S0400000_27
import kotlin.jvm.internal.AwS319S0300000_27

class ScreenTimeDashboard2 : StrategyHost {
    @JvmField
    val accountService: DeferredValue2 = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(508))
    @JvmField
    val name = "ScreenTimeDashboard"

    override fun uploadDailyUsage(callback: AwS319S0300000_27) {
        val keva = repo
        val storedMillis = keva.getLong(ScreenTimeUtils.usageKey(), 0L)
        val usages = ListUtils16.mutableListOf(if (ScreenTimeUtils.isNight(System.currentTimeMillis())) ScreenTimeDailyUsage(ScreenTimeUtils.currentDate(), 0, 600) else ScreenTimeDailyUsage(ScreenTimeUtils.currentDate(), 600, 0))
        if (storedMillis > 0) {
            usages.add(if (ScreenTimeUtils.isNight(System.currentTimeMillis())) ScreenTimeDailyUsage(ScreenTimeUtils.currentDate(), 0, (storedMillis / 1000).toInt()) else ScreenTimeDailyUsage(ScreenTimeUtils.currentDate(), (storedMillis / 1000).toInt(), 0))
        }
        uploadUsage(3, usages, callback)
    }

    override fun getStrategyName(): String = name

    override fun isActive(): Boolean = (accountService.value as IAccountService).userService().isLogin

    override fun reportAppOpen(callback: AwS173S0400000_27) {
        if ((accountService.value as IAccountService).userService().isLogin) {
            val data = if (!ScreenTimeUtils.isNight(System.currentTimeMillis())) AppOpenedTimesData(System.currentTimeMillis() / 1000, ListUtils16.mutableListOf(AppOpenTimes(ScreenTimeUtils.currentDate(), 1, 0)), 2) else AppOpenedTimesData(System.currentTimeMillis() / 1000, ListUtils16.mutableListOf(AppOpenTimes(ScreenTimeUtils.currentDate(), 0, 1)), 2)
            KidsUploadUsedScreenApi.uploadAppOpenedTimes(data, callback)
        }
    }

    override fun addUsedTime(duration: Long, callback: AwS173S0400000_27) {
        val keva = repo
        keva.storeLong(ScreenTimeUtils.usageKey(), keva.getLong(ScreenTimeUtils.usageKey(), 0L) + duration)
        // Upload only once at least three minutes of usage have been stored.
        if (keva.getLong(ScreenTimeUtils.usageKey(), 0L) >= 180000) {
            uploadUsage(2, ListUtils16.mutableListOf(if (ScreenTimeUtils.isNight(System.currentTimeMillis())) ScreenTimeDailyUsage(ScreenTimeUtils.currentDate(), 0, (keva.getLong(ScreenTimeUtils.usageKey(), 0L) / 1000).toInt()) else ScreenTimeDailyUsage(ScreenTimeUtils.currentDate(), (keva.getLong(ScreenTimeUtils.usageKey(), 0L) / 1000).toInt(), 0)), callback)
        }
    }

    override fun prepare() {
    }

    fun uploadUsage(type: Int, usages: MutableList<ScreenTimeDailyUsage>, callback: ThreeArgCallback<in Boolean, in Boolean, in Map<Any, Any>, Unit>?) {
        if (!(accountService.value as IAccountService).userService().isLogin) {
            return
        }
        val params = ParamsBuilder()
        params.putInt(usages.fold(0) { total, usage -> total + usage.dayUsage + usage.nightUsage }, "upload_time")
        params.putInt(1, "is_dashboard_sdk")
        EventTracker43.trackEventAll("pnsscreensdk_dashboard_timeusage_diff", params.params)
        KidsUploadUsedScreenApi.uploadScreenTime(System.currentTimeMillis(), usages, type, callback)
    }


    companion object {
        @JvmField
        val repo: Keva = KevaImpl.getRepo("kds_screen_time_dashboard", 1)
    }
}
