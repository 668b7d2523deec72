package app.ui

import listeners.MergedClickListener

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.effect.StickerSelectChannel
import com.bytedance.android.live.effect.TrendingPanelStickerChannel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.live.liveinteract.api.MultiGuestCurrentEffectInfoChannel
import com.bytedance.android.live.liveinteract.api.MultiGuestUsedEffectChannel
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastSceneGlobalChannel
import com.bytedance.android.livesdk.dataChannel.GreenScreenCreatorBlockChannel
import com.bytedance.android.livesdk.dataChannel.StickerCancelChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastEffectManagerOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastRecommendEffectAutoPlayGapTime
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectStrategyPreloadSetting
import com.bytedance.android.livesdk.model.SharedEffect
import com.bytedance.android.livesdk.model.StickerEffectChannel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AFwS280S0000000_3
import kotlin.jvm.internal.AwS48S0010000_3
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS565S0100000_3

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class StickerListAdapter(val dataChannel: DataChannel?, val viewModel: StickerEffectViewModel) : BaseEffectAdapter<RecyclerView.ViewHolder, LiveEffect>() {
    var selectedEffect: LiveEffect? = null
    var candidateEffect: LiveEffect? = null
    var isSelecting = false
    var currentTabInfo: StickerCategory? = null
    var recommendEnabled = false
    var effectSelectCallback: Function2<LiveEffect?, LiveEffect?, Unit>? = null
    var pendingEffectType: LiveEffect? = null
    var isOnScreen = false
    var isAutoPlayPaused = false
    var autoPlayController: app.ui.AutoPlayController2? = null
    var isVisible = false
    var isPanelOpened = false
    var colletJob: Job? = null
    var isInteractPk = false

    init {
        DisplayUtils.toPixels(54.0f)
        DisplayUtils.toPixels(60.0f)
    }

    var panelType: String = EffectConstants.PANEL_DEFAULT
    val shortcutQueryCallback = EffectSelectListener(this)
    val effectQueryCallback = EffectMonitorListener(this)

    final override fun onItemRecycled(i: Int, viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        releaseHolder(viewHolder)
    }

    final override fun onItemHidden(i: Int, viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        if (viewHolder is EffectViewHolder) {
            viewHolder.progressRing.setInvisible()
        }
    }

    final override fun onDownloadStart(i: Int, viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        if (viewHolder is EffectViewHolder) {
            viewHolder.progressRing.setVisible()
            viewHolder.progressRing.setProgress(0)
        }
    }

    final override fun onItemDownloadEnd(i: Int, viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        if (viewHolder is EffectViewHolder) {
            viewHolder.progressRing.setInvisible()
        }
    }

    final override fun onIntPayload(viewHolder: RecyclerView.ViewHolder, liveEffect: Any?, i: Int) {
        val liveEffect2 = liveEffect as LiveEffect?
        if (viewHolder is EffectViewHolder) {
            updateDownloadProgress(viewHolder, liveEffect2!!)
            if (i >= 0) {
                viewHolder.progressRing.setProgress(i)
            }
        }
    }

    final override fun onItemDimmed(viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        if (viewHolder is EffectViewHolder) {
            val iconView = viewHolder.progressView
            if (iconView != null) {
                ViewUtils2.setViewAlpha(iconView, 0.4f)
            }
        }
    }

    final override fun onItemRestored(viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        if (viewHolder is EffectViewHolder) {
            val iconView = viewHolder.progressView
            if (iconView != null) {
                ViewUtils2.setViewAlpha(iconView, 1.0f)
            }
        }
    }

    override fun onItemShortcutSelect(i: Int, viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        val liveEffect2 = liveEffect as LiveEffect?
        handleShortcutSelect(viewHolder, liveEffect2, i)
    }

    final override fun onItemGone(i: Int, viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        if (viewHolder is EffectViewHolder) {
            viewHolder.checkView.setGone()
        }
    }

    override fun onItemUnselect(i: Int, viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        val liveEffect2 = liveEffect as LiveEffect?
        handleUnselect(viewHolder, liveEffect2, i)
    }

    override fun onItemDeleted(i: Int, viewHolder: RecyclerView.ViewHolder, liveEffect: Any?) {
        val liveEffect2 = liveEffect as LiveEffect?
        bindEffectItem(viewHolder, liveEffect2, i)
    }

    fun selectEffect(liveEffect: LiveEffect) {
        val panel = liveEffect.panel
        if (EffectConstants.PANEL_MULTI_GUEST == this.panelType) {
            if (!(panel == EffectConstants.PANEL_MULTI_GUEST || panel == EffectConstants.PANEL_DEFAULT || liveEffect.isGlobalEffect())) {
                return
            }
        } else if (!(panel == this.panelType || liveEffect.isGlobalEffect())) {
            return
        }
        notifySelectedChanged(false, false)
        val selectedEffect = this.selectedEffect
        val indexOf = effects.indexOf(selectedEffect)
        val indexOf2 = if (liveEffect.hasResourceGroup()) {
            effects.indexOfFirst { it.getResourceId() == liveEffect.getGroupResourceId() }
        } else {
            effects.indexOfFirst { it == liveEffect }
        }
        this.selectedEffect = liveEffect
        if (indexOf != indexOf2) {
            if (indexOf != -1) {
                onItemUnselectIndex(indexOf)
            }
            if (indexOf2 != -1) {
                selectItem(indexOf2)
            }
        }
    }

    fun indexOfResourceId(str: String?): Int {
        return effects.indexOfFirst { liveEffect -> liveEffect.getResourceId() == str }
    }

    fun findSameEffectIndex(liveEffect: LiveEffect?): Int {
        for ((i, liveEffect2) in effects.withIndex()) {
            if (EffectModelUtils.isSameEffect(liveEffect2, liveEffect) && liveEffect != null) {
                Logger.info("EffectMemoryOpt", "found same")
                return i
            } else if (EffectTypeChecker.isParentOf(liveEffect2, liveEffect)) {
                Logger.info("EffectMemoryOpt", "found Parent")
                return i
            } else if (EffectTypeChecker.isNoneType(liveEffect) && EffectTypeChecker.isNoneType(liveEffect2)) {
                Logger.info("EffectMemoryOpt", "found None")
                return i
            }
        }
        return -1
    }

    fun findBestIndex(): Int {
        return ViewUtils.findIndexedMatch(effects, AwS565S0100000_3(this, 360)).second
    }

    fun promoteCurrentEffect(list: MutableList<LiveEffect>) {
        if (this.recommendEnabled && EffectConstants.PANEL_DEFAULT == this.panelType) {
            val current = CurrentEffectHolder.pickCurrent(list, this.recommendEnabled)
            if (current != null && CurrentEffectHolder.currentEffect != null) {
                list.remove(current)
                ListProtector.add(list, 0, current)
            }
        }
    }

    fun isEffectLocked(liveEffect: LiveEffect): Boolean {
        return isBlockedEffect(liveEffect) || (this.isInteractPk && ViewUtils.isTrue(liveEffect.getLockState()))
    }

    fun isBlockedEffect(liveEffect: LiveEffect): Boolean {
        if (!liveEffect.isLockable()) {
            return false
        }
        val au = DataChannelGlobal.shared.get(BroadcastSceneGlobalChannel::class.java) as BroadcastScene?
        val z2 = ViewUtils.isTrue(au?.isLink())
        val layoutState = (dataChannel?.get(MultiLiveRTCLayoutChannel::class.java) as ReportParams?)?.getState()
        val z3 = ViewUtils.toBoolean(layoutState)
        return z2 || z3
    }

    open fun bindEffectIcon(viewHolder: EffectViewHolder, liveEffect: LiveEffect) {
        val iconWidth: Int
        val iconHeight: Int
        viewHolder.badgeView.setGone()
        viewHolder.iconContainer.setBackgroundResource(if (ThemeUtils.isAltTheme()) R.drawable.ef1 else R.drawable.ef0)
        if (LiveBroadcastPictureMemOpt.fitEffectPanelIconSize()) {
            val opt = LiveBroadcastPictureMemOpt.INSTANCE
            if (opt.getEffectIconSize() == null) {
                val i3 = viewHolder.progressView.layoutParams.width
                val i4 = viewHolder.progressView.layoutParams.height
                if (i3 > 0 && i4 > 0) {
                    opt.setEffectIconSize(Pair(i3, i4))
                }
            }
            iconWidth = opt.getEffectIconSize()?.first ?: -1
            iconHeight = opt.getEffectIconSize()?.second ?: -1
        } else {
            iconWidth = -1
            iconHeight = -1
        }
        Logger.info("EffectMonitor#image", "w,h: (" + iconWidth + ", " + iconHeight + ')')
        val request = ImageLoader2.newRequest()
        val icon = liveEffect.getIcon()
        request.withUrls("live_effect_grid_list", icon?.urlList)
        request.withAnimated(false)
        request.withListener(EffectImageListener(liveEffect))
        val options = request.withCornerRadius(R.drawable.eg_)
        options.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
        options.targetWidth = iconWidth
        options.targetHeight = iconHeight
        options.into(viewHolder.progressView)
    }

    open fun handleShortcutSelect(viewHolder: RecyclerView.ViewHolder, liveEffect: LiveEffect?, i: Int) {
        Logger.info("EffectMonitor#select", "ShortCut: " + viewHolder.javaClass.simpleName)
        if (viewHolder is EffectPlaceholderViewHolder && this.recommendEnabled && !this.isOnScreen) {
            if (ViewUtils.isTrue(liveEffect!!.getLogParams().sameAsCurrent)) {
                EffectReporter.currentLogParams = EffectReporter.createLogParams(liveEffect)
            }
            val shownIds = BeautyPreferences.shownEffectIds
            shownIds.getValue().add(liveEffect.getResourceId())
            shownIds.commit()
        }
        if (viewHolder is EffectViewHolder) {
            viewHolder.iconContainer.setVisible()
        }
    }

    open fun handleUnselect(viewHolder: RecyclerView.ViewHolder, liveEffect: LiveEffect?, i: Int) {
        if (viewHolder is EffectPlaceholderViewHolder) {
            val resourceId = liveEffect!!.getResourceId()
            val logParams = EffectReporter.currentLogParams
            if (resourceId == logParams?.logEffectId) {
                EffectReporter.currentLogParams = null
            }
        }
        if (viewHolder is EffectViewHolder) {
            if (isEffectLocked(liveEffect!!)) {
                releaseHolder(viewHolder)
            }
            viewHolder.iconContainer.setInvisible()
        }
    }

    open fun bindEffectItem(viewHolder: RecyclerView.ViewHolder, liveEffect: LiveEffect?, i: Int) {
        if (viewHolder is EffectViewHolder) {
            updateDownloadProgress(viewHolder, liveEffect!!)
            if (EffectModelUtils.isSameEffect(selectedEffect, liveEffect)) {
                handleShortcutSelect(viewHolder, liveEffect, i)
            } else {
                handleUnselect(viewHolder, liveEffect, i)
            }
            viewHolder.progressView.contentDescription = liveEffect.getName()
            ViewUtils2.setClickListener(MergedClickListener(this, liveEffect, viewHolder, 11), viewHolder.itemView)
            AccessibilityActionBinder.bindInitCallback(viewHolder.itemView, AFwS280S0000000_3.`get$arr$`(31))
            val itemEffect = ListProtector.get(effects, i)
            val list: List<ImageModel>
            if (EffectConstants.PANEL_MULTI_GUEST == this.panelType) {
                val usedEffects = this.dataChannel?.get(MultiGuestUsedEffectChannel::class.java) as List<*>?
                if (usedEffects != null) {
                    val iterator = usedEffects.iterator()
                    // Entries of the used-effect list are not handled here and end in a NullPointerException.
                    if (iterator.hasNext()) {
                        iterator.next()!!
                        throw NullPointerException()
                    }
                }
                list = emptyList()
            } else {
                list = InsertStickerManager.stickerUserIcons[itemEffect.getResourceId()] ?: emptyList()
            }
            val size = list.size
            if (size == 0) {
                viewHolder.image2Frame.setGone()
                viewHolder.image1Frame.setGone()
                viewHolder.image0Frame.setGone()
                viewHolder.image2?.setImageDrawable(null)
                viewHolder.image1?.setImageDrawable(null)
                viewHolder.image0?.setImageDrawable(null)
            } else if (size == 1) {
                viewHolder.image1Frame.setGone()
                viewHolder.image0Frame.setGone()
                val image1 = viewHolder.image1
                image1?.setImageDrawable(null)
                val image0 = viewHolder.image0
                image0?.setImageDrawable(null)
                viewHolder.inflateImageA()
                loadEffectIcon(ListProtector.get(list, 0), viewHolder.image2Frame, viewHolder.image2)
            } else if (size != 2) {
                viewHolder.inflateImageA()
                viewHolder.inflateImageB()
                if (viewHolder.imageStub == null) {
                    val stub = viewHolder.itemView.findViewById<ViewStub>(R.id.x3m)
                    viewHolder.imageStub = stub
                    val inflate = stub?.inflate()
                    viewHolder.image0Frame = inflate?.findViewById(R.id.b_3)
                    viewHolder.image0 = inflate?.findViewById(R.id.ba1)
                }
                loadEffectIcon(ListProtector.get(list, 2), viewHolder.image2Frame, viewHolder.image2)
                loadEffectIcon(ListProtector.get(list, 1), viewHolder.image1Frame, viewHolder.image1)
                loadEffectIcon(ListProtector.get(list, 0), viewHolder.image0Frame, viewHolder.image0)
            } else {
                viewHolder.image0Frame.setGone()
                val image0 = viewHolder.image0
                image0?.setImageDrawable(null)
                viewHolder.inflateImageA()
                viewHolder.inflateImageB()
                loadEffectIcon(ListProtector.get(list, 1), viewHolder.image2Frame, viewHolder.image2)
                loadEffectIcon(ListProtector.get(list, 0), viewHolder.image1Frame, viewHolder.image1)
            }
            if (viewHolder is EffectPlaceholderViewHolder) {
                val effectId = liveEffect.getEffectId()
                val lastEffectId = viewHolder.lastEffectId
                if (lastEffectId == null || effectId != lastEffectId) {
                    if (ViewUtils.isTrue(liveEffect.getLogParams().sameAsCurrent)) {
                        EffectReporter.currentLogParams = EffectReporter.createLogParams(liveEffect)
                    }
                    val intValue = DisplayUtils.dpToPx(56.0f).toInt()
                    val min = intValue * 2 + (DisplayUtils.getScreenWidth() / 5 - intValue)
                    ViewUtils.setSize(min, min, viewHolder.iconContainer)
                    val iconView = viewHolder.progressView
                    ViewUtils.setSize(min - DisplayUtils.dpToPx(10.0f).toInt(), min - DisplayUtils.dpToPx(10.0f).toInt(), iconView)
                    viewHolder.progressRing.setCircleRadius(DisplayUtils.dpToPx(30.0f).toInt())
                    viewHolder.progressRing.setStrokeWidth(DisplayUtils.dpToPx(8.0f).toInt())
                    val ring = viewHolder.progressRing
                    ViewUtils.setSize(min - DisplayUtils.dpToPx(10.0f).toInt(), min - DisplayUtils.dpToPx(10.0f).toInt(), ring)
                    viewHolder.iconContainer.setBackgroundResource(if (ThemeUtils.isAltTheme()) R.drawable.eez else R.drawable.eey)
                    if (viewHolder.badgeStub == null) {
                        val badgeStub = viewHolder.itemView.findViewById<ViewStub>(R.id.gii)
                        viewHolder.badgeStub = badgeStub
                        viewHolder.badgeView = (badgeStub?.inflate())?.findViewById(R.id.gig)
                    }
                    val badgeView = viewHolder.badgeView
                    if (badgeView is TextView) {
                        TextViewUtils6.setAutoSizeType(badgeView, 1)
                        TextViewUtils6.setAutoSizeConfig(badgeView, 12, 15, 1, 1)
                    }
                    viewHolder.badgeView?.setText(liveEffect.getName())
                    viewHolder.badgeView?.setVisible()
                    val current = viewHolder.autoPlay
                    this.isAutoPlayPaused = ViewUtils.isTrue(if (current != null) current.isRunning && !current.isPaused else null)
                    val controller = viewHolder.autoPlay
                    if (controller != null) {
                        controller.pause()
                    }
                    viewHolder.autoPlay = null
                    viewHolder.lastEffectId = -1L
                    viewHolder.lastEffectId = liveEffect.getEffectId()
                    val controller2 = app.ui.AutoPlayController2()
                    controller2.target = viewHolder.progressView
                    controller2.key = "${liveEffect.getGroupName()}/${liveEffect.getGroupId()}"
                    controller2.isAutoPlay = false
                    controller2.maxPlayCount = -1
                    controller2.playGapTime = LiveBroadcastRecommendEffectAutoPlayGapTime.value().toLong()
                    controller2.playDuration = 1000L
                    controller2.isRepeatable = true
                    controller2.callback = StickerShowDurationTracker(viewHolder, liveEffect, this)
                    controller2.start()
                    viewHolder.autoPlay = controller2
                    this.autoPlayController = controller2
                    if (this.isAutoPlayPaused) {
                        controller2.resume()
                        this.isAutoPlayPaused = false
                    }
                    EffectReporter.reportImpression(liveEffect, this.dataChannel)
                    this.isVisible = true
                }
            } else {
                bindEffectIcon(viewHolder, liveEffect)
            }
            if (isEffectLocked(liveEffect)) {
                releaseHolder(viewHolder)
            } else {
                viewHolder.checkView.setGone()
            }
        }
    }

    open fun canSelectEffect(liveEffect: LiveEffect?, viewHolder: RecyclerView.ViewHolder, z: Boolean): Boolean {
        if (TransitionHolder.isTransitioning) {
            return false
        }
        if (this.isInteractPk && ViewUtils.isTrue(liveEffect!!.getLockState())) {
            if (!EffectModelUtils.isSameEffect(liveEffect, this.selectedEffect)) {
                ToastUtils.showText(ViewUtils.unwrapContext(viewHolder.itemView.context), dataChannel?.get(EmptyStringSettingD::class.java) as String? ?: "")
                return false
            }
        }
        if (isBlockedEffect(liveEffect!!)) {
            ToastUtils.showRes(R.string.nv7)
            return false
        }
        val context = viewHolder.itemView.context
        val result = BooleanHolder()
        ConfirmDialogHelper.checkAndApply(context, dataChannel, "sticker", liveEffect, EffectApplyCallback(result, this, liveEffect, z), null)
        return result.element
    }

    fun onScrollStart() {
        this.isOnScreen = true
        val controller = this.autoPlayController
        this.isAutoPlayPaused = ViewUtils.isTrue(if (controller != null) controller.isRunning && !controller.isPaused else null)
        val controller2 = this.autoPlayController
        if (controller2 != null) {
            controller2.pause()
        }
    }

    fun onScrollEnd() {
        this.isOnScreen = false
        if (this.isAutoPlayPaused) {
            val controller = this.autoPlayController
            if (controller != null) {
                controller.resume()
            }
            this.isAutoPlayPaused = false
        }
        if (this.isVisible) {
            EffectReporter.reportImpression(CurrentEffectHolder.currentEffect, this.dataChannel)
        }
        refreshLockStates()
    }

    fun selectEffectInternal(liveEffect: LiveEffect) {
        pendingEffectType = null
        val liveEffect2 = selectedEffect
        selectedEffect = liveEffect
        if (EffectModelUtils.isSameEffect(liveEffect, liveEffect2)) {
            selectedEffect = null
        }
        if (liveEffect2 == null || !effects.contains(liveEffect2)) {
            if (EffectTypeChecker.isNoneType(liveEffect2)) {
                notifySelectedChanged(false, false)
            }
        } else {
            onItemUnselectIndex(effects.indexOf(liveEffect2))
        }
        EffectMonitor.startRender(liveEffect, 0L, this is GuestStickerModel, EffectConstants.PANEL_DEFAULT)
        val callback = this.effectSelectCallback
        if (callback != null) {
            callback.invoke(liveEffect2, this.selectedEffect)
        }
        selectItem(findSameEffectIndex(this.selectedEffect))
    }

    fun registerChannels() {
        val channel = this.dataChannel
        if (channel != null) {
            channel.observe(StickerSelectChannel::class.java, this, AwS565S0100000_3(this, 361))
            channel.observe(StickerCancelChannel::class.java, this, AwS565S0100000_3(this, 362))
            channel.subscribe(GreenScreenCreatorBlockChannel::class.java, this, AwS565S0100000_3(this, 363))
        }
        DataChannelGlobal.shared.observe(BroadcastSceneGlobalChannel::class.java, this, AwS565S0100000_3(this, 364))
        this.colletJob = this.viewModel.viewModelScope.launch(block = StickerListPanelJob(this, null))
    }

    fun unregisterChannels() {
        DataChannelGlobal.shared.removeObserver(this)
        this.dataChannel?.removeObserver(this)
        val job = this.colletJob
        if (job != null) {
            job.cancel(null)
        }
        val controller = this.autoPlayController
        if (controller != null) {
            controller.pause()
        }
        this.autoPlayController = null
        this.selectedEffect = null
        this.pendingEffectType = null
        this.recommendEnabled = false
        this.isOnScreen = false
        this.isVisible = false
    }

    fun reportCoverDownload(j: Long, liveEffect: LiveEffect?, z: Boolean) {
        if (RandomSource2.Default.nextFloat() < 0.002f) {
            val event = LiveEventFactory.createEvent("livesdk_live_take_sticker_cover_download_time")
            event.setDataChannelLogs(this.dataChannel)
            EffectTypeChecker.applyEffectInfo(event, liveEffect)
            event.putValue(this.currentTabInfo?.tabKey, "tab")
            event.putValue(if (ViewUtils.isTrue(z)) 1 else 0, "is_finish_download")
            event.putValue(j, "use_time")
            event.send()
        }
    }

    open fun reportEffectEvent(liveEffect: LiveEffect?, z: Boolean, j: Long, j2: Long, num: Int?, str: String?) {
        if (z) {
            if (liveEffect != null) {
                EffectMonitor.startRender(liveEffect, j, false, this.panelType)
            }
        }
        EffectReporter.reportSelect(this.dataChannel, liveEffect, z, j, j2, num, str, null, null)
    }

    fun updateEffectPosition(liveEffect: LiveEffect) {
        liveEffect.getLogParams().sameAsCurrent = EffectModelUtils.isSameEffect(CurrentEffectHolder.currentEffect, liveEffect) && CurrentEffectHolder.currentEffect != null
        val indexOf = if (!effects.isEmpty()) {
            val firstEffect = ListProtector.get(effects, 0)
            if (firstEffect.getEffectType() == EffectType.TRENDING_TIP || firstEffect.getEffectType() == EffectType.NO_RESULT_TIP) {
                effects.indexOf(liveEffect) - 1
            } else {
                effects.indexOf(liveEffect)
            }
        } else {
            effects.indexOf(liveEffect)
        }
        liveEffect.position = indexOf
        liveEffect.setRank(liveEffect.position)
        val children = liveEffect.getChildren()
        if (children != null) {
            for ((index, liveEffect2) in children.withIndex()) {
                liveEffect2.setRank(index)
                liveEffect2.position = liveEffect.position
                liveEffect2.searchId = liveEffect.searchId
                liveEffect2.source = liveEffect.source
            }
        }
        if (!EffectTypeChecker.isGroup(liveEffect)) {
            if (viewModel.isEffectDownloaded(liveEffect)) {
                selectEffectInternal(liveEffect)
            } else if (!liveEffect.isAvailable()) {
                pendingEffectType = liveEffect
                liveEffect.setHidden(true)
                viewModel.downloadEffect(effectQueryCallback, liveEffect)
            }
        } else if (EffectUtils2.isDirectSelect(liveEffect)) {
            selectEffectInternal(liveEffect)
        } else if (!liveEffect.isAvailable()) {
            val indexOf2 = effects.indexOf(liveEffect)
            liveEffect.position = indexOf2
            if (indexOf2 >= 0) {
                ListProtector.get(effects, indexOf2).position = indexOf2
            }
            pendingEffectType = liveEffect
            val children2 = liveEffect.getChildren()
            if (children2 != null) {
                for (liveEffect3 in children2) {
                    if (viewModel.isEffectDownloaded(liveEffect3)) {
                        liveEffect3.setBlocked(true)
                        liveEffect3.setHidden(false)
                    } else {
                        liveEffect.setBlocked(false)
                        liveEffect.setHidden(true)
                        viewModel.downloadEffect(shortcutQueryCallback, liveEffect3)
                    }
                }
            }
        }
    }

    open fun onEffectClicked(liveEffect: LiveEffect, z: Boolean) {
        if (z) {
            dataChannel?.set(FlagStateT::class.java, false)
            val dataChannel2 = this.dataChannel
            val downloadedMap = EffectReporter.downloadedMap
            val z2 = downloadedMap.containsKey(liveEffect.getResourceId())
            val event = LiveEventFactory.createEvent("live_take_sticker_click")
            event.setDataChannelLogs(dataChannel2)
            event.putValue(if (ViewUtils.isAnchor(dataChannel2) || ViewUtils.isPreviewPage()) "1" else "0", "is_anchor")
            EffectTypeChecker.applyEffectInfo(event, liveEffect)
            event.putValue(liveEffect.getTabName(), "tab")
            event.putValue("normal", "click_type")
            event.putLazyValue(z2, "is_preload", AFwS177S0000000_3.`get$arr$`(546))
            event.putLazyValue(EffectReporter.favoriteSourceApps[liveEffect.getEffectId()] ?: -1L, "favorite_source_app_id", AwS530S0100000_3(liveEffect, 217))
            event.putLazyValue(downloadedMap[liveEffect.getResourceId()] ?: false, "is_downloaded", AwS48S0010000_3(z2, 2))
            val map = EffectReporter.extraParams
            if (map != null && map.containsKey("enter_from")) {
                event.putValue(EffectReporter.extraParams?.get("enter_from") ?: "", "enter_from")
            } else if (ViewUtils.getOwnerUser(DataChannelGlobal.shared)) {
                event.putValue(ClickReportState.enterFrom, "enter_from")
            }
            event.send()
        }
        updateEffectPosition(liveEffect)
    }

    fun selectEffectAndRefresh(liveEffect: LiveEffect?) {
        if (!EffectModelUtils.isSameEffect(selectedEffect, liveEffect)) {
            onItemUnselectIndex(findSameEffectIndex(selectedEffect))
            val defaultEffect = DataChannelGlobal.shared.get(DefaultLiveEffectChannel::class.java) as LiveEffect?
            selectedEffect = if (!ViewUtils.isTrue(if (defaultEffect == null) null else {
                    val items = defaultEffect.getChildren()
                    if (items != null && items.isNotEmpty()) {
                        items.any { it.getResourceId() == liveEffect?.getResourceId() }
                    } else {
                        false
                    }
                })) liveEffect else DataChannelGlobal.shared.get(DefaultLiveEffectChannel::class.java) as LiveEffect?
        }
        selectItem(findSameEffectIndex(liveEffect))
    }

    fun notifySelectedChanged(z: Boolean, z2: Boolean) {
        val intValue = ViewUtils.findIndexedMatch(effects, AFwS221S0000000_3.`get$arr$`(151)).second
        if (intValue >= 0 && intValue < effects.size) {
            if (z) {
                if (!z2) {
                    selectItem(intValue)
                } else if (intValue < effects.size) {
                    notifyItemChanged(intValue, "long_item_select")
                }
            } else if (!z2) {
                onItemUnselectIndex(intValue)
            } else if (intValue < effects.size) {
                notifyItemChanged(intValue, "long_item_unselect")
            }
        }
    }

    fun refreshLockStates() {
        for ((i, liveEffect) in effects.withIndex()) {
            if (liveEffect.isLockable()) {
                if (isBlockedEffect(liveEffect)) {
                    if (i < effects.size) {
                        notifyItemChanged(i, "item_lock")
                    }
                } else if (i < effects.size) {
                    notifyItemChanged(i, "item_unlock")
                }
            }
        }
    }

    fun updateEffectList(list: List<LiveEffect>, z: Boolean, liveEffect: LiveEffect?, str: String, context: Context) {
        this.panelType = str
        this.recommendEnabled = z
        for (item in list) {
            item.getLogParams().isInserted = false
        }
        val newList = ArrayList<LiveEffect>()
        newList.addAll(list)
        val insertInfo = InsertStickerManager.getInsertInfo("")
        var insertedEffect: LiveEffect? = null
        val shouldAutoApply: Boolean
        val sharedEffect: LiveEffect?
        if (z && EffectConstants.PANEL_DEFAULT == str) {
            val topEffect = TopEffectHolder.topEffect
            if (topEffect != null) {
                newList.remove(topEffect)
                ListProtector.add(newList, 0, topEffect)
            }
            if (insertInfo != null) {
                val infoEffect = insertInfo.effect
                if (infoEffect != null) {
                    infoEffect.getLogParams().isInserted = true
                    newList.remove(infoEffect)
                    ListProtector.add(newList, 0, infoEffect)
                    val insertType = insertInfo.insertType
                    shouldAutoApply = insertType != InsertType.CO_HOST_SAME && insertType != InsertType.BACKGROUND_INSERT
                } else {
                    shouldAutoApply = false
                }
            } else {
                shouldAutoApply = false
            }
            val recommendEffect = RecommendEffectPicker.pick(list)
            if (recommendEffect != null) {
                newList.remove(recommendEffect)
                ListProtector.add(newList, 0, recommendEffect)
            }
            val insertedEffects = InsertStickerManager.getInsertedEffects("")
            newList.removeAll(insertedEffects)
            for ((index, item) in insertedEffects.withIndex()) {
                ListProtector.add(newList, index, item)
            }
            val channelValue = dataChannel?.get(StickerEffectChannel::class.java) as ChannelValue?
            val channelEffect = (channelValue?.getData() as SharedEffect?)?.effect
            if (channelEffect != null && channelEffect != liveEffect) {
                newList.remove(channelEffect)
                ListProtector.add(newList, 0, channelEffect)
                sharedEffect = channelEffect
            } else {
                sharedEffect = null
            }
            if (LiveEffectStrategyPreloadSetting.INSTANCE.noStrategy()) {
                val size = newList.size
                val preloadSize = LiveBroadcastEffectManagerOpt.preloadSize(15)
                for (item in newList.subList(0, if (size > preloadSize) preloadSize else size)) {
                    if (EffectTypeChecker.isGroup(item)) {
                        val children = item.getChildren()
                        if (children != null) {
                            for (child in children) {
                                viewModel.preloadEffect(child, shortcutQueryCallback)
                            }
                        }
                        continue
                    }
                    viewModel.preloadEffect(item, effectQueryCallback)
                }
            }
        } else {
            sharedEffect = null
            shouldAutoApply = false
        }
        val normalized = EffectUtils2.sortEffects(EffectUtils2.filterEffects(newList))
        val withoutCommerce = ArrayList<LiveEffect>()
        for (item in normalized) {
            val extra = item.getSdkExtra()
            if (extra != null && extra.commerceExtra != null) {
                continue
            }
            withoutCommerce.add(item)
        }
        val finalList = ArrayList<LiveEffect>(withoutCommerce)
        promoteCurrentEffect(finalList)
        if (z && EffectConstants.PANEL_DEFAULT == str && !finalList.isEmpty()) {
            val trendingList = ArrayList<LiveEffect>()
            for (item in finalList) {
                val copy = item.copyEffect()
                copy.setSearchTag("search")
                copy.source = EffectSource.RECOMMEND
                trendingList.add(copy)
            }
            dataChannel?.put(TrendingPanelStickerChannel::class.java, trendingList)
        }
        val diff = ListDiffer.calculate(EffectDiffCallback(effects, finalList), true)
        effects.clear()
        effects.addAll(finalList)
        diff.dispatchTo(this)
        if (EffectConstants.PANEL_MULTI_GUEST == str) {
            if (liveEffect != null && liveEffect.getSyncKey() != "") {
                Logger.info("MultiGuestSameEffect", "selectSticker: $liveEffect")
                selectEffectAndRefresh(liveEffect)
            } else {
                val currentInfo = dataChannel?.get(MultiGuestCurrentEffectInfoChannel::class.java) as List<*>?
                val info = if (currentInfo != null) CollectionHelper.elementOrNull(currentInfo) else null
                Logger.info("MultiGuestSameEffect", "MultiGuestCurrentEffectInfoChannel: $info")
                // A present multi-guest effect info is not handled here and ends in a NullPointerException.
                if (info != null) {
                    throw NullPointerException()
                }
            }
            return
        }
        if (sharedEffect != null && finalList.contains(sharedEffect)) {
            val result = BooleanHolder()
            ConfirmDialogHelper.checkAndApply(context, dataChannel, "sticker", sharedEffect, EffectApplyCallback(result, this, sharedEffect, true), null)
            return
        }
        if (insertInfo != null) {
            insertedEffect = insertInfo.effect
        }
        if (shouldAutoApply && liveEffect == null && insertedEffect != null) {
            val result = BooleanHolder()
            ConfirmDialogHelper.checkAndApply(context, dataChannel, "sticker", insertedEffect, EffectApplyCallback(result, this, insertedEffect, true), null)
            InsertStickerManager.clearInsertInfo("")
            return
        }
        selectEffectAndRefresh(liveEffect)
    }

    fun updateDownloadProgress(viewHolder: EffectViewHolder, liveEffect: LiveEffect) {
        var visibility = View.VISIBLE
        if (!liveEffect.isReady() && (viewModel.isEffectDownloaded(liveEffect) || EffectUtils2.isDirectSelect(liveEffect))) {
            liveEffect.setBlocked(true)
            liveEffect.setHidden(false)
        }
        val view = viewHolder.progressRing
        if (!liveEffect.isAvailable()) {
            visibility = View.GONE
        }
        val oldVisibility = view.visibility
        view.visibility = visibility
        VisibilityHook.onVisibilityChanged(oldVisibility, visibility, view)
    }

    final override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getItemViewType(i: Int): Int {
        if (ListProtector.get(effects, i).getEffectType().value == EffectType.RECOMMEND_STICKER.value
            && (!this.recommendEnabled || EffectConstants.PANEL_DEFAULT != this.panelType)) {
            return EffectType.NORMAL.value
        }
        return ListProtector.get(effects, i).getEffectType().value
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = if (i != EffectType.RECOMMEND_STICKER.value || !this.recommendEnabled || EffectConstants.PANEL_DEFAULT != this.panelType) {
            EffectViewHolder(HostViewPreloader.inflate(viewGroup.context, R.layout.ge5, viewGroup, false))
        } else {
            EffectPlaceholderViewHolder(HostViewPreloader.inflate(viewGroup.context, R.layout.ge5, viewGroup, false))
        }
        try {
            viewHolder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup))
        } catch (th: Throwable) {
        }
        viewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        try {
            if (viewHolder.itemView.parent != null) {
                var catchCrash = true
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                }
                if (catchCrash) {
                    ErrorReporter.logMessage("onCreateViewHolder getParent() != null crash hook, holder ${viewHolder::class.java.name} parent ${viewGroup::class.java.name} viewType $i")
                    val itemView = viewHolder.itemView
                    (itemView.parent as ViewGroup?)?.let {
                        ViewUtils2.removeFromParent(itemView, it)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ErrorLogger3.log(e)
        }
        CrashContext.lastHolderName = viewHolder::class.java.name
        return viewHolder
    }

    final override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        if (viewHolder is EffectPlaceholderViewHolder) {
            val controller = viewHolder.autoPlay
            if (controller != null) {
                controller.resume()
            }
            this.isVisible = true
        }
    }

    final override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        if (viewHolder is EffectPlaceholderViewHolder) {
            val controller = viewHolder.autoPlay
            if (controller != null) {
                controller.pause()
            }
            this.isVisible = false
        }
    }

    final override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        if (viewHolder is EffectViewHolder) {
            if (viewHolder is EffectPlaceholderViewHolder) {
                val controller = viewHolder.autoPlay
                if (controller != null) {
                    controller.pause()
                }
                viewHolder.autoPlay = null
                this.autoPlayController = null
                viewHolder.progressView.setController(null)
                viewHolder.lastEffectId = -1L
                this.isVisible = false
            }
        }
        TaskLauncher.release(viewHolder)
    }

    companion object {
        const val cancelableOnTouchOutside = 0

        fun loadEffectIcon(imageModel: ImageModel?, view: View?, imageView: ImageView?) {
            if (!(view == null || imageView == null)) {
                view.setVisible()
                imageView.setVisible()
                val options = ImageLoader2.newRequest().withResize(imageView.width, imageView.height)
                options.withModel(imageModel)
                options.progressiveEnabled = true
                options.scaleType = ImageView.ScaleType.CENTER_CROP
                options.rgb565Override = false
                options.into(imageView)
            }
        }

        fun releaseHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is EffectViewHolder) {
                viewHolder.flushLottieRes()
                val checkView = viewHolder.checkView
                checkView.setVisible()
            }
        }
    }

}
