package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS551S0100000_24

class StoryViewerPresenter(private val assembler: PowerList, context: Context, var aweme: Aweme?, eventLogParams: EventLogParams?) {
    var cachedDataState = DataState.NULL
    var latestDataState = DataState.NULL
    private val pageBase: DeferredValue2<PowerPageBase> = LazyFactory2.lazyValue(AFwS202S0000000_24.`get$arr$`(446))
    private val statusComponent: DeferredValue2<StoryViewerActionCell> = LazyFactory2.lazyValue(AFwS202S0000000_24.`get$arr$`(447))
    private val moreLoader: DeferredValue2<StickerController3> = LazyFactory2.lazyValue(AwS551S0100000_24(eventLogParams, 2417))

    private val latestLoader: DeferredValue2<StickerController3> = LazyFactory2.lazyValue(AwS551S0100000_24(eventLogParams, 2416))
    var moreDataState = DataState.NULL
    private val viewerStore: DeferredValue2<SecretReplyState> = LazyFactory2.lazyValue(AFwS202S0000000_24.`get$arr$`(445))

    // Only the "more" source has data: retry the latest loader
    fun retryLatestLoad() {
        if (moreDataState == DataState.HAS_DATA && cachedDataState == DataState.NO_DATA && latestDataState == DataState.NO_DATA) {
            latestLoader.getValue().setStickerTimeout(3L)
        }
    }

    private val secretRepliesCellLazy: DeferredValue2<SecretRepliesCell> = LazyFactory2.lazyValue(AFwS202S0000000_24.`get$arr$`(444))

    val secretRepliesCell: SecretRepliesCell
        get() = secretRepliesCellLazy.getValue()

    fun refreshActionHint() {
        if (latestDataState != DataState.HAS_DATA && moreDataState != DataState.HAS_DATA || cachedDataState != DataState.HAS_DATA) {
            statusComponent.getValue().updateHint(false, null)
        } else {
            statusComponent.getValue().updateHint(true, null)
        }
    }

    fun onCachedDataResult(hasData: Boolean) {
        cachedDataState = if (hasData) DataState.HAS_DATA else DataState.NO_DATA
        refreshActionHint()
        if (latestDataState == DataState.HAS_DATA && cachedDataState == DataState.NO_DATA) {
            moreLoader.getValue().setStickerTimeout(4L)
        }
        retryLatestLoad()
    }

    init {
        if (SecretRepliesStickerFlag.isStickerConsumptionEnabled()) {
            assembler.addChunk(secretRepliesCell)
            secretRepliesCell.currentAweme = aweme
            viewerStore.getValue().addListener(SecretReplyStickerUpdate(this))
        }
        assembler.addChunk(pageBase.getValue())
        assembler.addChunk(latestLoader.getValue().stickerLayout)
        latestLoader.getValue().attach(assembler, context, aweme, EmojiSliderStickerDataUpdate(this))
        moreLoader.getValue().attach(assembler, context, aweme, InteractiveStickerDataUpdate(this))
        assembler.addChunk(statusComponent.getValue())
    }
}
