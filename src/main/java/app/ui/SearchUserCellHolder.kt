/*
 * Binds one search-result user card into a recycled list row by driving a SearchMixUserCell built
 * in init. bindData stores the search data and params and passes them to the cell and its user
 * adapter, together with a shared UserCardState. It then shows or hides the hot-user entity
 * header, sets divider, padding and adapter data, schedules a one-time preload and may report the
 * result. Most playback and autoplay hooks do nothing or forward to cardStateHolder's
 * playbackState, and every preload task they create wraps preloadMixCard. Window attach and detach
 * pair the EventBus calls and clear the selected flag.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment
import com.ss.android.ugc.aweme.search.pages.result.common.usercard.core.ui.SearchMixUserCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref.BooleanRef
import org.greenrobot.eventbus.EventBus
import java.util.Collections

class SearchUserCellHolder(
    fragment: Fragment,payload: View,listener:  Context, owner: Fragment?
) : BaseSearchViewHolder(payload), ClickSearchItem,
    FeedItemHolder2, AutoPlayable3  {

    /**
     * Bound to itemView in init, so lookups through the row view reach this holder. Its
     * playbackState may be null, which turns the start, stop, metric and progress forwards below
     * into no-ops.
     */
    private val cardStateHolder = PlayerHolder2(this, 1)
    val userCell: SearchMixUserCell?
    private var searchParam: SearchResultParam? = null
    private var searchData: SearchData? = null
    private var predictVM: SearchRefreshPredictMobCanShowVM? = null
    private var bound = false
    /**
     * Set true at the end of each bindData and false on detach; isSelected reports it.
     */
    private var selected = false
    /**
     * Limits preloadMixCard to one scheduled run per holder instance, even though bindData runs
     * again each time the row is reused.
     */
    private var preloadStarted = false

    /**
     * The same instance goes to the cell and its user adapter, so state either one writes is seen
     * by both. bindData never replaces it, so it outlives rebinds of this holder.
     */
    val userCardState = UserCardState()
    init {


        CardStateLookup.bind(itemView, cardStateHolder)
        userCell =
            (SearchMixUserCell(fragment, payload, listener, UserCellCallback(this), owner))
    }

    override fun onAwemeBind(aweme: Aweme, playParam: PlayParam) {
        PlayableHelper.bindAweme(this, aweme, playParam)
    }




    override fun getPlayerController(): ClickSearchItem = this




    override fun getDetectView2(): View? = itemView
    override fun getPosition2(): Int = -1
    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        // Paired with the EventBus call in onViewDetachedFromWindow, which passes the same holder.
        EventBus.LIZLLL().LJIJJ(this)
        // Resolved only on the first attach, from the fragment that holds itemView, and then kept
        // across later detaches and attaches.
        if (predictVM == null) predictVM = PredictMobViewModelProvider.getPredictMobViewModel(
            ViewTagHelper.findFragment(itemView)
        )
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        EventBus.LIZLLL().LJJI(this)
        selected = false
    }

    fun bindData(
        searchData: SearchData,
        searchParam: SearchResultParam,
        isFirstTab: Boolean,
        isOneTab: Boolean
    ) {
        this.searchParam = searchParam
        this.searchData = searchData
        // Built once per bind and used both for the cell's boardsAbility and for the result report
        // after the cell is set up.
        val mobParam = buildMobParams()

        userCell?.run {
            cameraParam = this@SearchUserCellHolder.cameraParam
            boardsAbility = mobParam
            adapterPos = this@SearchUserCellHolder.adapterPosition
            this.userCardState = this@SearchUserCellHolder.userCardState

            this.searchData = searchData

            // Exits only the run block. With no users the cell keeps the header, adapter data and
            // layout from any earlier bind, but the preload, report and flags after the block
            // still run.
            if (ListUtils6.isEmpty(searchData.users)) return@run
            this.searchParam = searchParam

            userAdapter.cameraParam = this.cameraParam
            userAdapter.searchParam = searchParam
            userAdapter.boardsAbility = this.boardsAbility
            userAdapter.userCardState = this.userCardState
            userAdapter.setShowFooter(false)

            // 8 is View.GONE and 0 is View.VISIBLE. The top row (adapterPos 0) gets no divider;
            // every other row shows one until the index check further down may hide it.
            val targetVisibility = if (adapterPos == 0) 8 else 0
            ViewUtils5.setViewVisibility(targetVisibility, dividerView)

            // Only the first user drives the entity header, and the size check keeps the read at
            // index 0 in range.
            if (searchData.users.isNotEmpty() && ListProtector.get(searchData.users, 0).userEntityInfo != null) {
                boardsAbility.cardType = "hot_user_with_wiki"
                ViewUtils5.setViewVisibility(0, hotUserView)
                val userEntityInfo = ListProtector.get(searchData.users, 0).userEntityInfo
                hotUserView.setLongClickable(true)

                ViewUtils5.setOnClick({
                    onUserEntityClick(userEntityInfo)
                }, hotUserView)

                // 1 and 0 are the RTL and LTR layout directions. The chevron placement at the end
                // of this block reads the direction back from hotUserView.
                hotUserView.setLayoutDirection(if (userEntityInfo.isRtl) 1 else 0)

                // Without an image the avatar is hidden and subtitle and abstract get 0. With an
                // image they get SearchMixUserCell.titleColor instead, and the image is loaded
                // into EntityImageCallback.
                if (StringUtils7.isEmpty(userEntityInfo.image)) {
                    ViewUtils5.setImageVisibility(avatarView, 8)
                    SearchMixUserCell.applyVisibility(0, subTitleView)
                    SearchMixUserCell.applyVisibility(0, abstractView)
                } else {
                    ViewUtils5.setImageVisibility(avatarView, 0)
                    ImageRequestFactory4.load(userEntityInfo.image).into(EntityImageCallback(this))
                    val i = SearchMixUserCell.titleColor
                    SearchMixUserCell.applyVisibility(i, subTitleView)
                    SearchMixUserCell.applyVisibility(i, abstractView)
                }

                if (TextUtils.isEmpty(userEntityInfo.title)) {
                    ViewUtils5.setTextVisibility(titleView, 8)
                } else {
                    ViewUtils5.setTextVisibility(titleView, 0)
                    titleView.setText(userEntityInfo.title)
                }

                // Without a subtitle the abstract may show 3 lines, both folded and expanded; with
                // a subtitle it shows 2.
                if (TextUtils.isEmpty(userEntityInfo.subTitle)) {
                    ViewUtils5.setTextVisibility(subTitleView, 8)
                    abstractView.setFoldShowMaxLines(3)
                    abstractView.setExpandShowMaxLine(3)
                } else {
                    ViewUtils5.setTextVisibility(subTitleView, 0)
                    abstractView.setFoldShowMaxLines(2)
                    abstractView.setExpandShowMaxLine(2)
                    subTitleView.setText(userEntityInfo.subTitle)
                }

                // Visibility is set directly and the change is reported with the previous value
                if (TextUtils.isEmpty(userEntityInfo.abstract_)) {
                    val oldVisibility = abstractView.visibility
                    abstractView.visibility = 8
                    ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, 8, abstractView)
                } else {
                    val oldVisibility = abstractView.visibility
                    abstractView.visibility = 0
                    ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, 0, abstractView)
                    // The end append is reset, given linkStr and given the chevron icon before
                    // abstract_ is set as the text.
                    abstractView.resetEndAppend()
                    abstractView.setEndAppendText(userEntityInfo.linkStr)
                    val iconDrawableBuilder = IconDrawableBuilder().apply {
                        resId = R.raw.icon_chevron_right_fill_ltr
                        attrId = R.attr.a0t
                        startColor = SearchMixUserCell.iconTint
                        endColor = SearchMixUserCell.iconTint
                    }.also {
                        // The last argument is true when hotUserView is RTL, as set above from
                        // userEntityInfo.isRtl.
                        abstractView.setEndIcon(
                            it.build(abstractView.context),
                            SearchMixUserCell.iconSize,
                            SearchMixUserCell.iconPadding,
                            hotUserView.getLayoutDirection() == 1
                        )
                        abstractView.setText(userEntityInfo.abstract_)
                    }
                }
            } else {
                // Without entity info the header is hidden, the adapter footer is cleared and
                // cardType is emptied. This undoes anything an earlier bind of this reused row may
                // have set.
                ViewUtils5.setViewVisibility(8, hotUserView)
                userAdapter.footerView = null
                boardsAbility.cardType = ""
            }

            val viewModel: ISearchContextAbility? = SearchContextAbilityLookup.find(cellView)
            if (viewModel != null) {
                // The experiment decides where the index comes from: the host SearchFragment, or
                // the cellIndexProvider in the search context state.
                val index = if (SafExperiment.isEnabled) {
                    (hostFragment as? SearchFragment)?.lQ()
                } else {
                    (viewModel.searchContextHolder().get() as SearchContextState).cellIndexProvider?.invoke()?.toInt()
                }
                // Hides the divider only for the row at that index. For example, index 3 hides it
                // only when adapterPos is 3, while an index of 0 or null changes nothing here.
                if (index != null && index > 0 && adapterPos == index) {
                    ViewUtils5.setViewVisibility(8, dividerView)
                }
            }

            if (!TextUtils.isEmpty(searchData.extraText)) {
                extraTextView.text = searchData.extraText
            }

            // True only when cardInfo exists and its alasrc is "tt_user". Such cards keep the 8 dp
            // top padding but drop the 8 dp bottom padding.
            val isUtPerson = searchData.cardInfo
                ?.takeIf { TextUtils.equals(it.alasrc, "tt_user") } != null
            if (isUtPerson) {
                rootLayout.setPadding(0, DpConverter2.toPx(8), 0, 0)
            } else {
                rootLayout.setPadding(0, DpConverter2.toPx(8), 0, DpConverter2.toPx(8))
            }

            if (!isOneTab) {
                if (SearchUserHelper.isEmpty(searchData.users) && searchData.users.size == 1) {
                    ViewUtils5.setNameVisibility(extraTextView, 8)
                } else {
                    ViewUtils5.setNameVisibility(extraTextView, 0)
                }
            }

            // A user card shows only the first user, in a single-item list. uid and uname come
            // from that user, and bottomView is hidden.
            if (searchData.isUserCard) {
                val user = ListProtector.get(searchData.users, 0)
                user?.user?.apply {
                    boardsAbility.uid = uid
                    boardsAbility.uname = SearchUserUtils.getUserName(this)
                }
                userAdapter.setData(Collections.singletonList(user))
                ViewUtils5.setSearchVisibility(8, bottomView)
            } else {
                // Joins every user's uid, so uids 12 and 34 give "12,34"; a user with no user
                // object adds "null".
                boardsAbility.uid = searchData.users.joinToString(",") { "${it.user?.uid}" }
                userAdapter.setData(searchData.users)

                if (SearchUserHelper.isEmpty(searchData.users) && searchData.users.size <= 1) {
                    updateState(false)
                    moreView?.let {
                        ViewUtils5.setOnClick({
                            moreClickListener.onMoreButtonClicked(this)
                        }, it)
                    }
                } else {
                    // In this branch updateState gets isFirstTab. The other branch passes false
                    // and wires moreView to the more listener.
                    updateState(isFirstTab)
                }
            }
        }

        if (!preloadStarted) {
            preloadStarted = true
            // Posted with no delay rather than called inline; the flag above allows only one post
            // per holder.
            ThreadUtils2.postDelayed(0L, { preloadMixCard() })
        }

        if (!ViewVisibilityUtil.isEnabled()) {
            reportSearchResult(mobParam)
        }

        PlayableHelper.attach(this, itemView)
        selected = true
        bound = true
    }

    fun reportSearchResult(mobParam: ItemMobParam) {
        // A value of 0 turns this report off completely.
        if (SearchResultMonitorExperiment.value.value == 0) return
        // The cardInfo docId is preferred. fallbackDocId is used when cardInfo or its docId is
        // null, and resId can still end up null.
        val resId = searchData?.cardInfo?.docId ?: searchData?.fallbackDocId
        searchData?.let {
            AladdinLogBuilder.create(mobParam).apply {
                putString("search_result_id", resId)
                setPosition(adapterPosition)
                addParam("is_aladdin", "0")
                // Cards without cardInfo or alasrc are reported as "person", and is_aladdin is
                // always "0" from this holder.
                addParam("token_type", it.cardInfo?.alasrc ?: "person")
                addParam("search_type", mobParam.searchType)
                send()
            }
        }
    }

    override fun getItemView(): View = itemView
    /**
     * Based on identity, so each holder instance has its own id whatever data is bound to it.
     */
    override fun getStableId(): Int = this.hashCode()
    override fun isCardVisible(): Boolean = true


    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getSearchParam(): SearchResultParam? {
        return searchParam
    }

    override fun select(i: Int) {

    }

    override fun canPlay(): Boolean =true

    override fun getPlayState(): Boolean? =null
    override fun release() {}
    override fun clearState() {
    }

    override fun isPlayable(): Boolean = playable
    override fun startPlayback() {
        cardStateHolder.playbackState?.start()
    }

    override fun stopPlayback() {

        cardStateHolder.playbackState?.stop()
    }

    override fun getCardView(): View = itemView
    override fun release3() {

    }

    /**
     * This and createPlayerTaskForRetry both wrap preloadMixCard, so a retry repeats the same
     * preload work.
     */
    override fun createPlayerTask(): PlaybackState5 =
        PlayerTaskWrapper { preloadMixCard() }

    override fun getPlayMetrics(): PlayMetricsInfo? =null

    override fun getRootView(): View =
        CardLifecycle.rootView(this)

    override fun startTrackPlayTime() {}
    override fun onAttach() {}

    override fun setPlayMetrics(playMetrics: PlayMetrics) {
        cardStateHolder.playbackState?.setPlayMetrics(playMetrics)
    }

    override fun onReady() {}

    override fun onDetach() {
    }

    override fun getPlayer(): Aweme? = null

    override fun getPreload(): FeedPlayerHost? =null

    override fun supportsPreload(): Boolean = true

    override fun onProgress(
        positionMs: Long,
        state: PlayExtraState
    ) {
        cardStateHolder.playbackState?.updateProgress()
    }

    override fun setPlayableLifecycleListener(listener: PlaybackCallback3?) {

    }

    override fun setLifecycleListener(listener: AutoPlayNextTask?) {
        AnchorBinder.attachListener(this, listener)
    }

    override fun removeLifecycleListener(listener: AutoPlayNextTask?) {
        AnchorBinder.detachListener(this, listener)
    }

    override fun isSelected(): Boolean {
        return selected
    }

    override fun getDebugId(): String =
        CardLifecycle.debugId(this)

    /**
     * Uses the cell's view and falls back to itemView when the cell or its view is null.
     */
    override fun getView(): View {
        return userCell?.cellView ?: itemView
    }

    override fun isPlaying(): Boolean {
        // The result is read as soon as post returns. It is true only if a subscriber runs the
        // callback with hasPlayable true before post returns; otherwise it stays false.
        val result = BooleanRef()
        val host = ContainerProviderLookup.findContainerProvider(itemView)
        EventBus2.post(
            PlayerEvent(
                host?.hashCode(),
                { state: QueryStateEvent ->

                    result.element = state.hasPlayable
                }
            )
        )
        return result.element
    }

    override fun getPriority(): Measurable? =null

    override fun createPlayerTaskForRetry(): PlaybackState5 =
        PlayerTaskWrapper { preloadMixCard() }

    override fun isUserCellShowing(): Boolean {
        // Always false while preload is disabled. Otherwise it returns the cell's isShowing, or
        // false if there is no cell.
        return SearchTabPreloadChecker.isPreloadEnabled().let {
            if (it)
            {
                userCell?.isShowing ?: false
            }
            else false
        }
    }
    @EventSubscribe
    fun onEvent(videoEvent: VideoEvent) {

    }

    override fun onStateChange(extra: PlayExtraState) {
    }
    override fun onPlayEnd() {
    }
    override fun getDetectView(): View? =AnchorBinder.findDetectView(this)

    override fun getViewType(): Int =2

    override fun onTouchEvent(event: MotionEvent?) {

    }


}
