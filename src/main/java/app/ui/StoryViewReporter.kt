package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.story.feed.guidecard.filter.GuideCardFilterVM
import com.ss.android.ugc.aweme.utils.ActivityStack
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS9S2000000_2

class StoryViewReporter(val key: String, val payload: String) : Runnable {

    override fun run() {
        TraceLogger.begin("StoryFeedService@825.reportStoryViewed\$3")
        try {
            markStoryViewed()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("StoryFeedService@825.reportStoryViewed\$3")
    }

    // Records the story in the guide card filter view model of the first marked activity on the stack
    fun markStoryViewed() {
        val activity = ActivityStack.getActivityStack()?.find { it is ActivityMarker } ?: return

        if (activity !is HostActivity) return
        val hostActivity = activity as ComponentActivity
        val vmClass = GuideCardFilterVM::class
        val viewModel: GuideCardFilterVM? = AssemVMLazy(
            AssemVMHelper.vmClassProducer(hostActivity, vmClass),
            AwS528S0100000_1(vmClass, 573),
            DefaultAssemArgs(),
            AssemVMHelper.ownerProducer(hostActivity),
            AssemVMHelper.storeProducer(hostActivity),
            AwS538S0100000_11(hostActivity as HasDefaultViewModelProviderFactory, 1656),
            AFwS234S0000000_11.`get$arr$`(835)
        ).value
        if (viewModel != null) {
            if (!viewModel.keyStoryIds.value.keys.contains(key)) {
                viewModel.keyStoryIds.value[key] = payload
                viewModel.setState(AwS9S2000000_2(key, payload, 0))
            }
        }
    }
}
