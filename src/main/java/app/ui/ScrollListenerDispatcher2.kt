/*
 * Routes RecyclerView scroll callbacks to one of several unrelated targets chosen by kind, casting
 * target to the type that kind expects, so a mismatched or null target throws at the cast. State
 * changes drive frame-rate reporting, list visibility, autoplay target picking and music-cut
 * settling; scroll deltas drive a custom scrollbar, refresh resets, trends state and the music-cut
 * position. Kinds with no branch fall through to ScrollListenerBase, while kinds with an empty
 * branch swallow the callback. Both overrides are final, so subclasses change behaviour only
 * through target and kind.
 */
package app.ui

import android.text.TextUtils
import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.rank.impl.list.fragment.list.RankListFragment
import com.ss.android.ugc.aweme.discover.ui.TrendsTabFragment
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils.SearchNestedAutoplayCardHelper
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.autoplay.SearchAdBrandZoneNestedAutoplayCardHelper
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed at construction and picks the branch in both callbacks; target is mutable and is
 * cast afresh in each branch.
 */
open class ScrollListenerDispatcher2(var target: Any?, val kind: Int) : ScrollListenerBase() {

    final override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; kind 2 ends frame sampling on idle and marks
        // the view as scrolling for any other state.
        if (kind == 2) {
            val _newState = newState
            val frameView = (target as FrameRateRecyclerView)
            // 进入滚动停止状态
            if (_newState == 0) {
                frameView.isScrolling = false
                // With no recorded time or frames, or no debugLog, nothing is reported or reset;
                // this also keeps the divisions below from dividing by zero.
                if (frameView.totalFrameTime == 0L || frameView.frameCount == 0L || frameView.debugLog == null) {
                    return
                }

                // 汇报最终变量结果
                // 单位时间内帧率(fps)=总帧数/总耗时
                val fps = frameView.frameCount * 1000L / frameView.totalFrameTime

                // fps scales frames per unit of totalFrameTime by 1000: 120 frames over 2000 gives
                // 60. The GT values are integer percentages of frames: a gt16Count of 30 out of
                // 120 frames gives 30 * 100 / 120 = 25.
                frameView.debugLog!!.apply {
                    // A JSONException from any put skips the remaining puts and the report, but is
                    // handled here so the counter reset below still runs.
                    try {
                        put("average", fps)
                        put("Max", frameView.maxFrameGap)
                        put("GT16", frameView.gt16Count * 100 / frameView.frameCount)
                        put("GT32", frameView.gt32Count * 100 / frameView.frameCount)
                        put("GT64", frameView.gt64Count * 100 / frameView.frameCount)

                        // fps统计上报
                        val serviceName = frameView.serviceName
                        var obj = frameView.debugLog
                        if (obj == null) {
                            obj = JSONObject()
                        }
                        try {
                            // The service name is added only when non-empty; a failure here is
                            // handled locally so the report is still sent.
                            if (!TextUtils.isEmpty(serviceName)) {
                                obj.put("service", serviceName)
                            }
                        } catch (jSONException: JSONException) {
                            jSONException.onError()
                        }
                        // The whole debugLog, with the fields put above, is sent as the
                        // aweme_fps_data event.
                        EventMonitor.report("aweme_fps_data", obj)
                    } catch (jSONException: JSONException) {
                        jSONException.onError()
                    }
                }

                // 重置变量
                frameView.totalFrameTime = 0
                // Resetting after each report means every idle period reports only the frames
                // since the previous one; lastFrameTime -1 and maxFrameGap Long.MIN_VALUE restore
                // the values the next gesture starts from.
                frameView.frameCount = 0
                frameView.lastFrameTime = -1
                frameView.gt16Count = 0
                frameView.gt32Count = 0
                frameView.gt64Count = 0
                frameView.maxFrameGap = Long.MIN_VALUE
            } else {
                (target as FrameRateRecyclerView).isScrolling = true
            }
        } else if (kind == 3) {
            // Any non-idle state, dragging or settling, makes the emote list visible; returning to
            // idle leaves it as is.
            if (newState != 0) {
                (target as RankListFragment).atEmoteList!!.isVisible = true
            }
        } else if (kind == 4) {
            // A picked key is applied only if abilityMap holds an ability for it, so a null or
            // unmapped pick does nothing.
            val _target = (target as SearchNestedAutoplayCardHelper)
            // 滚动后检测变更目标视频item并单独播放
            _target.autoPlayController.pickTargetAt(
                recyclerView, newState,
                _target.abilityMap.keys
            )?.let { newTarget ->
                    (target as SearchNestedAutoplayCardHelper).abilityMap[newTarget]?.let { ability ->
                        (target as SearchNestedAutoplayCardHelper).applyAbility(ability)
                    }
            }
        } else if (kind == 5) {
            // Unlike kind 4, the pick uses the helper's own recyclerView rather than the
            // callback's, plus its autoPlayEnabled flag.
            val _target = (target as SearchNestedAutoplayCardHelper)
            _target.autoPlayController
                .pickTarget(
                    newState,
                    _target.recyclerView, false,
                    _target.autoPlayEnabled,
                    _target.abilityMap.keys
                )?.let { newTarget ->
                    (target as SearchNestedAutoplayCardHelper).abilityMap[newTarget]?.let { ability ->
                        (target as SearchNestedAutoplayCardHelper).applyAbility(ability)
                    }
                }
        } else if (kind == 10) {
            val _newState = newState

            // On idle the listener hears where the cut settled only if pendingScroll is set; with
            // no listener nothing is reported and both flags stay set.
            if (_newState == 0) {
                (target as CutMusicRecyclerView).scrollListener?.takeIf {
                    ((target as CutMusicRecyclerView).pendingScroll)
                }?.apply {
                        // percent is accumulated horizontal scroll over the cut view's width, e.g.
                        // 150 / 600 = 0.25; float division by a zero width gives infinity or NaN
                        // rather than throwing.
                        val percent = ((target as CutMusicRecyclerView)
                            .scrollDx * 1.0f
                                / (target as CutMusicRecyclerView)
                            .cutMusicView.measuredWidth
                        )
                        // The settled percent is computed and reported before pendingScroll and
                        // isCutting are cleared.
                        onScrollSettled(percent)
                        (target as CutMusicRecyclerView).pendingScroll = false
                        (target as CutMusicRecyclerView).isCutting = false
                }
            }
        } else if (kind == 11) {
            // Same picking flow as kind 4, for the brand-zone helper.
            val helper = (target as SearchAdBrandZoneNestedAutoplayCardHelper)
            // 滚动后检测变更目标视频item并单独播放
            helper.autoPlayController.pickTargetAt(recyclerView, newState, helper.abilityMap.keys)
                ?.also {item ->
                    helper.abilityMap[item]?.also {
                        helper.applyAbility(it)
                    }
                }
        } else{
            // All other kinds, including those handled only in onScrolled, defer to
            // ScrollListenerBase.
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Kinds 2 and 5 have empty branches, so unlike unlisted kinds they never reach
        // ScrollListenerBase.onScrolled.
        when (kind) {
            0 -> {
                val _target = target as RecyclerFastScroller
                // Offsets come from the callback's recyclerView, while ranges come from the fast
                // scroller's own recyclerView; they describe the same list only when the listener
                // is attached to it.
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()

                val verticalRange = _target.recyclerView.computeVerticalScrollRange()
                val viewHeight = _target.viewHeight
                // horizontalVisible is true when content is taller than the view and the view is
                // at least scrollbarPadding tall; it then gates the vertical thumb computation
                // below.
                _target.horizontalVisible = verticalRange -
                        viewHeight > 0 && viewHeight >= _target.scrollbarPadding

                val horizontalRange = _target.recyclerView.computeHorizontalScrollRange()
                val viewWidth = _target.viewWidth
                // verticalVisible applies the same test to widths and gates the horizontal thumb.
                _target.verticalVisible = horizontalRange -
                        viewWidth > 0 && viewWidth >= _target.scrollbarPadding

                // 开始计算位置
                if (_target.horizontalVisible || _target.verticalVisible) {
                    // 竖直滚动条位置计算公式，就是 （滚动的距离+滚动条显示长度的一半） * (滚轮设计长度/可能滚动的距离)
                    if (_target.horizontalVisible){
                        val height = viewHeight.toFloat()
                        // Example: viewHeight 500, verticalRange 2000, verticalOffset 300 gives
                        // 500 * (300 + 250) / 2000 = 137.5, truncated to 137.
                        _target.verticalThumbCenter =
                            (height * (verticalOffset + height / 2.0f) /
                                    verticalRange).toInt()

                        // Length is the visible share of the height in integer math, 500 * 500 /
                        // 2000 = 125, capped by min at the view height.
                        _target.verticalThumbLength =
                            min(viewHeight, viewHeight * viewHeight / verticalRange)
                    }

                    // 水平滚动条位置计算公式，就是 （滚动的距离+滚动条显示长度的一半） * (滚轮设计长度/可能滚动的距离)
                    if (_target.verticalVisible) {
                        val width = viewWidth.toFloat()
                        // Same formula on widths: width 400, range 1600, offset 200 gives 400 *
                        // 400 / 1600 = 100.
                        _target.horizontalThumbCenter =
                            (width * (horizontalOffset + width / 2.0f) /
                                    horizontalRange).toInt()

                        _target.horizontalThumbLength =
                            min(viewWidth, viewWidth * viewWidth / horizontalRange)
                    }
                    // While a bar is shown, states 0 and 1 move to 1 and other states are kept;
                    // with no bar, any non-zero state returns to 0.
                    val scrollState = _target.scrollState
                    if (scrollState == 0 || scrollState == 1) {
                        _target.setScrollState(1)
                    }
                } else if (_target.scrollState != 0) {
                    _target.setScrollState(0)
                }
            }
            // Runs on every scroll callback, even with zero deltas.
            1 -> {
                (target as MusicPanelHost).setRefreshing(false)
            }
            2 -> {
            }
            4 -> {
                val dx_ = dx
                val dy_ = dy
                // Movement on either axis restarts autoplay when enabled; a zero-delta callback,
                // such as RecyclerView sends after layout, is ignored.
                val _target = target as SearchNestedAutoplayCardHelper
                // 没有位移时不处理
                if (dx_ != 0 || dy_ != 0) {
                    // 如果自动播放已开启则始终检测是否有新的item视频可以播放
                    if (_target.autoPlayEnabled) {
                        val controller = _target.autoPlayController
                        _target.abilityMap.keys
                        controller.startAutoPlay()
                    }
                }
            }
            5 -> {

            }
            // refresh runs on every scroll callback with no check of the deltas.
            6 -> {
                (target as MusicDataObserver).refresh()
            }
            7 -> {
                (target as ScrollAwareRecyclerView).canScrollHorizontally(-1)
                (target as ScrollAwareRecyclerView).canScrollHorizontally(1)
            }
            8 -> {
                // canScrollVertically(-1) is true once the list has moved off its top; the view
                // model is updated only when this flips, so ordinary scrolling issues no repeated
                // setState calls.
                val shouldShow = recyclerView.canScrollVertically(-1)
                if ((target as TrendsTabFragment).cachedFlag != shouldShow) {
                    (target as TrendsTabFragment).cachedFlag = shouldShow
                    (target as TrendsTabFragment).getTrendsViewModel().setState { copy(hasData = shouldShow) }
                }
            }
            9 -> {
                (target as MusicListHost).setRefreshing(false)
            }
            10 -> {
                val dx_ = dx
                val _target = target as CutMusicRecyclerView
                // scrollDx accumulates horizontal movement across callbacks, is also read by the
                // idle branch of onScrollStateChanged, and is never reset in this class.
                _target.scrollDx += dx_

                // 震动检测
                if (_target.isCutting && _target.hapticEnabled &&
                    _target.scrollDx + _target.cutMusicView.mSelectedPartWidth >=
                    _target.cutMusicView.measuredWidth) {
                    // Feedback fires on each callback while cutting is active, haptics are enabled
                    // and scrollDx plus the selected part width reaches the measured width, e.g.
                    // 450 + 150 against 600.
                    _target.cutMusicView.performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }

                // 更新进度
                _target.scrollListener?.takeIf {_target.isCutting}?.apply {
                    // Progress uses the same ratio as the settled report, scrollDx over measured
                    // width.
                    val percent =
                        ((target as CutMusicRecyclerView).scrollDx * 1.0f
                                / (target as CutMusicRecyclerView)
                            .cutMusicView
                            .measuredWidth)
                    (target as CutMusicRecyclerView)
                        .scrollListener?.onScrolled(percent)
                }

                // 更新歌曲位置
                (target as CutMusicRecyclerView)
                    .cutMusicView.let { view ->
                        val dist = _target.scrollDx.toInt()
                        // The accumulated scroll, truncated to Int, shifts the start margin and
                        // cut limit, and the cut position becomes startX plus that shift, e.g. 40
                        // + 150 = 190; invalidate then redraws with the new state.
                        view.marginStartX = dist
                        val drawState = view.drawState
                        val startX = view.startX + dist
                        drawState.cutLimit = dist
                        drawState.cutPosition = startX
                        view.invalidate()
                    }
            }
            11 -> {
                // Same movement check as kind 4, for the brand-zone helper.
                val _target = target as SearchAdBrandZoneNestedAutoplayCardHelper
                // 没有位移时不处理
                if (dx != 0 || dy != 0) {
                    // 如果自动播放已开启则始终检测是否有新的item视频可以播放
                    if (_target.autoPlayEnabled) {
                        val controller = _target.autoPlayController
                        _target.abilityMap.keys
                        controller.startAutoPlay()
                    }
                }
            }
            else -> {
                // Unlisted kinds, such as 3, defer to ScrollListenerBase.
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }

}
