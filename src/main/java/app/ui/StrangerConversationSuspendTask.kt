/*
 * Once the stranger conversation assem has a parent, collects the sceneHost flow and hands each
 * value to an ActionBarFlowCollector built for that assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.StrangerConversationAssem

/**
 * [assem] 挂到父级之后的一步：以 `ActionBarFlowCollector(assem, 61)` 收集 [sceneHost] 的流。
 */
suspend fun IStrangerConversationScene.onParentSet(assem: StrangerConversationAssem) {
    TraceLogger.begin("StrangerConversationAssem@cc16.onParentSet$1$1")
    val hostFlow = sceneHost
    hostFlow.collect(ActionBarFlowCollector(assem, 61))
}
