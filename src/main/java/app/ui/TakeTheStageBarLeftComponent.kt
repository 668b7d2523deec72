/*
 * Left part of the take-stage info bar. It maps each performer's user id to one of four preset
 * slot views inside a FlipperLayout, binds that slot's name text and follow button, and sizes the
 * name text from the screen width. bindWidget must run first, since every slot and animation
 * lookup goes through flipperLayout. changePerformerSequence prepares slots and flips to the first
 * performer of the sequence unless the final call has started. onUnload releases the follow
 * bindings and clears the slot map, and onDestroy disposes the name bindings and resets the
 * sequence flags.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.competition.core.timer.CompetitionCountTimeEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.live.room.FollowAnchorStateChangeEvent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostTakeStagePerformerTextWidthBugfix
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * 上麦主播信息条左侧组件，配合 [FlipperLayout] 来展示动画
 */
class TakeTheStageBarLeftComponent(
  enabled: Boolean,
  dataChannel: DataChannel?,
  competitionStatusProvider: () -> CompetitionStatus?,
  performerList: List<MatchUser>?
) : AbstractTakeStageBar(enabled, dataChannel, competitionStatusProvider, performerList) {
  private var flipperLayout: FlipperLayout? = null
  private var singleAnimView: ScalableTextView? = null
  private var performerList: List<MatchUser>? = null
  private var sequencedPerformerList: List<MatchUser>? = null   // 打榜的主播序列
  /**
   * Filled by preparePerformerViews and emptied in onUnload, so slots are bound again after the
   * next load.
   */
  private val performerViewMap = mutableMapOf<Long, PerformerViewHolder>()
  /**
   * Holds only the name-text bindings. These are disposed in onDestroy, while the follow helpers
   * release their own disposables in onUnload.
   */
  private val disposables = DisposableBag()
  /**
   * Stays true until a sequence change actually shows a performer; that first switch uses zero
   * timings.
   */
  private var isFirstChangePerformerSequence = true

  override fun getComponentName(): String {
    return "TakeTheStageBarLeftComponent"
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
    // Resetting both flags lets a reused component start fresh: the final call is not started and
    // the next switch is again immediate.
    hasFinalCallStart = false
    isFirstChangePerformerSequence = true
    flipperLayout.setGone()
  }

  override fun onLoad() {
    super.onLoad()
    // 重置打榜时间
    performerViewMap.forEach {
      it.value.performDurationView?.text = "00:00"
    }

    dataChannel?.observe(CompetitionCountTimeEvent::class.java, this) { event ->
      onCompetitionCountTimeEvent(event)
    }
  }

  override fun onUnload() {
    super.onUnload()
    performerViewMap.values.forEach {
      val followViewHelper = it.coHostFollowViewHelper
      // Drops each helper's subscriptions and the channel observers bound to its follow view
      // before the map is cleared, so no callback reaches a removed holder.
      followViewHelper.statusDisposable?.dispose()
      followViewHelper.followDisposable?.dispose()
      val followView = followViewHelper.followView
      if (followView != null) {
        followViewHelper.dataChannel?.removeObservers(followView)
      }
    }
    performerViewMap.clear()
  }

  override fun bindWidget(widget: MatchBaseWidget) {
    super.bindWidget(widget)
    // Until this runs, the slot lookups find nothing and the animate and schedule calls are
    // skipped.
    flipperLayout = widget.rootView?.findViewById(R.id.wf7)
    singleAnimView = flipperLayout?.findViewById(R.id.wf9)
  }

  override fun onAnimStateChanged(isOn: Boolean) {
    super.onAnimStateChanged(isOn)

    logInfo("\u00e8\u00e8\u00e8\u00e8\u00e8\u00e8\u00e8\u00e8\u00e8 start anim:${isOn}")
    if (isOn) {
      // If singleAnimView is null, the elvis return exits the whole method after the visibility
      // change, so schedule never runs.
      flipperLayout.setVisible()
      flipperLayout?.animate(400, 630, singleAnimView ?: return)
      flipperLayout?.schedule(TakeTheStageDelayConfig(500), 1170)
    } else {
      flipperLayout.setGone()
      flipperLayout?.animate(0, 0, singleAnimView ?: return)
      flipperLayout?.schedule(TakeTheStageDelayConfig(0), 0)
    }
  }

  override fun resizeAnchorNameViewWidth(performerList: List<MatchUser>) {
    // 1. 填充当前序列主播的数据
    preparePerformerViews(performerList)

    // 2. 重新计算信息条宽度
    val performerCount = (performerList.size - 1).coerceAtLeast(1)

    val screenWidth = ScreenDimensionUtils.maxScreenDimension(flipperLayout?.context)
    if (screenWidth <= 0) {
      logError("resizeAnchorNameViewWidth return due to screenWidth is 0")
      return
    }

    val validScreenWidth = 116.dp
    val unValidWidth = BorderRadiusDefaults.R100Percent
    // Fixed spacing plus xl+lg per counted performer are reserved on the right. Whatever screen
    // width remains, minus 18dp, becomes the max width of every slot's name text.
    val rightComponentWidth = BorderRadiusDefaults.xs + (validScreenWidth - unValidWidth) / 2 + unValidWidth +
      performerCount * (BorderRadiusDefaults.xl + BorderRadiusDefaults.lg) + BorderRadiusDefaults.sm
    val leftWidth = screenWidth - rightComponentWidth

    flipperLayout?.childViews()?.forEach {
      if (it is ConstraintLayout) {
        val targetView = it.findViewById<View>(R.id.wfo)
        if (targetView != null) {
          // When the setting is on, the max width goes through a ConstraintSet. Otherwise it is
          // set only if the params are ConstraintLayoutParams, though a layout is requested either
          // way.
          if (CoHostTakeStagePerformerTextWidthBugfix.isEnable()) {
            val constraintSet = ConstraintSetBuilder().apply {
              load(it)
              setMaxWidth(targetView.id, (leftWidth - 18.dp).toInt())
            }
            constraintSet.applyTo(it)
          } else {
            val params = targetView.layoutParams
            if (params is ConstraintLayoutParams) {
              params.matchConstraintMaxWidth = (leftWidth - 18.dp).toInt()
            }
            targetView.requestLayout()
          }
        }
      }
    }
    logInfo("resizeAnchorNameViewWidth rightComponentWidth:$rightComponentWidth leftWidth:$leftWidth")
  }

  private fun preparePerformerViews(performerList: List<MatchUser>) {
    // Compares counts only, so a list with new ids but no more entries than the map returns early.
    if (performerViewMap.size >= performerList.size) {
      return
    }

    if (performerViewMap.isNotEmpty()) {
      logError("previous inflation is not enough, need to preparePerformerView again, cur size:${performerViewMap.keys}, userList:${performerList.map { it.userId }}")
    }

    performerList.forEach {
      if (performerViewMap[it.userId] == null) {
        // mutableSetOf keeps insertion order, so free slots are handed out in this fixed order.
        val idSet = mutableSetOf<Int>().apply {
          add(R.id.lpv)
          add(R.id.lpw)
          add(R.id.lpx)
          add(R.id.lpy)
        }

        // 取第一个尚未被占用的主播 View
        idLoop@ for (viewId in idSet) {
          // A slot id already used by any holder's root view is skipped.
          for (entry in performerViewMap) {
            val holderView = entry.value.rootView ?: continue
            if (holderView.id == viewId) {
              continue@idLoop
            }
          }

          val performerView = flipperLayout?.findViewById<View>(viewId)
          if (performerView != null) {
            val disposable = performerView.findViewById<ScalableTextView>(R.id.wfo).bindText(
              data = it,
              debugKey = "TakeTheStageBarScoreBarLeftComponent_updateDisplayId",
              "TakeTheStageBarScoreBarLeftComponent_updateDisplayId",
              null
            )
            disposable?.let { disposables.add(it) }
            val followTextView = performerView.findViewById<View>(R.id.view_performer_follow)
            val channel = dataChannel
            val followViewHelper = CoHostFollowViewHelper(followTextView, it, channel)
            if (followTextView != null) {
              ViewMarginHelper.setMarginRight(10.dp, followTextView)
            }
            // The follow-event subscription ends with the follow view's scope, and the
            // anchor-state observer is removed in onUnload.
            RxEventBus.getInstance().toObservable(UserFollowEvent::class.java)
              .autoDispose(ViewScopeProvider.from(followTextView))
              .subscribe({ event -> followViewHelper.onFollowEvent(event) }, ErrorConsumers.DEFAULT)
            if (followTextView != null && channel != null) {
              channel.observeWithView(FollowAnchorStateChangeEvent::class.java, followTextView) { event ->
                followViewHelper.onFollowAnchorStateChange(event)
              }
            }
            followViewHelper.updateFollowStatus(
              debugKey = "TakeTheStageBarScoreBarLeftComponent_updateFollowStatus",
              "TakeTheStageBarScoreBarLeftComponent_updateFollowStatus",
              fireReport = true
            )
            performerViewMap[it.userId] = PerformerViewHolder(
              performerView,
              performerView.findViewById(R.id.x0a),
              followViewHelper
            )

            logInfo("preparePerformerView success for ${it.userInfo?.displayName}")
          }
          // Handling of this user stops at the first free slot id, even when that view is not
          // found. The failure log runs only when all four ids are taken.
          return@forEach
        }

        logError("preparePerformerView failed for ${it.userInfo?.displayName}")
      }
    }
  }

  override fun changePerformerSequence(
    oldIndex: Int,
    newIndex: Int,
    stage: List<*>?,
    audience: List<*>?,
    performerList: List<MatchUser>?,
    sequencedPerformerList: List<MatchUser>
  ) {
    // The lists are stored and slots prepared before the final-call check, so the views are ready
    // even when nothing is shown.
    this.performerList = performerList
    this.sequencedPerformerList = sequencedPerformerList
    preparePerformerViews(sequencedPerformerList)

    logInfo("changePerformerSequence size:${sequencedPerformerList.size}, hasFinalCallStart:${hasFinalCallStart}, isFirstChangePerformerSequence:${isFirstChangePerformerSequence}")
    if (hasFinalCallStart) {
      return
    }

    flipperLayout.setVisible()

    // The returns inside let exit the method, so the flag stays true when the holder or its root
    // view is missing. Later switches reset the duration to 00:00 and animate over 630.
    sequencedPerformerList.getOrNull(0)?.let { prePerformer ->
      val performerView = performerViewMap[prePerformer.userId] ?: return
      if (isFirstChangePerformerSequence) {
        flipperLayout?.animate(0, 0, performerView.rootView ?: return)
      } else {
        performerView.performDurationView?.text = "00:00"
        flipperLayout?.animate(0, 630, performerView.rootView ?: return)
      }
      isFirstChangePerformerSequence = false
    }
  }
}
