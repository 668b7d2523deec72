package app.ui

import Y.ARunnableS81S0200000_15

import com.ss.android.ugc.aweme.services.story.IStoryGroupScheduleService
import com.ss.android.ugc.aweme.shortvideo.model.StoryGroupPublishModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.shortvideo.recoverpanel.PublishFailureReason
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS191S0000000_15

class StoryGroupFailedTips(
    host: HostActivity,
    info: PublishInfo,
    val publishModel: PublishModel?
) : PublishRetryController(host, info, true) {

    val scheduleServiceHolder = LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(189))

    init {
        tipsEnabled = true
    }

    override fun bindTipsContent() {
        val model: StoryGroupPublishModel? = publishModel?.storyGroupPublishModel
        if (model == null) {
            super.bindTipsContent()
            return
        }
        val failedCount =
            if (CropFeatureGate.isEnabled()) model.failedCount else model.scheduleCount - model.scheduleIndex
        tipsView.setText(
            activity.resources.getQuantityString(
                R.plurals.iq,
                failedCount,
                failedCount
            ), ""
        )
        if (tipsView.shouldOptimizePostFailedPush) {
            tipsView.setTipsTitle(
                activity.resources.getQuantityString(
                    R.plurals.df,
                    failedCount,
                    failedCount
                )
            )
            tipsView.setTipsContent(
                activity.resources.getQuantityString(
                    R.plurals.de,
                    model.childCount,
                    model.childCount
                )
            )
        }
    }

    override fun onDismissed(willRetry: Boolean, switchAccount: Boolean) {
        super.onDismissed(willRetry, switchAccount)
        if (!willRetry && !retryStarted && !switchAccount) {
            publishModel?.storyGroupPublishModel?.let {
                (scheduleServiceHolder.getValue() as IStoryGroupScheduleService).clearData(it)
            }
        }
    }

    override fun onRetry() {
        val model = publishModel
        if (model?.storyGroupPublishModel == null) {
            super.onRetry()
            return
        }
        retryStarted = true
        dismiss(false, false)
        refreshState()
        RetryTypeProvider.forceRetry = true
        (scheduleServiceHolder.getValue() as IStoryGroupScheduleService).retryGroupTask(
            activity,
            model.storyGroupPublishModel
        )
        taskRunner?.let {
            val reason = publishInfo.reason
            it.executor.execute(ARunnableS81S0200000_15(it, reason, 56))
        }
    }

    override fun shouldShowTips() {
        val info: PublishInfo = publishInfo
        val settings = info.draft.creativeModel
        if (settings.abRollStruct != null || settings.ttStoryUploadModel != null) {
            val reason: PublishFailureReason? = info.reason
            if (reason?.cause is PublishErrorCause) {
                return
            }
        }
        super.shouldShowTips()
    }
}
