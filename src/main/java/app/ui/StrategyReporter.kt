/*
 * Reports go-live tooltip status through StrategyApi and checks a tooltip key via
 * StrategySdkManager, returning null when the check throws.
 */
package app.ui

import com.bytedance.android.strategy.StrategyApi
import webcast.api.room.StrategyCheckData

/** 策略上报工具类 */
class StrategyReporter {
    companion object {
        @JvmField
        val instance = StrategyReporter()

        @JvmField
        val statusCodes = arrayOf(5, 6, 7, 8)

        /** 上报开播按钮气泡的策略数据 */
        @JvmStatic
        fun reportGoLiveTooltip(tooltipStatus: Int, aid: Int) {
            // A missing StrategyApi service skips reporting; otherwise the request runs on the IO
            // scheduler and TooltipReportConsumer receives results on the main thread.
            ServiceLocator.ins.get(StrategyApi::class.java)?.strategyReport(
                17, tooltipStatus, "live_toplive_golive_button_tooltip", aid
            )?.subscribeOn(WorkSchedulers.io())
                ?.observeOn(MainSchedulers.mainThread())
                ?.subscribe(TooltipReportConsumer)
        }
    }

    /**
     * 执行策略检测
     *
     * @return 策略检测结果，失败时为 null
     */
    suspend fun checkTooltip(key: String): StrategyCheckData? {
        return runCatching {
            StrategySdkManager.checkGoLiveTooltip(key)
        }.getOrNull()
    }
}
