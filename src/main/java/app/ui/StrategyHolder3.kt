/*
 * Process-wide holder of shared strategy parts: scope, evaluator, id registry and a strategy
 * source whose upload tracker reads the repeatSkip setting once, when this object is first
 * initialized.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.other.LiveStrategyParamsSwitchSetting
import java.lang.ref.WeakReference

object StrategyHolder3 {
    val scope: StrategyScope = StrategyScope
    val evaluator = StrategyEvaluator()
    val idTable: Lazy<StrategyIdRegistry> = lazy { StrategyIdRegistry }
    val engine = StrategySource(
        FeatureUploadTracker(
            LiveStrategyParamsSwitchSetting
                .getValue().repeatSkip
        )
    )

    /**
     * 监听器注册表
     */
    val listenerRegistry = mutableMapOf<String, MutableList<ValueTriple<String, String, WeakReference<LogSink8>>>>()

}
