package app.ui

import com.tiktok.ttm.TTMParamData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单个策略任务的数据持有类，记录运行状态。
 */
data class TTMStrategyTask(
    val ttmStrategy: StrategyConfig2,
    val ttmParamData: TTMParamData,
    val isRunning: AtomicBoolean = AtomicBoolean(false)
)
