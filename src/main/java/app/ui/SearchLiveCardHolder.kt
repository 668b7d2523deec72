package app.ui

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.lambda.MoreClickListener
import app.lambda.ShowEventRunnable
import app.lambda.ThemeObserver
import app.lambda.TitleClickListener
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.common.theme.activitybg.ActivityCardThemeViewModel
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS255S0300000_9
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.jvm.internal.AwS536S0100000_9

/**
 * RecyclerView holder for the live collection card in search results.
 *
 * The card content is built into a [SearchLiveCell] that is added to [container].
 */
open class SearchLiveCardHolder(
    itemView: View,
    val fragmentProvider: FragmentProvider3,
    val cardCallback: FeedItemCallback,
    val fragment: Fragment,
) : DelegatingCardHolder(itemView, fragmentProvider), ClickSearchItem, AutoPlayable3, FeedItemHolder2 {

    /** Cached position for use when adapterPosition is stale. */
    var lastBindPosition = INITIAL_OFFSET

    val playbackController = AutoPlayViewHolder(itemView)
    var liveCell: SearchLiveCell? = null
    val container: ViewGroup = itemView.findViewById(R.id.tgl)
    var alasrc: String = ""
    val themeViewModel: LazyRef = LazyFactory.create(AwS536S0100000_9(this, 571))
    val cornerMargin = NumberUtils.roundToInt(DimenUtils.dpToPx(12))

    private fun resolveSpanOffset(): Int {
        if (FragmentOffsetSetting.isEnabled()) {
            return (fragment as? SearchFragment)?.getPositionOffset() ?: 0
        }
        val context = SearchContextFinder.fromView(itemView)?.getSearchState()?.current()
        return context?.positionOffsetProvider?.invoke() ?: 0
    }
    val cellViewModel: LazyRef = LazyFactory.create(AwS403S0200000_9(itemView, this, 31))
    var bound = false

    var titleView: TuxTextView? = null
    var dividerView: View? = null
    var footerLayout: LinearLayout? = null
    var subtitleView: TuxTextView? = null
    var iconView: TuxIconView? = null
    var headerLayout: LinearLayout? = null

    final override fun getViewType(): Int = 72

    final override val canAutoPlay: Boolean
        get() = true

    final override fun getItemView() = container

    final override fun seekTo(progress: Long, seekCompletePosition: PlayExtraState?) {
        if (InlinePlayerSetting.isEnabled() || SingleLiveSetting.isEnabled()) {
            playbackController.seekTo(progress, null)
        } else {
            (cellViewModel.value as SearchLivePlayController).resumeLive()
        }
    }

    final override fun getCellState(): PlaybackState5 = cellViewModel.value as SearchLivePlayController

    final override fun getPlayState(): PlaybackState5 = cellViewModel.value as SearchLivePlayController

    final override fun attachListener(listener: AnchorListener) {
        AnchorBinder.attachListener(this, listener)
    }

    final override fun detachListener(listener: AnchorListener) {
        AnchorBinder.detachListener(this, listener)
    }

    final override fun useCellPlayer(): Boolean =
        !InlinePlayerSetting.isEnabled() && !SingleLiveSetting.isEnabled()

    final override fun getDetectView(): View {
        return itemView
    }

    final override fun isPlaying(): Boolean {
        return if (InlinePlayerSetting.isEnabled() || SingleLiveSetting.isEnabled()) {
            playbackController.isPlaying
        } else {
            liveCell?.isPlaying ?: false
        }
    }

    final override fun play() {
        if (InlinePlayerSetting.isEnabled() || SingleLiveSetting.isEnabled()) {
            playbackController.play()
        } else {
            (cellViewModel.value as SearchLivePlayController).startPlayback()
        }
    }

    final override fun stopPlayback() {
        playbackController.stopPlayback()
    }

    final override fun clearState() {}

    final override fun onTouchEvent(view: MotionEvent) {}

    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        if (!InlinePlayerSetting.isEnabled()) return
        val controller = AbilityScope.findPlayerController(itemView, null, 3) ?: return
        playbackController.playerController = controller
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (InlinePlayerSetting.isEnabled()) {
            playbackController.playerController = null
        }
        super.onViewDetachedFromWindow(v)
    }

    final override fun bindAweme(aweme: Aweme, param: PlayParam) {
        return PlayableHelper.bindAweme(this, aweme, param)
    }

    final override fun getImxItemId(): Int = hashCode()

    final override fun isPlayable(): Boolean = isPlayableFlag

    final override fun getSearchParam(): SearchResultParam? = null

    final override fun clearBackgroundColor() = Unit

    final override fun getRootView(): View = itemView

    final override fun getAweme(): Aweme? = null

    final override fun getItemReporter(): ItemReporter? = null

    final override fun getClickSearchItem(): ClickSearchItem = this

    final override fun isSelected(): Boolean = bound

    final override fun select(position: Int) = Unit

    final override fun getPosition2(): Int {
        return adapterPosition.takeIf { it >= 0 } ?: lastBindPosition
    }

    open fun bindData(feed: SearchMixFeed, m2o: ItemMobParam, position: Int, model: ClickSearchViewModel?) {
        bound = true
        lastBindPosition = position

        val collectionLive = feed.collectionLive
        m2o.docId = collectionLive?.docId.toString()

        val searchCardInfo = feed.searchCardInfo
        alasrc = searchCardInfo?.alasrc.orEmpty()

        val offset = resolveSpanOffset()

        if (liveCell == null || liveCell?.position != adapterPosition - offset || liveCell?.searchAlasrc != alasrc) {
            ViewUtils.removeAllViews(container)
            val cellOffset = resolveSpanOffset()
            val cardView = LayoutInflaterHelper.inflate(
                if (InlinePlayerSetting.isEnabled()) R.layout.f5u else R.layout.f5t,
                itemView as ViewGroup,
            )
            val wrapper = ViewHolderWrapper2(cardView)
            val cell = SearchLiveCell(
                itemView = wrapper,
                fragmentProvider = fragmentProvider,
                cardCallback = cardCallback,
                cardView = cardView,
                position = (if (adapterPosition < 0) lastBindPosition else adapterPosition) - cellOffset,
                searchAlasrc = alasrc,
            )
            container.addView(wrapper.itemView)
            attachCell(cell)
            cell.playerState.holder = this
            titleView = itemView.findViewById(R.id.ttd)
            dividerView = if (HideDividerSetting.isEnabled()) null else itemView.findViewById(R.id.mo6)
            footerLayout = itemView.findViewById(R.id.tvq)
            subtitleView = itemView.findViewById(R.id.tvs)
            iconView = itemView.findViewById(R.id.tvi)
            headerLayout = itemView.findViewById(R.id.thf)
            LiveDataUtils.observe(
                (themeViewModel.value as ActivityCardThemeViewModel).getActivityBgData(),
                SAFHelper.getLifecycleOwner(itemView, getActivity()),
                ThemeObserver(this, 1),
            )
            LiveCardSizeSetting.getIconSize().takeIf { it > 0 }?.let {
                ViewSizeUtils.updateHeightAndWidth(NumberUtils.roundToInt(DimenUtils.dpToPx(it)), titleView)
                ViewSizeUtils.setHeight(NumberUtils.roundToInt(DimenUtils.dpToPx(it)), footerLayout)
            }
            liveCell = cell
        }

        // Always populate SearchLiveCell from current SearchMixFeed
        val cell = liveCell ?: return
        cell.cardText = pendingText
        if (cell.cellParentView !== container) cell.cellParentView = container

        val (liveCollectionLive, liveSearchCardInfo) = feed.collectionLive to feed.searchCardInfo
        val lives = liveCollectionLive?.lives.orEmpty()
        if (lives.isNotEmpty()) {
            cell.playerState.aweme = ListProtector.get(lives, 0) as Aweme
        }
        cell.cellLives = lives

        if (!SingleLiveSetting.isEnabled()) {
            cell.bindCard(cell.viewModel.value as CardViewModel)
            SceneTracker.obtain("search_multi_live", false).bindView(cell.holderWrapper.contentView)
        }

        ViewUtils.setVisibility(8, cell.coverView)

        if (!SingleLiveSetting.isEnabled()) {
            (cell.viewModel.value as LiveCardViewModel).cellText = cell.cardText
            val listViewModel = cell.viewModel.value as LiveCardListViewModel
            listViewModel.mobParam = m2o
            listViewModel.bindCards(
                cell.cellLives ?: emptyList(),
                liveSearchCardInfo,
                liveCollectionLive?.cursor,
                true,
                liveCollectionLive?.cardTitleType,
            )

            val isMore = feed.collectionLive!!.isMore == true
            if (isMore) {
                cell.scrollView.setEnable(true)
                ViewUtils.setVisibility(0, cell.scrollSpacerView)
                cell.scrollView.setOnScrollThresholdHitListener(AFwS183S0000000_9.`get$arr$`(17))
                cell.scrollView.setOnScrollToEndListener(AwS255S0300000_9(cell, m2o, feed, 0))
                cell.scrollView.setOnNestedScrollAcceptedListener(AFwS231S0000000_9.`get$arr$`(11))
            } else {
                cell.scrollView.setEnable(false)
                ViewUtils.setVisibility(8, cell.scrollSpacerView)
                cell.scrollView.setOnScrollToEndListener(null)
            }
        }

        (cellViewModel.value as SearchLivePlayController).managedHolder = liveCell?.getPlayerHandle()
        updatePosition(adapterPosition)

        if (model != null) {
            val sb = StringBuilderPool.obtain().append("bindData")
            val aid = feed.collectionLive?.lives?.let { ListUtils.elementOrNull(it) }?.aid
            StringBuilderPool.release(sb.append(aid))
            if (liveCell != null) {
                val searchId = (SearchContextFinder.fromView(itemView)!!.getSearchState()!!.current() as SearchContext).searchId
                val position2 = getPosition2()
                feed.collectionLive?.lives

                val searchEvent = cell
                if (searchEvent.searchEvent == null) {
                    searchEvent.searchEvent = ClickSearchLauncher.start(model, searchId, position2)
                }
            }
        }

        val cardTitle = feed.cardTitle
        if (cardTitle.isNullOrEmpty()) {
            titleView?.text = itemView.context.resources.getString(R.string.ov7)
        } else {
            titleView?.text = feed.cardTitle
        }

        val shouldHideTitle = feed.shouldHideTitle
        if (shouldHideTitle == true) {
            dividerView?.let { ViewUtils.setVisibility(8, it) }
            ViewPaddingUtils.setPadding(headerLayout, 0, cornerMargin, 0, 0, false, 16)
        } else {
            dividerView?.let { ViewUtils.setVisibility(0, it) }
            ViewPaddingUtils.setPadding(headerLayout, 0, 0, 0, 0, false, 16)
        }

        val isMore3 = feed.collectionLive!!.isMore
        if (isMore3 != true) {
            ViewUtils.updateVisibility(8, footerLayout)
        }

        ViewUtils.setOnClickListener(footerLayout, MoreClickListener(m2o, this, feed, 3))

        ViewUtils.setOnThrottledClickListener(titleView, TitleClickListener(m2o, 10))

        val ability = SearchContextFinder.fromView(itemView)!!
        val isInHashtagPage = (ability.getPageState()!!.current() as SearchPageState).isInHashtagPage

        if (!isInHashtagPage &&
            TextUtils.equals("search_result_show", "search_result_show") &&
            TextUtils.equals("search_result_show", "search_result_show")
        ) {
            ViewVisibilityObserver.post(itemView, ShowEventRunnable(this, feed, m2o, 0))
        }

        setParams(m2o)
        m2o.cellType = "live_cell"

        if (!InlinePlayerSetting.isEnabled() && !SingleLiveSetting.isEnabled()) {
            PlayableHelper.bindItemView(this, itemView)
        }
        footerLayout?.let { f ->
            if (f.visibility == 0) TouchEffects.setScaleTouchLight(f, null)
        }
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }
}
