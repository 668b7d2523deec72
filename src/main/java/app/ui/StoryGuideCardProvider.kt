package app.ui

import com.ss.android.ugc.aweme.service.IStoryDebugService
import com.ss.android.ugc.aweme.story.feed.InsertStruct
import com.ss.android.ugc.aweme.story.feed.StoryGuideCardInfo
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardManager
import com.ss.android.ugc.aweme.story.inbox.StoryInsertCard
import kotlin.jvm.internal.AFwS186S0000000_11

object StoryGuideCardProvider: StoryCardHandler {
    val debugServiceLazy = LazyFactory2.lazy(AFwS186S0000000_11.`get$arr$`(424))

    override fun getGuideCardInfo(): StoryGuideCardInfo? {
        val mockGuideUploadCard = (debugServiceLazy.value as IStoryDebugService?)?.isMockGuideUploadCard() ?: false
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("mockGuideUploadCard: ")
                .append(mockGuideUploadCard)
        )
        return if (mockGuideUploadCard) {
            StoryGuideCardInfo(listOf(InsertStruct(1)))
        } else if (StoryGuideUploadCardManager.canShowGuide()) {
            StoryGuideCardInfo(listOf(InsertStruct(1)))
        } else {
            null
        }
    }

    override fun onInsertCards(cards: List<StoryInsertCard>) {
        cards.find { it.cardType == 1 }?.let {
            StoryGuideUploadCardManager.handleInsertCard(it)

            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("response cards,cardType: ")
                    .append(it.cardType)
                    .append(", insertIndex:")
                    .append(it.insertIndex)
                    .append(", coverUrls:")
                    .append(it.coverUrls)
            )
        }
    }
}
