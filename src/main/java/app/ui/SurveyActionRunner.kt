package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object SurveyActionRunner {

    val enabledFlag = LazyFactory.create(AFwS175S0000000_1.`get$arr$`(311))

    fun runSurveyAction(action: (() -> Unit)?) {
        if (enabledFlag.value) {
            CoroutineLauncher.launch(
                scope = EmptyCoroutineScope.INSTANCE,
                dispatcher = CoroutineDispatchers.backgroundDispatcher,
                block = ReportThreadTask(action, null)
            )
        } else action?.invoke()
    }
}
