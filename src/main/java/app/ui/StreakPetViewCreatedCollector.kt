/*
 * Starts a trace and passes each long-press flow event from the lazily created view model to an
 * AnimationFlowCollector.
 */
package app.ui

import Y.AnimationFlowCollector
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem

// 收集 ChatLongPressVM 的事件流，正常情况下不会返回
suspend fun StreakPetWidgetAssem.collectViewCreated() {
    TraceLogger.begin("StreakPetWidgetAssem@8027.onViewCreated$3")
    this.longPressVmLazy.value.longPressFlow.collect(
        AnimationFlowCollector(this, 1)
    )
}
