/*
 * Runs the long-loading prediction on the IO dispatcher, then, back on the caller's context,
 * chooses how to open the auto-pick panel and reports that choice through the given component. A
 * Required result or a prediction error takes the long path, a ready state opens the panel
 * directly, and too few assets only shows a toast.
 */
package app.ui

import kotlinx.coroutines.withContext

private const val TAG = "AutoPickRootSlotComponent"

/**
 * 检查是否需要显示长加载，再决定展示使用哪个
 */
suspend fun showPanelCoroutine(
    debugAlwaysShow: Boolean,
    component: AutoPickRootSlotComponent
) {
    TraceLogger.begin("AutoPickRootSlotComponent@4cb3.showAutoPickPanelIfNeed\$1")

    var longLoadingResult: AutoPickState = withContext(CoroutineDispatchers.io) {
        predict()
    }

    // debug 开关：强制使用长加载 Panel
    if (debugAlwaysShow) {
        // The override replaces the result only after predict() has finished, so its Keva writes
        // and theme cache clearing still take place.
        longLoadingResult = RequiredResult(reason = "debug_always_show_alpha")
    }

    ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] prediction result: $longLoadingResult")

    when (longLoadingResult) {
        is RequiredResult -> {
            // 需要长加载
            AutoPickEventLogger.loadingMode = "long"
            // On each path that calls reportPendingEvent, loadingMode and startedAt are set before
            // that call.
            AutoPickEventLogger.startedAt = System.currentTimeMillis()

            component.reportPendingEvent()

            ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Showing long loading, reason=${longLoadingResult.reason}")
            component.reportComponentEvent("long_loading_required:${(longLoadingResult as RequiredResult).reason}", true)
        }

        is AutoPickReadyState -> {
            // 跳过长加载，直接展示面板
            AutoPickEventLogger.loadingMode = "short"
            AutoPickEventLogger.startedAt = System.currentTimeMillis()

            component.reportPendingEvent()

            ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Skipping long loading, showing panel directly")
            component.showPanelDirectly("long_loading_not_required")
        }

        is InsufficientAssetsState -> {
            // 素材不足
            ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Insufficient assets: ${(longLoadingResult as InsufficientAssetsState).filteredCount}/${longLoadingResult.threshold}")
            // This branch leaves AutoPickEventLogger unchanged and reports no pending event.
            component.showToast()
        }

        is ErrorResult -> {
            // 预判失败，默认显示长加载
            AutoPickEventLogger.loadingMode = "long"
            AutoPickEventLogger.startedAt = System.currentTimeMillis()

            component.reportPendingEvent()

            ToolsLog.w(LogTag.AUTO_PICK, TAG, "[LongLoading] Prediction error: ${(longLoadingResult as ErrorResult).error}, fallback to long loading")
            // Unlike the Required branch, this event name carries no prediction reason, only the
            // fixed error suffix.
            component.reportComponentEvent("long_loading_fallback:error", true)
        }
    }

    TraceLogger.end("AutoPickRootSlotComponent@4cb3.showAutoPickPanelIfNeed\$1")
}
