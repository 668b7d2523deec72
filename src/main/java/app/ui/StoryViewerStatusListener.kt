package app.ui

import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListStatusAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS383S0200000_24

class StoryViewerStatusListener(private val statusAssem: StoryViewerListStatusAssem) : PublishEventListener {
    override fun onEvent(event: PlayerSession5, tag: String) {
    }

    override fun onItemAction(action: ItemAction2, tag: String) {

    }

    override fun onLabel(label: String) {
    }

    override fun onProgress(progress: Float) {
    }

    override fun onPublishSchedule(tag: String, info: StoryPublishScheduleInfo) {
    }

    override fun onTag(tag: String) {
    }

    override fun resetState() {
        val viewModel: StoryViewerListViewModel = statusAssem.getViewListVM2()
        val reducer = AFwS257S0000000_24.`get$arr$`(413)
        viewModel.canLoadMore = false
        viewModel.setState(AwS383S0200000_24(reducer, viewModel, 110))
    }
}
