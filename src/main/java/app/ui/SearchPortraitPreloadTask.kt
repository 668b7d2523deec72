package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import kotlin.jvm.internal.AFwS183S0000000_9

class SearchPortraitPreloadTask(@JvmField val anchorView: View) : Runnable {

    override fun run() {
        TraceHelper.beginSection("SearchInitTaskHelper@c7c1.preloadByPortraitClient$1")
        try {
            val activity = TuxDialogHelper.getActivity(anchorView.context)

            if (!SAFHelper.isLimitedActivity(activity) && !SAFHelper.isLimitedWindow(activity)) {
                if (!SearchPreloadState.preloaded) {
                    val preloadFlag = SearchPreloadSettings.lynxPreloadFlag.value
                    SearchPreloadScheduler.preload(AFwS183S0000000_9.`get$arr$`(620), preloadFlag)
                }
            }
        } catch (error: Throwable) {
            if (!ExceptionFilter.isIgnorable(error)) {
                throw error
            }
        }
        TraceHelper.endSection("SearchInitTaskHelper@c7c1.preloadByPortraitClient$1")
    }
}
